package com.cyvano.vpn.sdk.config

import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import java.util.Locale

/**
 * Configuration to be injected into to the SDK
 *
 * Can be used for simple configuration, or
 * using direct constructor injection
 */
data class SdkConfig(
    /** The partner account name */
    val accountName: String,

    /** The partner account's apikey */
    override val apiKey: String,

    /** The username suffix used for api calls */
    val authSuffix: String = accountName,

    /** The partner client identifier being used */
    override val client: String = "Android-1.5.3.b1",

    /** The url, including version indicator, of the api to call for api calls */
    override val apiHost: String = "https://api.vpnprovider.example/v3%s",

    /** The base url of the geo ip address resolver configured for api calls */
    override val ipGeoUrl: String = "https://ipgeo.vpnprovider.example/v2?apikey=YOUR_IPGEO_API_KEY",

    /**
     * The url endpoint that handles login api calls
     *
     * Applies directly after the apiHost
     */
    override val apiLoginEndpoint: String = "/login",

    /**
     * The url endpoint that handles token refresh api calls
     *
     * Applies directly after the apiHost
     */
    override val apiTokenRefreshEndpoint: String = "/refresh",

    /**
     * The configurable url endpoint to retrieve a list of protocols
     *
     * Applies directly after the apiHost
     */
    override val apiProtocolListEndpoint: String = "/protocols",

    /**
     * The configurable url endpoint to retrieve a list of servers
     *
     * Applies directly after the apiHost
     */
    override val apiServerListEndpoint: String = "/servers",

    /**
     * The configurable url endpoint to retrieve the limits
     *
     * Applies directly after the apiHost
     */
    override val apiLimitsEndpoint: String = "/limits",

    /** The log tag */
    val logTag: String = "",

    /** The Locale to use */
    var locale: Locale = Locale.US

) : VpnApiConfiguration,
    IpGeoConfiguration {

    /** Uses the account name as auth suffix and the default values for everything else */
    constructor(accountName: String, apiKey: String) : this(accountName,
                                                            apiKey,
                                                            accountName,
                                                            "Android-1.5.3.b1",
                                                            "https://api.vpnprovider.example/v3%s",
                                                            "https://ipgeo.vpnprovider.example/v2?apikey=YOUR_IPGEO_API_KEY",
                                                            "/login",
                                                            "/refresh",
                                                            "/protocols",
                                                            "/servers",
                                                            "/limits",
                                                            "",
                                                            Locale.US)

    /** Uses an empty log tag and the US locale */
    constructor(accountName: String,
                apiKey: String,
                authSuffix: String,
                client: String,
                apiHost: String,
                ipGeoUrl: String,
                apiLoginEndpoint: String,
                apiTokenRefreshEndpoint: String,
                apiProtocolListEndpoint: String,
                apiServerListEndpoint: String,
                apiLimitsEndpoint: String) : this(accountName,
                                                  apiKey,
                                                  authSuffix,
                                                  client,
                                                  apiHost,
                                                  ipGeoUrl,
                                                  apiLoginEndpoint,
                                                  apiTokenRefreshEndpoint,
                                                  apiProtocolListEndpoint,
                                                  apiServerListEndpoint,
                                                  apiLimitsEndpoint,
                                                  "",
                                                  Locale.US)

    /** A builder class for placing constructor arguments into a builder class */
    class Builder(
        private val accountName: String,
        private val apiKey: String,
        private val authSuffix: String) {

        // These defaults repeat the primary constructor's defaults and the values in both
        // secondary constructors. Keep all copies in step, or a Builder config will differ from
        // one made directly.
        private var client: String = "Android-1.5.3.b1"
        // The %s stays in the host. Per the endpoint docs each endpoint applies directly after it,
        // so if filled with String.format, "/login" gives ".../v3/login".
        private var apiHost: String = "https://api.vpnprovider.example/v3%s"
        private var ipGeoUrl: String = "https://ipgeo.vpnprovider.example/v2?apikey=YOUR_IPGEO_API_KEY"
        private var apiLoginEndpoint: String = "/login"
        private var apiTokenRefreshEndpoint: String = "/refresh"
        private var apiProtocolListEndpoint: String = "/protocols"
        private var apiServerListEndpoint: String = "/servers"
        private var apiLimitsEndpoint: String = "/limits"
        private var logTag: String = ""
        private var locale: Locale = Locale.US

        // Each setter returns this same Builder so calls can be chained. No value is checked, an
        // empty string is kept as given, and the last call for a field wins.
        fun client(client: String) = apply {
            this.client = client
        }

        fun apiHost(apiHost: String) = apply {
            this.apiHost = apiHost
        }

        fun ipGeoUrl(ipGeoUrl: String) = apply {
            this.ipGeoUrl = ipGeoUrl
        }

        fun apiLoginEndpoint(apiLoginEndpoint: String) = apply {
            this.apiLoginEndpoint = apiLoginEndpoint
        }

        fun apiTokenRefreshEndpoint(apiTokenRefreshEndpoint: String) = apply {
            this.apiTokenRefreshEndpoint = apiTokenRefreshEndpoint
        }

        fun apiProtocolListEndpoint(apiProtocolListEndpoint: String) = apply {
            this.apiProtocolListEndpoint = apiProtocolListEndpoint
        }

        fun apiServerListEndpoint(apiServerListEndpoint: String) = apply {
            this.apiServerListEndpoint = apiServerListEndpoint
        }

        fun apiLimitsEndpoint(apiLimitsEndpoint: String) = apply {
            this.apiLimitsEndpoint = apiLimitsEndpoint
        }

        fun logTag(logTag: String) = apply {
            this.logTag = logTag
        }

        // The built config's locale is a var, so it can still be changed after build().
        fun locale(locale: Locale) = apply {
            this.locale = locale
        }

        // Arguments go in by position and nearly all are Strings, so a swapped pair still
        // compiles. The order must match the primary constructor. Unlike the data class,
        // authSuffix has no fallback to accountName here and is always the value passed to the
        // Builder. Each call makes a new SdkConfig from the current values, so the Builder can be
        // reused, and later setter calls leave configs already built unchanged.
        fun build() = SdkConfig(accountName,
                                apiKey,
                                authSuffix,
                                client,
                                apiHost,
                                ipGeoUrl,
                                apiLoginEndpoint,
                                apiTokenRefreshEndpoint,
                                apiProtocolListEndpoint,
                                apiServerListEndpoint,
                                apiLimitsEndpoint,
                                logTag,
                                locale)
    }
}
