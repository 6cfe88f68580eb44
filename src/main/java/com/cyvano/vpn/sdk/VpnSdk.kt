/*
 * Exposes the VPN SDK's public API as one object built by init, which injects its collaborators
 * through Dagger and then acts as a facade over them. Login and token calls go through the
 * authenticator and keep their results in the encrypted auth store. Server, pop and protocol
 * queries read data through the interactors and map each row into an SDK model. Every connect call
 * first checks that an access token is stored, builds a connection configuration from a chosen
 * server and hands it to the VPN router. Most methods return RxJava 1 chains wrapped in Callback
 * and moved to the io scheduler, while the attemptTo variants and the tier lookup return RxJava 2
 * types. The injected fields are shared state: init fills them, and a change of pop language fills
 * them again, so later calls use the new instances.
 */
package com.cyvano.vpn.sdk

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.content.Context
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.VpnRouter
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.core.util.toRx2Single
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.http.api.error.UserNotLoginErrorThrowable
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.http.api.login.Authenticator
import com.cyvano.vpn.http.api.login.isTokenValid
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.interactor.get.GetPops
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateAll
import com.cyvano.vpn.loadbalance.LoadBalance
import com.cyvano.vpn.module.common.api.configuration.setLogTag
import com.cyvano.vpn.sdk.callback.Callback
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.callback.VpnStateConnectionCallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.di.DaggerVpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkModule
import com.cyvano.vpn.sdk.helper.getVpnConnectionConfiguration
import com.cyvano.vpn.sdk.helper.LoginRetryFunction
import com.cyvano.vpn.sdk.mapper.PopJoinToVpnPop
import com.cyvano.vpn.sdk.mapper.ServerJoinToVpnServer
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
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.cyvano.vpn.sdk.sort.SortServer
import com.cyvano.vpn.sdk.sort.SortServerOption
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from the companion's init. context resolves
 * the string resources behind detailed states, and sdkConfig is kept for the locale and is passed
 * into every connection configuration.
 */
class VpnSdk private constructor(
    private val context: Context,
    private val sdkConfig: SdkConfig
) : IVpnSdk {

    /**
     * Every injected field stays uninitialised until COMPONENT.inject runs in init, so reading one
     * earlier throws UninitializedPropertyAccessException. updatePopsCountryLanguage injects again
     * later, which replaces the instances held in these fields.
     */
    @Inject
    lateinit var fetchIpGeo: FetchIpGeo

    @Inject
    lateinit var authenticator: Authenticator

    @Inject
    lateinit var updateAll: UpdateAll

    @Inject
    lateinit var loadBalance: LoadBalance

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var geoInfo: GeoInfo

    /**
     * Holds the session: the access and refresh tokens, the expiry epochs, the VPN auth
     * credentials and the saved username and password. isUserLoggedIn, the token refresh paths and
     * every connect helper read from it.
     */
    @Inject
    lateinit var authInfo: AuthInfoEncryptionStore

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var getServers: GetServers

    @Inject
    lateinit var getPops: GetPops

    @Inject
    lateinit var getProtocols: GetProtocols

    /**
     * The router carries out connect and disconnect and publishes the state, server, pop,
     * geo-trigger and data-usage streams that the listen and get methods pass on.
     */
    @Inject
    lateinit var vpnRouter: VpnRouter

    @Inject
    lateinit var userLimitsService: UserLimitsService

    /**
     * Only listenToCentralizedConnectionState writes this field, and the router is given the same
     * object, so the field just keeps the last callback registered.
     */
    private lateinit var stateConnectionCallback: VpnStateConnectionCallback

    /**
     * The retry count and the delay below are used only by loginWithUsername, which passes both to
     * LoginRetryFunction in milliseconds.
     */
    private val loginRetries = 2

    private val loginRetryMilliseconds = 100

    // Login with a username and password
    override fun loginWithUsername(
        username: String,
        password: String
    ): Callback<VpnLoginResponse> {

        // The login result is zipped with the completion of a full data update. The zip function
        // runs only once both sources have emitted, so the username and password are saved only
        // when login and update both succeed. An error from either source fails the chain before
        // anything is stored.
        val vpnLoginResponseReadyObservable = authenticator
            .authenticateUser(username, password)
            .map { loginResponse -> VpnLoginResponse(loginResponse) }
            .zipWith(
                updateAll.updateAll(),
                { loginResponse, updateAllComplete ->

                    /**
                     * Only after login and updateAll both finish, do we store our login credentials for the user
                     * We save the username/password.
                     */
                    authInfo.username = username
                    authInfo.password = password

                    // Logged in!
                    return@zipWith loginResponse
                }
            )

        // retryWhen resubscribes the whole zipped chain, so a retry repeats both the login and the
        // update. LoginRetryFunction decides when to retry, using loginRetries = 2 and a 100 ms
        // delay. subscribeOn moves that work onto the io scheduler.
        return Callback(vpnLoginResponseReadyObservable.retryWhen(
            LoginRetryFunction(loginRetries, loginRetryMilliseconds, TimeUnit.MILLISECONDS)
        ).subscribeOn(Schedulers.io()))
    }

    @Deprecated(
        message = "Deprecated in 1.4",
        replaceWith = ReplaceWith("refreshToken(username, password)")
    )
    override fun refreshToken(): Callback<VpnLoginResponse> {

        // Both stored tokens are read while the chain is being built. With no stored access token,
        // the !! throws NullPointerException from this call itself rather than through the
        // Callback.
        val vpnLoginResponseReadyObservable = authenticator
            .refreshAccessToken(authInfo.refreshToken, authInfo.accessToken!!)
            .map { loginResponse -> VpnLoginResponse(loginResponse) }
            .subscribeOn(Schedulers.io())

        return Callback(vpnLoginResponseReadyObservable)
    }

    override fun refreshToken(username: String, password: String): Callback<VpnLoginResponse> {

        // isAccessTokenValid runs when this method is called, not at subscription. A Callback
        // subscribed later therefore acts on the validity seen at call time.
        val observable = Observable.just(isAccessTokenValid())
            .flatMap { isTokenValid ->

                TimberBreeze.i(
                    "The current refresh token is ${if (isTokenValid) "valid" else "not valid. Refreshing the current session values"}"
                )

                // An expired token goes through forceRefreshAccessToken, which can fall back to a
                // full login with the given credentials. A valid token is answered from stored
                // values with no network call.
                if (!isTokenValid) {
                    // attempt to refresh it with our username/password
                    return@flatMap forceRefreshAccessToken(username, password)
                } else {
                    // Re-trigger whatever else we have in our system by just return their existing tokens
                    val vpnLoginResponse = VpnLoginResponse(
                        LoginResponse(
                            authInfo.accessToken,
                            authInfo.refreshToken,
                            accountInfo.accountType,
                            accountInfo.accountStatus,
                            authInfo.accessExpireEpoch,
                            authInfo.subEndEpoch,
                            accountInfo.accountEmail
                        ))

                    // The rebuilt response takes its token fields from the auth store and its
                    // account fields from accountInfo, so it holds whatever those two stores last
                    // contained.
                    return@flatMap Observable.just(vpnLoginResponse)
                }
            }
            .subscribeOn(Schedulers.io())

        return Callback(observable)
    }

    override fun isAccessTokenValid(): Boolean {
        // Validity depends only on isTokenValid applied to the stored access-expiry epoch. The
        // token string itself is not examined.
        return authInfo.accessExpireEpoch.isTokenValid()
    }

    override fun isUserLoggedIn(): Boolean {
        // Login state is just the presence of a stored access token, so it stays true until
        // something clears the auth store, as logout does.
        return authInfo.accessToken != null
    }

    override fun logout(): Callback<Unit> {
        // clear the stored session and account values
        authInfo.clear()

        // The auth store is cleared as soon as logout is called. accountInfo is cleared only when
        // the returned Callback is subscribed and the map runs, so an unsubscribed Callback leaves
        // the account values in place.
        return Callback(Observable.just(Unit)
            .map {
                accountInfo.clear()
                Unit
            })
    }

    override fun updateServerList(): ICallback<Unit> {

        // If the server update fails with a LoginErrorThrowable, onAPIErrorRefreshToken refreshes
        // the tokens and runs the update once more. Any other error passes through unchanged, and
        // every emission is reduced to Unit.
        val updateServerListObservable = updateAll.updateServers()
            .onAPIErrorRefreshToken()
            .map { Unit }
            .subscribeOn(Schedulers.io())

        return Callback(updateServerListObservable)
    }

    override fun updateServerProtocolList(): ICallback<Unit> {

        // This runs the full update without the refresh-on-login-error step used by
        // updateServerList. Each emission is mapped to Unit.
        val updateServerProtocolListObservable = updateAll.updateAll()
            .map { Unit }
            .subscribeOn(Schedulers.io())

        return Callback(updateServerProtocolListObservable)
    }

    override fun updateProtocolList(): ICallback<Unit> {

        // This updates protocols only, also without the token-refresh handling, and maps each
        // emission to Unit.
        val updateProtocolListObservable = updateAll.updateProtocols()
            .map { Unit }
            .subscribeOn(Schedulers.io())

        return Callback(updateProtocolListObservable)
    }

    override fun seedServerList(): ICallback<Unit> {

        // The call delegates to seedIfEmpty, and whatever it emits is mapped to Unit.
        val seedServerListObservable = updateAll.seedIfEmpty()
            .map { Unit }
            .subscribeOn(Schedulers.io())

        return Callback(seedServerListObservable)
    }

    override fun setCustomGeoInfo(vpnGeoData: VpnGeoData): ICallback<Boolean> {

        val vpnGeoDataObservable = Observable.just(vpnGeoData)
            .map { data ->

                /**
                 * Save the info in our data stores
                 */
                geoInfo.geoIp = data.geoIp ?: "0.0.0.0"
                geoInfo.geoCity = data.geoCity
                geoInfo.geoCountryCode = data.geoCountryCode
                geoInfo.geoLongitude = data.geoLongitude
                geoInfo.geoLatitude = data.geoLatitude

                return@map true
            }
            .subscribeOn(Schedulers.io())

        return Callback(vpnGeoDataObservable)
    }

    /**
     * Each time the router reports disconnected, switchMap starts a new IP geo lookup and drops
     * any lookup still running. Emissions reporting connected are filtered out, so nothing is
     * fetched while connected. The stored geoInfo values, captured when this method runs, become
     * the single result only if the router stream completes without any disconnected emission.
     * Fetched results are not written back to geoInfo.
     */
    override fun fetchGeoInfo(): ICallback<VpnGeoData> {
        // only when we're disconnected, should we provide a geo-info
        val vpnGeoInfoObservable = vpnRouter.isDisconnectedObservable
            .filter { isDisconnected -> isDisconnected }
            .switchMap {
                return@switchMap fetchIpGeo
                    .getIpGeoObservable()
            }
            .map { ipGeo ->
                VpnGeoData(
                    geoIp = ipGeo.ip,
                    geoLatitude = ipGeo.location.latitude,
                    geoLongitude = ipGeo.location.longitude,
                    geoCountryCode = ipGeo.location.countryCode,
                    geoCity = ipGeo.location.city
                )
            }
            .defaultIfEmpty(
                VpnGeoData(
                    geoIp = geoInfo.geoIp,
                    geoLatitude = geoInfo.geoLatitude,
                    geoLongitude = geoInfo.geoLongitude,
                    geoCountryCode = geoInfo.geoCountryCode,
                    geoCity = geoInfo.geoCity
                )
            )
            .subscribeOn(Schedulers.io())

        return Callback(vpnGeoInfoObservable)
    }

    @Deprecated(
        message = "Deprecated in 1.3",
        replaceWith = ReplaceWith("fetchGeoInfo() for all geo retrieval")
    )
    /**
     * Unlike fetchGeoInfo, this looks up IP geo whatever the connection state is, and returns the
     * raw result wrapped in VpnIpGeoResponse.
     */
    override fun fetchIpGeoLocation(): ICallback<VpnIpGeoResponse> {

        val vpnIpGeoLocationObservable = fetchIpGeo.getIpGeoObservable()
            .map { ipGeo -> VpnIpGeoResponse(ipGeo) }
            .subscribeOn(Schedulers.io())

        return Callback(vpnIpGeoLocationObservable)
    }

    override fun fetchAllServers(): ICallback<List<VpnServer>> {
        // The default order is server name, ascending.
        return fetchAllServers(SortServer(SortServerOption.NAME, SortOrder.ASC))
    }

    override fun fetchAllServers(sortServer: SortServer): ICallback<List<VpnServer>> {

        // Each joined server row becomes a VpnServer, and toList gathers them into one list that
        // is emitted when the source completes. An empty source gives an empty list.
        val serversObservable = getServers
            .getAll(sortServer)
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversObservable)
    }

    override fun fetchAllServersByCountryCode(countryCode: String):
            ICallback<List<VpnServer>> {
        val serversByCountryCode = getServers
            .getServersWithCountryCode(countryCode.toUpperCase(Locale.US))
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversByCountryCode)
    }

    override fun fetchAllServersByCountryCode(
        countryCode: String,
        sortServer: SortServer
    ): ICallback<List<VpnServer>> {

        // The lookup is the same as the overload above, with the caller's sort passed on to the
        // interactor.
        val serversByCountryCode = getServers
            .getServersWithCountryCode(
                countryCode.toUpperCase(Locale.US),
                sortServer
            )
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversByCountryCode)
    }

    override fun fetchAllServersByCountryAndCity(
        countryCode: String,
        city: String
    ): ICallback<List<VpnServer>> {

        // Only the country code is upper-cased; the city string goes to the interactor exactly as
        // given.
        val serversByCountryCode = getServers
            .getServersWithCountryCodeAndCity(countryCode.toUpperCase(Locale.US), city)
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversByCountryCode)
    }

    override fun fetchAllServersByCountryAndCity(
        countryCode: String,
        city: String,
        sortServer: SortServer
    ): ICallback<List<VpnServer>> {

        val serversByCountryCode = getServers
            .getServersWithCountryCodeAndCity(
                countryCode.toUpperCase(Locale.US),
                city, sortServer
            )
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversByCountryCode)
    }

    override fun fetchAllServersByPop(pop: VpnPop): ICallback<List<VpnServer>> {
        // The default sort is name ascending, the same as in fetchAllServers.
        return fetchAllServersByPop(pop, SortServer(SortServerOption.NAME, SortOrder.ASC))
    }

    override fun fetchAllServersByPop(
        pop: VpnPop,
        sortServer: SortServer
    ): ICallback<List<VpnServer>> {

        // Servers are matched by the pop's name alone. No other VpnPop field takes part in the
        // lookup.
        val serversByPop = getServers
            .getPopServers(
                pop.name,
                sortServer
            )
            .map(ServerJoinToVpnServer())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(serversByPop)
    }

    override fun fetchServerByName(name: String): ICallback<VpnServer> {

        // first() takes the earliest matching server and ends the stream. If nothing matches,
        // RxJava 1's first() signals NoSuchElementException through the Callback.
        val serverByName = getServers
            .getServersWithName(name)
            .map(ServerJoinToVpnServer())
            .first()
            .subscribeOn(Schedulers.io())

        return Callback(serverByName)
    }

    /**
     * The new locale is saved to sdkConfig before any check, so sdkConfig holds it even when no
     * update runs. deviceInfo.deviceLanguage is read when this method is called, and the filter
     * compares both language and country. For example, stored en and US against fr_FR passes the
     * filter and starts the update. en_US against en_US emits nothing, and the Callback completes
     * without a value.
     */
    override fun updatePopsCountryLanguage(locale: Locale): Callback<Boolean> {

        // store the new locale in our sdk config
        sdkConfig.locale = locale.clone() as Locale

        // deviceInfo is overwritten before updateAllCountriesLanguage runs, and put back if the
        // update fails, so the next call tries it again.
        val updatePopsCountryLanguageObservable =
            /**
             * Check to see if we have an existing language for our pops we currently have
             */
            Observable.just(deviceInfo.deviceLanguage)
                // Stop here if they are the same values
                .filter { currentLanguage ->
                    currentLanguage != locale.language || deviceInfo.languageCountry != locale.country
                }
                // we have existing pops with a different language. Need to update them!
                .flatMap { currentLanguage ->

                    // before we do that, make sure to set our languages as the ones we store
                    val currentCountry = deviceInfo.languageCountry
                    // The values come from the clone saved in sdkConfig, which carries the same
                    // language and country as the argument. updateAll is read after
                    // COMPONENT.inject, so the language update runs on the newly injected
                    // instance.
                    deviceInfo.deviceLanguage = sdkConfig.locale.language
                    deviceInfo.languageCountry = sdkConfig.locale.country
                    // the country-name update reads the stored language when injected: inject anew
                    COMPONENT.inject(this)

                    // the current language and country are kept to be put back if the update fails
                    return@flatMap updateAll.updateAllCountriesLanguage()
                        .doOnError {
                            // The language comes back from the value that passed the filter, and
                            // the country from the value captured just before it was overwritten.
                            // The instances injected before the update stay in place after a
                            // failure.
                            deviceInfo.deviceLanguage = currentLanguage
                            deviceInfo.languageCountry = currentCountry
                        }
                }
                .subscribeOn(Schedulers.io())

        return Callback(updatePopsCountryLanguageObservable)
    }

    override fun fetchAllPops(): ICallback<List<VpnPop>> {
        // The default sort is country, ascending.
        return fetchAllPops(SortPop(SortPopOption.COUNTRY, SortOrder.ASC))
    }

    override fun fetchAllPops(sortPop: SortPop): ICallback<List<VpnPop>> {

        // getAllPops emits pops one at a time. Each one is mapped to a VpnPop, and all are
        // collected into a single list when the source completes.
        val popsObservable = getPops.getAllPops(sortPop)
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popsObservable)
    }

    override fun fetchPopsFirstByCityQuery(
        query: String,
        sortPop: SortPop
    ): ICallback<List<VpnPop>> {

        // This query emits lists of pops. concatMap flattens them in emission order, and toList
        // gathers them into one list, so the sorted order survives. For example, the emissions [A,
        // B] and then [C] give [A, B, C].
        val popObservable = getPops.getPopsFirstByCityQuery(query, sortPop)
            .concatMap { pops -> Observable.from(pops) }
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchPopsFirstByCountryQuery(
        query: String,
        sortPop: SortPop
    ): ICallback<List<VpnPop>> {

        // The flattening is the same as in the city query; only the interactor call differs.
        val popObservable = getPops.getPopsFirstByCountryQuery(query, sortPop)
            .concatMap { pops -> Observable.from(pops) }
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchPopsByCountryCodeFilterByCityQuery(
        countryCode: String,
        query: String,
        sortPop: SortPop
    ): ICallback<List<VpnPop>> {
        // The country code and the query go to the interactor unchanged, and the emitted lists are
        // flattened in order as above.
        val popObservable = getPops.getPopsByCountryCodeFilterByCityQuery(countryCode, query, sortPop)
            .concatMap { pops -> Observable.from(pops) }
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchPopsByCountryQuery(query: String): ICallback<List<VpnPop>> {
        // No sort is passed, so the order is whatever getPopsByCountryQuery emits, and concatMap
        // keeps it.
        val popObservable = getPops.getPopsByCountryQuery(query)
            .concatMap { pops -> Observable.from(pops) }
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchPopsByCityQuery(
        countryCode: String,
        query: String
    ): ICallback<List<VpnPop>> {
        // The country code and the query are passed through as given, and the emitted lists are
        // flattened in order into one list.
        val popObservable = getPops.getPopsByCityQuery(countryCode, query)
            .concatMap { pops -> Observable.from(pops) }
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchAllPopsByCountryCode(countryCode: String): ICallback<List<VpnPop>> {
        // The default sort is country, ascending.
        return fetchAllPopsByCountryCode(countryCode, SortPop(SortPopOption.COUNTRY, SortOrder.ASC))
    }

    override fun fetchAllPopsByCountryCode(
        countryCode: String,
        sortPop: SortPop
    ): ICallback<List<VpnPop>> {

        // The country code goes through without the Locale.US upper-casing that the server lookups
        // apply.
        val popsObservable = getPops.getPopsByCountry(countryCode, sortPop)
            .map(PopJoinToVpnPop())
            .toList()
            .subscribeOn(Schedulers.io())

        return Callback(popsObservable)
    }

    override fun fetchPopByName(name: String): ICallback<VpnPop> {

        // The pop is found through getPopByServerPop with the given name. first() yields the
        // earliest match, or NoSuchElementException if there is none.
        val popObservable = getPops.getPopByServerPop(name)
            .map(PopJoinToVpnPop())
            .first()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    override fun fetchPopByCountryCodeAndCity(countryCode: String, city: String): ICallback<VpnPop> {

        // first() keeps only the earliest pop for this country and city, even when several match,
        // and signals NoSuchElementException when none do.
        val popObservable = getPops.getPopsByCountryAndCity(countryCode, city)
            .map(PopJoinToVpnPop())
            .first()
            .subscribeOn(Schedulers.io())

        return Callback(popObservable)
    }

    /**
     * zip pairs the nth connected server with the nth connected pop, so each VpnConnectionInfo
     * joins emissions of the same index. Nothing is emitted until both streams have produced a
     * value.
     */
    @Deprecated("No longer need to fetch connection info through a callback. Use getConnectionInfo()")
    override fun fetchConnectionInfo(): ICallback<VpnConnectionInfo> {
        // need to combine the last connected server, and pop
        val vpnConnectionInfo = Observable
            .zip(
                vpnRouter.connectedServerObservable,
                vpnRouter.connectedPopObservable,
                ServerPopToConnectionInfo
            )
            .subscribeOn(Schedulers.io())

        return Callback(vpnConnectionInfo)
    }

    @Deprecated("Deprecated in 1.3 use instead: fetchAvailableVpnPortOptions(vpnProtocol, connectionProtocol, scrambleEnabled)")
    override fun fetchAvailableVpnPortOptions(
        vpnProtocol: VpnProtocolOptions,
        scrambleEnabled: Boolean
    ): ICallback<List<VpnPortOptions>> {

        // The connection protocol is always OpenVPN here. No subscribeOn is applied, so the lookup
        // runs on whichever thread subscribes.
        val vpnPortOptionsObservable = getProtocols.getAvailablePorts(
            VpnConnectionProtocolOptions.OPENVPN.toString(),
            vpnProtocol.toString(),
            scrambleEnabled
        ).map { ports -> ports.map { port -> VpnPortOptions(port) } }

        return Callback(vpnPortOptionsObservable)
    }

    override fun fetchAvailableVpnPortOptions(
        vpnProtocol: VpnProtocolOptions,
        connectionProtocol: VpnConnectionProtocolOptions,
        scrambleEnabled: Boolean
    ): ICallback<List<VpnPortOptions>> {

        // OpenVPN goes through getAvailablePortsValidCipher, and every other connection protocol
        // goes through getAvailablePorts. Both wrap each port in VpnPortOptions, and, as in the
        // overload above, no scheduler is set.
        val vpnPortOptions = when (connectionProtocol) {
            VpnConnectionProtocolOptions.OPENVPN -> {
                getProtocols.getAvailablePortsValidCipher(
                    VpnConnectionProtocolOptions.OPENVPN.toString(),
                    vpnProtocol.toString(),
                    scrambleEnabled
                ).map { ports -> ports.map { port -> VpnPortOptions(port) } }
            }
            else -> {
                getProtocols.getAvailablePorts(
                    connectionProtocol.toString(),
                    vpnProtocol.toString(),
                    scrambleEnabled
                ).map { ports -> ports.map { port -> VpnPortOptions(port) } }
            }
        }

        return Callback(vpnPortOptions)
    }

    @Deprecated("Deprecated in 1.5.3", ReplaceWith("connectToNearest() which uses the default load balance"))
    override fun connect(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // This delegates unchanged to connectToNearest, with the same arguments in the same order.
        return connectToNearest(
            pop,
            notification,
            vpnRevokedNotification,
            configuration
        )
    }

    override fun connectToNearest(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // switchMap hands each built configuration to the router. If the configuration stream
        // emitted again, the earlier router connect would be unsubscribed. A missing login reaches
        // the Callback as UserNotLoginErrorThrowable before any load balancing.
        val loadBalanceObservable = createConnectToNearestConfiguration(
            pop,
            notification,
            vpnRevokedNotification,
            configuration
        ).switchMap { vpnConnectionConfiguration ->
            return@switchMap vpnRouter.connect(vpnConnectionConfiguration)
        }

        return Callback(loadBalanceObservable)
    }

    /**
     * The configuration path is the same as in connectToNearest, but the router's attemptToConnect
     * is returned as a Completable. A login error or a load-balancing error fails the Completable
     * before the router is called.
     */
    override fun attemptToConnectToNearest(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable {
        // toRx2Single bridges the RxJava 1 configuration stream into an RxJava 2 Single, so the
        // router's Completable can follow it.
        return toRx2Single(createConnectToNearestConfiguration(pop, notification, vpnRevokedNotification, configuration))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun connectToNearestRestrictedByCountry(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // Load balancing here is limited to the pop's country code and city, instead of being
        // given the pop itself.
        val loadBalanceObservable = createConnectToNearestRestrictedByCountryConfiguration(
            pop,
            notification,
            vpnRevokedNotification,
            configuration
        ).switchMap { vpnConnectionConfiguration ->
            return@switchMap vpnRouter.connect(vpnConnectionConfiguration)
        }

        return Callback(loadBalanceObservable)
    }

    override fun attemptToConnectToNearestRestrictedByCountry(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable {
        // This is the Completable form of the method above, with the same country-and-city
        // restriction taken from the pop.
        return toRx2Single(createConnectToNearestRestrictedByCountryConfiguration(pop, notification, vpnRevokedNotification, configuration))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun connect(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): ICallback<Boolean> {

        // There is no load balancing: the configuration is built from the given server. This
        // overload takes configuration before vpnRevokedNotification, unlike the pop and country
        // overloads.
        val loadBalanceObservable = createConnectConfiguration(
            server,
            notification,
            configuration,
            vpnRevokedNotification
        ).switchMap { vpnConnectionConfiguration ->
            return@switchMap vpnRouter.connect(vpnConnectionConfiguration)
        }

        return Callback(loadBalanceObservable)
    }

    override fun attemptToConnect(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): Completable {
        // This is the Completable form of connecting to a chosen server; the login check still
        // runs when this method is called.
        return toRx2Single(createConnectConfiguration(server, notification, configuration, vpnRevokedNotification))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun connect(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // This delegates to the country-restricted connect with the given country code.
        return connectToNearestRestrictedByCountry(
            countryCode,
            notification,
            vpnRevokedNotification,
            configuration
        )
    }

    override fun connect(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // This delegates to connectToNearest, which uses the load balancer's default choice.
        return connectToNearest(
            notification,
            vpnRevokedNotification,
            configuration
        )
    }

    override fun connectToNearestRestrictedByCountry(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // The country restriction applies with no city, because the helper passes null as the
        // city.
        val loadBalanceObservable = createConnectToNearestRestrictedByCountryConfiguration(
            countryCode,
            notification,
            vpnRevokedNotification,
            configuration
        ).switchMap { vpnConnectionConfiguration ->
            return@switchMap vpnRouter.connect(vpnConnectionConfiguration)
        }

        return Callback(loadBalanceObservable)
    }

    override fun attemptToConnectToNearestRestrictedByCountry(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable {
        // This is the Completable form of the country-code restriction, with the same null city.
        return toRx2Single(createConnectToNearestRestrictedByCountryConfiguration(countryCode, notification, vpnRevokedNotification, configuration))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun connectToNearest(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {

        // This uses the load balancer's default choice, with no pop or country constraint.
        val loadBalanceObservable = createConnectToNearestConfiguration(
            notification,
            vpnRevokedNotification,
            configuration
        ).switchMap { vpnConnectionConfiguration ->
            return@switchMap vpnRouter.connect(vpnConnectionConfiguration)
        }

        return Callback(loadBalanceObservable)
    }

    override fun attemptToConnectToNearest(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable {
        return toRx2Single(createConnectToNearestConfiguration(notification, vpnRevokedNotification, configuration))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun connectToNearestRestrictedByCountry(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): ICallback<Boolean> {
        // geoInfo.geoCountryCode is read when this method is called, so the country is the last
        // value stored in geoInfo, not the result of a fresh lookup.
        return connectToNearestRestrictedByCountry(geoInfo.geoCountryCode, notification, vpnRevokedNotification, configuration)
    }

    override fun attemptToConnectToNearestRestrictedByCountry(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Completable {
        // The stored country code is read at call time, as in the callback variant above.
        return toRx2Single(createConnectToNearestRestrictedByCountryConfiguration(geoInfo.geoCountryCode, notification, vpnRevokedNotification, configuration))
            .flatMapCompletable { configuration -> vpnRouter.attemptToConnect(configuration) }
    }

    override fun disconnect(): ICallback<Boolean> {
        // The router's disconnect stream is passed on as is, with no scheduler added here.
        val vpnDisconnectObservable = vpnRouter.disconnect()

        return Callback(vpnDisconnectObservable)
    }

    override fun isVpnServicePrepared(): Boolean {
        return vpnRouter.isVpnPrepared()
    }

    /**
     * The overloads for an Activity, a framework Fragment and an androidx Fragment all delegate to
     * the router's matching prepareVpn.
     */
    override fun prepareVpnService(activity: Activity) {
        vpnRouter.prepareVpn(activity)
    }

    override fun prepareVpnService(fragment: Fragment) {
        vpnRouter.prepareVpn(fragment)
    }

    override fun prepareVpnService(fragment: androidx.fragment.app.Fragment) {
        vpnRouter.prepareVpn(fragment)
    }

    override fun listenToConnectState(): ICallback<VpnState> {
        // zip pairs state and detailed state by emission index, so each VpnState combines values
        // of the same position. The detailed value is a string resource id, which
        // context.getString resolves. Data usage here is always a NullDataUsageRecord;
        // listenToConnectionData supplies the real usage.
        val vpnStateObservable = Observable
            .zip(
                vpnRouter.vpnStateObservable,
                vpnRouter.vpnDetailedStateObservable,
                Func2<Int, Int, VpnState> { state, detailedState ->
                    VpnState(
                        state,
                        context.getString(detailedState),
                        VpnDataUsage(NullDataUsageRecord())
                    )
                }
            ).subscribeOn(Schedulers.io())

        return Callback(vpnStateObservable)
    }

    override fun listenToCentralizedConnectionState(vpnStateConnectionCallback: VpnStateConnectionCallback) {
        // Each call replaces the earlier callback, both in this field and on the router.
        this.stateConnectionCallback = vpnStateConnectionCallback
        // attach the state connection callback to our VpnRouter
        vpnRouter.vpnStateCallback = this.stateConnectionCallback
    }

    override fun listenToConnectionData(): ICallback<VpnDataUsage> {
        // Every usage record from the router is wrapped in VpnDataUsage on the io scheduler.
        val vpnDataUsageObservable = vpnRouter.dataUsageRecordObservable
            .map { record -> VpnDataUsage(record) }
            .subscribeOn(Schedulers.io())

        return Callback(vpnDataUsageObservable)
    }

    override fun getConnectionState(): Int {
        // This returns the router's current state integer without waiting on any stream.
        return vpnRouter.state
    }

    override fun getConnectionDescription(): String {
        // toBlocking().first() blocks the calling thread until the detailed-state stream emits,
        // and throws NoSuchElementException if the stream completes empty. The emitted int is a
        // string resource id.
        return context.getString(vpnRouter.vpnDetailedStateObservable.toBlocking().first())
    }

    override fun isConnected(): Boolean {
        // The result is the negation of the router's isDisconnected flag.
        return !vpnRouter.isDisconnected
    }

    override fun getConnectedDate(): Date? {
        // This returns null when the router holds no connected date.
        return vpnRouter.connectedDate
    }

    override fun getConnectedTimeInSeconds(): Long {
        return vpnRouter.connectedTimeInSeconds
    }

    /**
     * The connected server and pop. Before the router has published both (nothing connected yet,
     * or the pop join failed), the default info, instead of blocking the calling thread.
     */
    override fun getConnectionInfo(): VpnConnectionInfo {
        if (vpnRouter.connectedServer == null || vpnRouter.connectedPop == null) return VpnConnectionInfo()
        // Once both values are present, the zip blocks until each stream has emitted once, and
        // returns the first pair through ServerPopToConnectionInfo.
        return Observable
            .zip(
                vpnRouter.connectedServerObservable,
                vpnRouter.connectedPopObservable,
                ServerPopToConnectionInfo
            )
            .toBlocking()
            .first()
    }

    @Deprecated("Deprecated in 1.3", ReplaceWith("fetchGeoInfo() for all geo retrieval"))
    override fun getGeoInfo(): VpnGeoData {
        // This is a snapshot of the stored geo values with no network call. In this class those
        // values change only when setCustomGeoInfo writes them.
        return VpnGeoData(
            geoIp = geoInfo.geoIp,
            geoLatitude = geoInfo.geoLatitude,
            geoLongitude = geoInfo.geoLongitude,
            geoCountryCode = geoInfo.geoCountryCode,
            geoCity = geoInfo.geoCity
        )
    }

    override fun getAuthInfo(): VpnAuthInfo {
        // The stored session values are copied as they are at call time, including the VPN auth
        // username and password kept in the store.
        return VpnAuthInfo(
            accessToken = authInfo.accessToken,
            refreshToken = authInfo.refreshToken,
            accessExpireEpoch = authInfo.accessExpireEpoch,
            subEndEpoch = authInfo.subEndEpoch,
            accountUpdatedAt = authInfo.accountUpdatedAt,
            vpnAuthUsername = authInfo.vpnAuthUsername,
            vpnAuthPassword = authInfo.vpnAuthPassword
        )
    }

    override fun getAccountInfo(): VpnAccountInfo {
        // This is a snapshot of the account values. logout clears them only once its Callback is
        // subscribed.
        return VpnAccountInfo(
            accountEmail = accountInfo.accountEmail,
            accountStatus = accountInfo.accountStatus,
            accountType = accountInfo.accountType,
            isRememberMe = accountInfo.isRememberMe,
            subscriptionEnd = accountInfo.subscriptionEnd
        )
    }

    override fun getDeviceInfo(): VpnDeviceInfo {
        // Only the stored uuid is exposed.
        return VpnDeviceInfo(
            deviceId = deviceInfo.uuid
        )
    }

    /**
     * refreshToken(username, password) calls this from inside flatMap. The !! therefore reads the
     * access token at subscription, and a missing token reaches that caller's subscriber as an
     * error. A LoginErrorThrowable from the refresh is replaced by a full login with the supplied
     * credentials. Either result is wrapped in VpnLoginResponse.
     */
    internal fun forceRefreshAccessToken(
        username: String,
        password: String
    ): Observable<VpnLoginResponse> {

        return authenticator.refreshAccessToken(authInfo.refreshToken, authInfo.accessToken!!)
            .onErrorResumeNext { throwable ->

                return@onErrorResumeNext when (throwable) {
                    /**
                     * If the error came from a LoginErrorThrowable, then we should log the error
                     * and have them re-authenticate their current username/password
                     */
                    is LoginErrorThrowable -> {
                        // The log line carries the error message when there is one, and a plain
                        // message otherwise. The fallback login then continues down the chain in
                        // the same way a refreshed token would.
                        throwable.message?.let {
                            TimberBreeze.i(
                                "Error while trying to refresh token. $it"
                            )
                        } ?: TimberBreeze.i(
                            "Error while trying to refresh token"
                        )

                        // Attempt to login again with the password that was manually handed back in
                        authenticator
                            .authenticateUser(
                                username,
                                password
                            )
                    }
                    else -> {
                        // Can't do anything here. Not an issue with the refresh token.
                        Observable.error(throwable)
                    }
                }
            }
            .flatMap { loginResponse -> Observable.just(VpnLoginResponse(loginResponse)) }
    }

    // On a login error, refresh the session tokens and then retry the source observable
    private fun <T> Observable<T>.onAPIErrorRefreshToken(): Observable<T> {
        // The original chain is captured so that, after a successful refresh, flatMap subscribes
        // to it again once for each refresh emission. The resubscribed source is not wrapped
        // again, so a second LoginErrorThrowable reaches the subscriber. If the refresh itself
        // fails, its error replaces the original one.
        val source = this
        return onErrorResumeNext { error ->
            if (error is LoginErrorThrowable) {
                authenticator.refreshAccessToken(authInfo.refreshToken, authInfo.accessToken!!)
                    .flatMap { source }
            } else {
                Observable.error(error)
            }
        }
    }

    private fun createConnectToNearestConfiguration(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {

        // isUserLoggedIn() runs when the helper is called, which is when the public connect method
        // runs, not at subscription. Without a stored access token, the chain fails with
        // UserNotLoginErrorThrowable and the load balancer is never asked. Otherwise the chosen
        // server is joined into a VpnServer and turned into a ConnectionConfiguration from the
        // caller's notifications, options and sdkConfig.
        return Observable.just(isUserLoggedIn())
            .flatMap { isUserLoggedIn ->
                if (!isUserLoggedIn)
                    Observable.error(UserNotLoginErrorThrowable())
                else
                    loadBalance.getLoadBalanceWithPop(pop.toPop())
            }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                vpnServer.getVpnConnectionConfiguration(
                    notification,
                    vpnRevokedNotification,
                    configuration,
                    sdkConfig
                )
            }
    }

    /**
     * This helper follows the pop-based one, but the load balancer receives only the pop's
     * countryCode and city instead of the whole pop.
     */
    private fun createConnectToNearestRestrictedByCountryConfiguration(
        pop: VpnPop,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {
        return Observable.just(isUserLoggedIn())
            .flatMap { isUserLoggedIn ->
                if (!isUserLoggedIn)
                    Observable.error(UserNotLoginErrorThrowable())
                else
                    loadBalance.getLoadBalanceRestrictedByCountry(pop.countryCode, pop.city)
            }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                vpnServer.getVpnConnectionConfiguration(
                    notification,
                    vpnRevokedNotification,
                    configuration,
                    sdkConfig
                )
            }
    }

    /**
     * This helper skips load balancing. After the login check, the configuration is built inside
     * flatMap, so that work happens at subscription. The arguments to
     * getVpnConnectionConfiguration go in the order notification, revoked notification,
     * configuration, sdkConfig, whatever the order of this helper's own parameters.
     */
    private fun createConnectConfiguration(
        server: VpnServer,
        notification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        vpnRevokedNotification: VpnNotification
    ): Observable<ConnectionConfiguration> {

        return Observable.just(isUserLoggedIn())
            .flatMap { isUserLoggedIn ->
                if (!isUserLoggedIn)
                    Observable.error(UserNotLoginErrorThrowable())
                else
                    Observable.just(
                        server.getVpnConnectionConfiguration(
                            notification,
                            vpnRevokedNotification,
                            configuration,
                            sdkConfig
                        )
                    )
            }
    }

    /**
     * This helper passes null as the city, unlike the pop-based overload, which forwards pop.city.
     */
    private fun createConnectToNearestRestrictedByCountryConfiguration(
        countryCode: String,
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {
        return Observable.just(isUserLoggedIn())
            .flatMap { isUserLoggedIn ->
                if (!isUserLoggedIn)
                    Observable.error(UserNotLoginErrorThrowable())
                else
                    loadBalance.getLoadBalanceRestrictedByCountry(countryCode, null)
            }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                vpnServer.getVpnConnectionConfiguration(
                    notification,
                    vpnRevokedNotification,
                    configuration,
                    sdkConfig
                )
            }
    }

    /**
     * The load balancer's default choice is used, with no pop or country. The login check and the
     * mapping are the same as in the other helpers.
     */
    private fun createConnectToNearestConfiguration(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration
    ): Observable<ConnectionConfiguration> {

        return Observable.just(isUserLoggedIn())
            .flatMap { isUserLoggedIn ->
                if (!isUserLoggedIn)
                    Observable.error(UserNotLoginErrorThrowable())
                else
                    loadBalance.getDefaultLoadBalance()
            }
            .map(ServerJoinToVpnServer())
            .map { vpnServer ->
                vpnServer.getVpnConnectionConfiguration(
                    notification,
                    vpnRevokedNotification,
                    configuration,
                    sdkConfig
                )
            }
    }

    companion object : IVpnSdkInitializer {

        /**
         * Component to hold our data that's getting injected in here
         */
        private lateinit var COMPONENT: VpnSdkComponent

        /**
         * Each call builds a new VpnSdk and a new component and replaces the shared COMPONENT.
         * That shared component is the one every instance's updatePopsCountryLanguage uses when it
         * injects again.
         */
        @JvmStatic
        override fun init(
            context: Application,
            sdkConfig: SdkConfig
        ): IVpnSdk {

            val vpnSdk = VpnSdk(context, sdkConfig)

            // The module gets the Application and the config before it is handed to the component
            // builder.
            val dependencyModule = VpnSdkModule()
            dependencyModule.attachApplication(context)
            dependencyModule.attachConfig(sdkConfig)

            // Dependency Injection
            COMPONENT = DaggerVpnSdkComponent.builder()
                .vpnSdkModule(dependencyModule)
                .build()

            // activity/classes that need our components are injected here
            COMPONENT.inject(vpnSdk)

            // The same log tag is set on the SDK logger and on the common, OpenVPN and strongSwan
            // modules, so all their log lines carry one tag.
            TimberBreeze.setTag(sdkConfig.logTag)
            setLogTag(sdkConfig.logTag)
            com.cyvano.vpn.module.openvpn.api.configuration.setLogTag(sdkConfig.logTag)
            com.cyvano.vpn.module.strongswan.api.configuration.setLogTag(sdkConfig.logTag)

            /**
             * Everytime we init, check to see if the language is the one we store in our SDK
             */
            vpnSdk.updatePopsCountryLanguage(sdkConfig.locale)
                .subscribe(
                    {
                        // no-op
                    },
                    {
                        // no-op
                    }
                )

            // The language check above runs only after COMPONENT is assigned, because the
            // injection inside it would otherwise throw UninitializedPropertyAccessException on
            // the lateinit. Its Callback is subscribed with empty handlers, so results and errors
            // are dropped, and the instance is returned without waiting for the check.
            return vpnSdk
        }
    }

    override fun getUserCurrentTier(): Single<Tier> {
        // The tier comes from userLimitsService as an RxJava 2 Single, with no scheduler added
        // here.
        return userLimitsService.getCurrentTier()
    }
}
