/*
 * Holds string constants for network requests: HTTP header names, request keys, and a numbered set
 * of API identifiers kept as strings. Each is a const val, so its value is inlined into callers at
 * compile time, and changing one means recompiling every user.
 */
package com.calnelin.utils.constants

@Suppress("Unused", "ClassName", "FunctionName", "MemberVisibilityCanBePrivate")
object ApiParams {

    //Header params

    const val CONTENT_TYPE = "Content-Type"
    const val AUTHORIZATION = "Authorization"
    const val X_API_KEY = "x-api-key"

    const val EMAIL = "email"
    const val CALNELIN_PASSWORD = "password"
    const val CALNELIN_OLD_PASSWORD = "oldPassword"
    const val CALNELIN_NEW_PASSWORD = "newPassword"
    /**
     * The API identifiers run from "1" to "13" and are all distinct. They are strings, so compare
     * them with string equality, not as numbers.
     */
    const val API_LOGIN = "1"
    const val API_EMAIL_VERIFICATION = "2"
    const val API_FORGOT_PASSWORD = "3"
    const val API_CHANGE_PASSWORD = "4"
    const val API_VERIFICATION_CODE = "5"
    const val API_RESEND_VERIFICATION_CODE = "6"
    const val API_SET_PASSWORD = "7"
    const val API_SET_NEW_PASSWORD = "8"
    const val API_SELECT_PLAN = "9"
    const val API_PURCHASE_SUCCESS = "10"
    const val API_CANCEL_SUBSCRIPTION = "11"
    const val API_GET_PLAN_DETAIL = "12"
    const val API_LOGOUT = "13"

    const val AUTHORIZATION_TOKEN = "authorizationtoken"
    const val REFRESH_TOKEN = "refreshtoken"
    const val VERIFICATION_CODE = "verificationCode"
    const val RESOURCE = "resource"
    const val DEVICE_TOKEN = "deviceid"
    const val APPVERSION = "appVersion"


    /**
     * These keys match the OAuth 2.0 token request parameter names.
     */
    const val GRANT_TYPE = "grant_type"
    const val CLIENT_ID = "client_id"
    const val CLIENT_SECRET = "client_secret"
    const val PROVIDER = "provider"
    const val PROVIDER_TOKEN = "provider_token"
    const val PACKAGE_NAME = "package_name"
    const val AUDIENCE  = "audience"


    const val FINAL_PAID_AMOUNT = "final_paid_amount"
    const val SUBSCRIPTION_ID = "subscription_id"
    const val TRIAL_START_DATE = "trial_period_start_date"
}
