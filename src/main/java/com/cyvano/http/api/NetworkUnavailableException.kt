package com.cyvano.http.api

/**
 * The device has no network, so the request was not sent.
 */
class NetworkUnavailableException : RuntimeException("Network unavailable")
