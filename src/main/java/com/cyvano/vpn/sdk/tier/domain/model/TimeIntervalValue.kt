package com.cyvano.vpn.sdk.tier.domain.model

/**
 * A length of time, e.g. a subscription period of 30 days.
 */
data class TimeIntervalValue(val interval: Int, val timeIntervalUnit: TimeIntervalUnit) {

    enum class TimeIntervalUnit {
        DAY
    }
}
