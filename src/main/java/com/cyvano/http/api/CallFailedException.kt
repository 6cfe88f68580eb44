package com.cyvano.http.api

/**
 * The HTTP call itself failed (I/O), no response to read.
 */
class CallFailedException @JvmOverloads constructor(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
