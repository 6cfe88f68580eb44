package com.cyvano.vpn.sdk.tier.data.failure.map

import com.cyvano.vpn.sdk.tier.data.failure.ApiCallFailure
import com.cyvano.vpn.sdk.tier.data.model.ApiErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import retrofit2.HttpException

class ApiThrowableMapper(private val gson: Gson) : NetworkThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            // errorBody().string() consumes the body, so it is read only here. A missing or blank
            // body, or unparsable JSON, falls back to the network and generic mappings.
            val errorBodyString: String? = throwable.response()?.errorBody()?.string()
            return if (!errorBodyString.isNullOrBlank()) {
                try {
                    val apiErrorResponse = gson.fromJson(errorBodyString, ApiErrorResponse::class.java)
                    ApiCallFailure(apiErrorResponse.code)
                } catch (jsonSyntaxException: JsonSyntaxException) {
                    super.mapThrowable(throwable)
                }
            } else {
                super.mapThrowable(throwable)
            }
        }

        // Non-HTTP throwables take the network and generic mappings only.
        return super.mapThrowable(throwable)
    }

}
