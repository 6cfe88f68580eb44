/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package com.cyvano.vpn.core.exception

class CouldNotEstablishConnectionException(message: String) : RuntimeException(message)
