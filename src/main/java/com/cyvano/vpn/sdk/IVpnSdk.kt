package com.cyvano.vpn.sdk

import android.app.Activity
import android.app.Fragment
import com.cyvano.vpn.sdk.callback.Callback
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.callback.VpnStateConnectionCallback
import com.cyvano.vpn.sdk.model.VpnAccountInfo
import com.cyvano.vpn.sdk.model.VpnAuthInfo
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnDeviceInfo
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnIpGeoResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.vpn.sdk.model.VpnState
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortServer
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.Locale

interface IVpnSdk {

    /**
     * accountInfo and authInfo are nullable and must be checked before use. deviceInfo has a
     * non-null type, so it never yields null.
     */
    fun getAccountInfo(): VpnAccountInfo?
    fun getAuthInfo(): VpnAuthInfo?
    fun getDeviceInfo(): VpnDeviceInfo

    /**
     * Once a connection is established, this will return back the ConnectionType
     * that was used to establish a successful connection (IKEv2, OvpnUDP or OvpnTCP)
     */
    fun getConnectionDescription(): String
    /**
     * Will return back the connected date as a Date object so logging/displaying of the date and time
     * can be shown to the user.
     */
    fun getConnectedDate(): Date?
    /**
     * Tracks the connected time, starting from the recorded connected date (time) while the VPN is connected.
     */
    fun getConnectedTimeInSeconds(): Long

    /**
     * Registers a callback that receives connection state changes.
     *
     * @param vpnStateConnectionCallback [VpnStateConnectionCallback]
     */
    fun listenToCentralizedConnectionState(vpnStateConnectionCallback: VpnStateConnectionCallback)

    /**
     * @param username of user wanting to retrieve access token and refresh token for further API use
     * @param password of user wanting to retrieve access token and refresh token for further API use
     * @return [Callback]
     */
    fun loginWithUsername(username: String, password: String): Callback<VpnLoginResponse>

    /**
     * @return true if the user is logged in, false if not logged in.
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Clears all tokens associated with the user
     */
    fun logout(): Callback<Unit>

    /**
     * Check to see if the user access token is valid.
     *
     * @return true if the user access token is valid and false if the user access token has expired.
     */
    fun isAccessTokenValid(): Boolean

    /**
     * Kept for existing callers only. The deprecation points them to getConnectionInfo, which
     * returns the same type directly instead of wrapped in an ICallback.
     */
    @Deprecated(message = "No longer need to fetch connection info through a callback. Use getConnectionInfo()")
    fun fetchConnectionInfo(): ICallback<VpnConnectionInfo>

    @Deprecated(message = "Deprecated in 1.5.5",
        replaceWith = ReplaceWith(expression = "prepareVpnService(fragment: androidx.fragment.app.Fragment)"))
    /**
     * This overload takes the platform android.app.Fragment. The deprecation names the androidx
     * Fragment overload as its replacement, so new code should not add calls here.
     */
    fun prepareVpnService(fragment: Fragment)

    /**
     * The VPN service can be prepared from an androidx Fragment or from an Activity. Neither
     * overload returns anything, so no outcome is handed back from the call itself.
     */
    fun prepareVpnService(fragment: androidx.fragment.app.Fragment)
    fun prepareVpnService(activity: Activity)
    /**
     * Returns a plain Boolean, so it can be checked before calling prepareVpnService without
     * subscribing to anything.
     */
    fun isVpnServicePrepared():Boolean

    /**
     * This form omits the connection protocol. The deprecation points to the overload below, which
     * also takes VpnConnectionProtocolOptions.
     */
    @Deprecated(message = "Deprecated in 1.3 use instead: fetchAvailableVpnPortOptions(vpnProtocol, connectionProtocol, scrambleEnabled)")
    fun fetchAvailableVpnPortOptions(vpnProtocol: VpnProtocolOptions, scrambleEnabled: Boolean): ICallback<List<VpnPortOptions>>

    /**
     * Port options are requested for one combination of VPN protocol, connection protocol and
     * scramble flag.
     */
    fun fetchAvailableVpnPortOptions(vpnProtocol: VpnProtocolOptions, connectionProtocol: VpnConnectionProtocolOptions, scrambleEnabled: Boolean): ICallback<List<VpnPortOptions>>

    /**
     * Every list fetch from here to fetchAllServersByCountryAndCity comes in two forms. One has no
     * sort argument, and the other takes SortPop or SortServer to order the results.
     */
    fun fetchAllPops(): ICallback<List<VpnPop>>

    fun fetchAllPops(sortPop: SortPop): ICallback<List<VpnPop>>

    /**
     * Country codes are plain strings with no type check. connect(countryCode, ...) documents them
     * as two-letter ISO codes.
     */
    fun fetchAllPopsByCountryCode(countryCode: String): ICallback<List<VpnPop>>

    fun fetchAllPopsByCountryCode(countryCode: String, sortPop: SortPop): ICallback<List<VpnPop>>

    fun fetchAllServers(): ICallback<List<VpnServer>>

    fun fetchAllServers(sortServer: SortServer): ICallback<List<VpnServer>>

    /**
     * Servers can be narrowed by pop, by country code, or by country code plus city. Each
     * narrowing has the same sorted and unsorted pair.
     */
    fun fetchAllServersByPop(pop: VpnPop): ICallback<List<VpnServer>>

    fun fetchAllServersByPop(pop: VpnPop, sortServer: SortServer): ICallback<List<VpnServer>>

    fun fetchAllServersByCountryCode(countryCode: String): ICallback<List<VpnServer>>

    fun fetchAllServersByCountryCode(countryCode: String, sortServer: SortServer): ICallback<List<VpnServer>>

    fun fetchAllServersByCountryAndCity(countryCode: String, city: String): ICallback<List<VpnServer>>

    fun fetchAllServersByCountryAndCity(countryCode: String, city: String, sortServer: SortServer): ICallback<List<VpnServer>>

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connect].
     *
     * @param server the destination [VpnServer]
     * @param notification
     * @param configuration
     * @param vpnRevokedNotification
     * @return [Completable]
     */
    fun attemptToConnect(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): Completable

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connectToNearest].
     *
     * @param notification
     * @param configuration
     * @param vpnRevokedNotification
     * @return [Completable]
     */
    fun attemptToConnectToNearest(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connectToNearest].
     *
     * @param pop
     * @param notification
     * @param configuration
     * @param vpnRevokedNotification
     * @return [Completable]
     */
    fun attemptToConnectToNearest(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connectToNearestRestrictedByCountry].
     *
     * @param notification
     * @param configuration
     * @param vpnRevokedNotification
     * @return [Completable]
     */
    fun attemptToConnectToNearestRestrictedByCountry(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connectToNearestRestrictedByCountry].
     *
     * @param pop
     * @param notification
     * @param configuration
     * @param vpnRevokedNotification
     * @return [Completable]
     */
    fun attemptToConnectToNearestRestrictedByCountry(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable

    /**
     * Country-code form of the attempt* family. Like the others it returns a Completable, while
     * the matching connectToNearestRestrictedByCountry returns ICallback<Boolean>. The parameter
     * list is otherwise identical, so switching between the two families changes only how
     * completion is observed.
     */
    fun attemptToConnectToNearestRestrictedByCountry(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable

    /**
     * Connect to the nearest server, restricted to a country.
     *
     * @param notification
     * @param configuration the configuration for how a pop should behave if a connection attempt
     * fails.
     * @param vpnRevokedNotification
     * @return [ICallback]
     */
    fun connectToNearestRestrictedByCountry(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * Connect to the nearest server, restricted to the country of the given [pop].
     *
     * @param pop
     * @param notification
     * @param configuration the configuration for how a pop should behave if a connection attempt
     * fails.
     * @param vpnRevokedNotification
     * @return [ICallback]
     */
    fun connectToNearestRestrictedByCountry(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * Connect to the nearest server, restricted to the given [countryCode].
     *
     * @param countryCode
     * @param notification
     * @param configuration the configuration for how a pop should behave if a connection attempt
     * fails.
     * @param vpnRevokedNotification
     * @return [ICallback]
     */
    fun connectToNearestRestrictedByCountry(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * This method works much like [com.cyvano.vpn.sdk.IVpnSdk.connectToNearest]
     * but we do not want to use a standard load balance call to determine the nearest pop to connect to.
     * We are inputting the closest pop in this overloaded connectToNearest method.
     * @param pop the pop to connect to
     * @param notification the [VpnNotification] that is shown to the user when a connection fails
     * @param vpnRevokedNotification the [VpnNotification] that is shown to the user when a connection results in
     * a revoked access event
     * @param configuration the configuration for how a pop should behave if a connection attempt
     * fails.
     */
    fun connectToNearest(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * Connect to the nearest server.
     *
     * @param notification [VpnNotification] that is shown to the user when a connection fails
     * @param vpnRevokedNotification the [VpnNotification] that is shown to the user when a connection results in
     * a revoked access event
     * @param configuration connection configuration (stats service, etc)
     */
    fun connectToNearest(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * @param server the destination [VpnServer]
     * @param notification the [VpnNotification] that is shown to the user when a connection fails
     * @param configuration connection configuration (stats service, etc)
     * @param vpnRevokedNotification the [VpnNotification] that is shown to the user when a connection results in
     * a revoked access event
     * @return [ICallback] true if initiating VPN was successful or not based on the server set up
     */
    fun connect(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): ICallback<Boolean>

    /**
     * Connect to nearest server located in the [countryCode] given.
     * @param countryCode the destination two letter country ISO code
     * @param notification the [VpnNotification] that is shown to the user when a connection
     *        fails
     * @param vpnRevokedNotification the [VpnNotification] that is shown to the user when a connection results in
     * a revoked access event
     * @param configuration connection configuration (stats service, etc)
     * @return [ICallback] true if initiating VPN was successful or not based on the server set up
     */
    @Deprecated(message = "Deprecated in 1.5.3",
        replaceWith = ReplaceWith(expression = "connectToNearest() which uses the default load balance"))
    /**
     * Deprecated in favour of connectToNearest. Unlike connect(server, ...), this overload takes
     * vpnRevokedNotification before configuration. Both notifications share one type, so passing
     * them in the wrong order still compiles and only shows up as the wrong notification.
     */
    fun connect(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * Connect to nearest server located in the [pop] given.
     * @param pop the destination pop
     * @param notification the [VpnNotification] that is shown to the user when a connection
     *        fails
     * @param vpnRevokedNotification the [VpnNotification] that is shown to the user when a connection results in
     * a revoked access event
     * @param configuration connection configuration (stats service, etc)
     * @return [ICallback] true if initiating VPN was successful or not based on the server set up
     */
    @Deprecated(message = "Deprecated in 1.5.3",
        replaceWith = ReplaceWith(expression = "connectToNearest() which uses the default load balance"))
    /**
     * Replaced by connectToNearest(pop, ...), which takes the same arguments in the same order, so
     * migrating needs only a rename.
     */
    fun connect(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * @param notification
     * @param vpnRevokedNotification
     * @param configuration connection configuration (stats service, etc)
     * @return [ICallback]
     */
    @Deprecated(message = "Deprecated in 1.5.3",
        replaceWith = ReplaceWith(expression = "connectToNearest() which uses the default load balance"))
    /**
     * The stated replacement, connectToNearest(notification, vpnRevokedNotification,
     * configuration), has an identical parameter list.
     */
    fun connect(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    /**
     * Disconnect from vpn connection.
     */
    fun disconnect(): ICallback<Boolean>

    /**
     * Listen to connection state changes so users can be alerted if there is a disconnect that did not
     * originate from the disconnect from the app.
     * @return [ICallback] the callback emits a VpnState onto an observer.
     */
    fun listenToConnectState(): ICallback<VpnState>

    /**
     * Listen to the data usage of the connection.
     * @return [ICallback] the callback emits a VpnDataUsage onto an observer.
     */
    fun listenToConnectionData(): ICallback<VpnDataUsage>

    /**
     * @return [ICallback] a listen to update the server list.
     */
    fun updateServerList(): ICallback<Unit>

    /**
     * @return [ICallback] seed and update the server list.
     */
    fun seedServerList(): ICallback<Unit>

    /**
     * @return [ICallback] a listen to update the protocol list.
     */
    fun updateProtocolList(): ICallback<Unit>

    /**
     * @return [ICallback] a listen to update the server protocol list.
     */
    fun updateServerProtocolList(): ICallback<Unit>

    @Deprecated(message = "Deprecated in 1.4",
        replaceWith = ReplaceWith(expression = "refreshToken(username, password)"))
    /**
     * The no-argument refresh is deprecated. Its replacement, refreshToken(username, password)
     * further down, takes the credentials explicitly.
     */
    fun refreshToken(): Callback<VpnLoginResponse>

    /**
     * Returns true if the user is currently connected to a server.
     *
     * @return Boolean true if connected and false if not connected
     */
    fun isConnected(): Boolean

    /**
     * @return [VpnGeoData]
     */
    fun fetchGeoInfo(): ICallback<VpnGeoData>

    /**
     * Fetches the users IP Geo Location, such as country, region, etc.
     * @return [VpnIpGeoResponse]
     */
    @Deprecated(
        message = "Deprecated in 1.3",
        replaceWith = ReplaceWith(expression = "fetchGeoInfo() for all geo retrieval")
    )
    /**
     * Deprecated along with getGeoInfo. fetchGeoInfo replaces both and returns VpnGeoData rather
     * than VpnIpGeoResponse.
     */
    fun fetchIpGeoLocation(): ICallback<VpnIpGeoResponse>

    /**
     * Synchronous method to fetch the user's IP Geo information
     * @return [VpnGeoData]
     */
    @Deprecated(
        message = "Deprecated in 1.3",
        replaceWith = ReplaceWith(expression = "fetchGeoInfo() for all geo retrieval")
    )
    /**
     * Returns VpnGeoData directly rather than through a callback, and its documentation calls it
     * synchronous. fetchGeoInfo is the callback-based replacement.
     */
    fun getGeoInfo(): VpnGeoData

    /**
     * Given the country code and city name of a pop that should exist in the pops array, a pop will be
     * retrieved if found in the array.
     * @param countryCode of pops to filter with the Pops array
     * @param city of pop to filter with the Pops array
     * @return VpnPop
     */
    fun fetchPopByCountryCodeAndCity(countryCode: String, city: String): ICallback<VpnPop>

    /**
     * Given the pop name, the matching pop will be retrieved.
     */
    fun fetchPopByName(name: String): ICallback<VpnPop>

    /**
     * Updates the list of POPs for e.g. fetchPop* methods to use a new locale.
     *
     * @param locale specifies the language to be used.
     */
    fun updatePopsCountryLanguage(locale: Locale): Callback<Boolean>

    /**
     * Given a query, find any POPs whose country would contain that query from the list of POPs
     * @param query of pop to filter with the Pops array
     * @param sortPop allows you to sort your POPs depending on the mode you have set
     * @return List of VpnPops
     */
    fun fetchPopsFirstByCountryQuery(query: String, sortPop: SortPop): ICallback<List<VpnPop>>

    /**
     * Given a query, find any POPs whose city would contain that query from the list of POPs
     * @param query of pop to filter with the Pops array
     * @param sortPop allows you to sort your POPs depending on the mode you have set
     * @return List of filtered VpnPops
     */
    fun fetchPopsFirstByCityQuery(query: String, sortPop: SortPop): ICallback<List<VpnPop>>

    /**
     * Given a query, find any POPs that would contain that query from the list of POPs
     * @param query of pop to filter with the Pops array
     * @return List of VpnPops
     */
    fun fetchPopsByCountryQuery(query: String): ICallback<List<VpnPop>>

    /**
     * Given the ISO code and query, find any POPs by country code filtered by city
     * @param countryCode of pops to filter with the Pops array
     * @param query of pop to filter with the Pops array
     * @param sortPop allows you to sort your POPs depending on the mode you have set
     * @return List of filtered VpnPops
     */
    fun fetchPopsByCountryCodeFilterByCityQuery(countryCode: String, query: String, sortPop: SortPop): ICallback<List<VpnPop>>

    /**
     * Given the ISO code and query, find any POPs that would contain that query from the list of POPs
     * @param countryCode of pops to filter with the Pops array
     * @param query of pop to filter with the Pops array
     * @return List of VpnPops
     */
    fun fetchPopsByCityQuery(countryCode: String, query: String): ICallback<List<VpnPop>>

    /**
     * Find a server by name with the server list
     * @param name of server to filter with the servers array
     * @return Server
     */
    fun fetchServerByName(name: String): ICallback<VpnServer>

    /**
     * Refreshes the user's access token and refresh token
     * based on the authenticate VPN username and password.
     * @param username
     * @param password
     * @return [Callback] observable to subscribe to a Throwable or response with the auth token
     */
    fun refreshToken(username: String, password: String): Callback<VpnLoginResponse>

    /**
     * Allows the user to modify the geo data information.
     * @param vpnGeoData
     */
    fun setCustomGeoInfo(vpnGeoData: VpnGeoData): ICallback<Boolean>

    /**
     * Direct replacement for the deprecated fetchConnectionInfo, returning the value without a
     * callback.
     */
    fun getConnectionInfo(): VpnConnectionInfo

    /**
     * Reports the state as a plain Int, not the VpnState type that listenToConnectState emits.
     */
    fun getConnectionState(): Int

    /**
     * Uses an Rx Single, unlike the ICallback wrappers elsewhere, so a subscriber gets exactly one
     * Tier or one error.
     */
    fun getUserCurrentTier(): Single<Tier>
}
