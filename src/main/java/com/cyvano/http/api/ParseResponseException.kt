package com.cyvano.http.api

/**
 * A response body could not be parsed into the expected model.
 */
class ParseResponseException(message: String, cause: Throwable) : RuntimeException(message, cause)
