/*
 * Collects app-wide values: Android request codes, string keys, status and type codes, event
 * names, HTTP status codes, notification ids and update modes.
 */
package com.calnelin.utils.constants

object AppConstants {
    /**
     * The request codes 1010, 1011, 1000 and 1002 all differ, so a result callback that receives
     * several of them can tell them apart.
     */
    const val LOCATION_PERMISSION = 1010
    const val GPS_REQUEST = 1011
    const val CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
     const val VPN_PREPARE = 1000
    const val VPNPOP = "vpnPop"
    const val WEB_URL = "webUrl"
    const val TYPE_PORT = 1
    const val TYPE_PROTOCOL = 2
    const val TYPE_SPLIT_APPS = 3
    const val STATUS_PURCHASE_STARTED = 2
    const val STATUS_VERIFICATION_DONE = 1

     const val SETTING_CHANGE_CODE =1002

    // sign up type
    const val VERIFICATION_TYPE = "VerificationType"
    const val VERIFICATION_SIGN_UP_TYPE = 1
    const val VERIFICATION_FORGOT_PASSWORD_TYPE = 2
    const val VERIFICATION_LOGIN_TYPE = 3

    const val VERIFICATION_RESPONSE = "verificationResponse"
    const val USER_EMAIL = "email"
    const val USER_PASSWORD = "password"
    /**
     * The price is a String, so it must be parsed before any arithmetic or comparison.
     */
    const val PLAN_PRICE = "3.49"
    const val SSL_EXPIRED_EVENT = "CalneLinSSLExpiredEvent"
    const val CONNECTED_SERVER_NAME_EVENT = "CONNECTED_SERVER_NAME_ANDROID"
    const val AUTO_CONNECT_ON_OFF_EVENT = "AUTO_CONNECT_ON_OFF_ANDROID"
    const val PROTOCOL_CHANGE_EVENT = "PROTOCOL_CHANGE_ANDROID"
    const val PORT_CHANGE_EVENT = "PORT_CHANGE_ANDROID"
    const val LOGIN_USER_NAME_EVENT = "LOGIN_USER_NAME_ANDROID"
    const val RESET_TO_DEFAULT_SETTINGS_EVENT = "RESET_TO_DEFAULT_SETTINGS_ANDROID"
    const val STATUS_PURCHASE_CANCEL = 4

    const val STATUS_SUBSCRIPTION_EXPIRED = 6

    const val STATUS_WLVPN_REGISTERED = 5

    // response codes
    const val RESPONSE_200 = 200
    const val RESPONSE_401 = 401

    const val NOTIFICATION_CHANNEL_ID = "VpnNotificationChannel"
    /**
     * Android replaces a shown notification that has the same id, so these two different ids let
     * both notices appear at once.
     */
    const val NOTIFICATION_ID_VPN_STATUS = 1
    const val NOTIFICATION_ID_VPN_REVOKED = 2
    const val ANDROID = "1"
    const val IOS = "2"
    const val MAC = "3"
    /**
     * Numeric order does not rank these modes: optional is 1, force is 2 and none is 3.
     */
    const val FORCE_UPDATE = 2
    const val OPTIONAL_UPDATE = 1
    const val NO_UPDATE = 3

}
