package com.cyvano.vpn.sdk.tier.domain.model

import java.util.Date

/**
 * Stands for a date the API did not send (epoch 0).
 */
class EmptyDate : Date(0)
