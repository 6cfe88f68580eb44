package com.cyvano.http.api

import okhttp3.MediaType

/**
 * Media type of every request body and Content-Type header.
 */
object RequestMediaType {
    @JvmField
    val JSON: MediaType = MediaType.get("application/json; charset=utf-8")
}
