/*
 * Runs one VPN connection for the app and republishes its state as RxJava streams. A connect
 * request checks that the system has granted VPN consent, gets a Connection from the factory,
 * turns it into an OpenVPN or strongSwan IKEv2 configuration and hands it to the VpnApi instance.
 * In the background, the connected server is joined to its pop. VpnApi reports back through the
 * IVpnStateListener callbacks, which update the session timer, geo info, maintenance watch and the
 * BehaviorSubjects behind the public observables and blocking getters. Connect and disconnect
 * subscriptions run one at a time on a private single-thread scheduler. attemptToConnect turns the
 * state stream into a Completable that settles on the first connected or error state.
 */
package com.cyvano.vpn.core

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.net.VpnService
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.core.configuration.ConfigurableEncryption
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.core.connection.Connection
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.ConnectionData
import com.cyvano.vpn.core.connection.VpnConnectionFactory
import com.cyvano.vpn.core.connection.VpnGeoManager
import com.cyvano.vpn.core.connection.VpnMaintenance
import com.cyvano.vpn.core.data.DataUsageRecord
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.core.exception.CouldNotEstablishConnectionException
import com.cyvano.vpn.core.util.toRx2Observable
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.common.api.IVpnApi
import com.cyvano.vpn.module.common.api.IVpnDataTransferred
import com.cyvano.vpn.module.common.api.IVpnLog
import com.cyvano.vpn.module.common.api.IVpnStateListener
import com.cyvano.vpn.module.common.api.VpnApi
import com.cyvano.vpn.module.common.api.attachment.ScrambleAttachment
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnLegacyConfiguration
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration
import com.cyvano.vpn.module.strongswan.api.model.VpnProfile
import io.reactivex.Completable
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.strongswan.android.logic.ConnectionType
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * Scoped as a singleton, so all injected users share one VpnApi registration and one set of state
 * subjects.
 */
@Singleton
class VpnRouter
@Inject
constructor(
    private val context: Context,
    private val vpnStatusManager: VpnStatusManager,
    private val vpnConnectionFactory: VpnConnectionFactory,
    private val serverToPopJoinFunction: ServerToPopJoinFunction,
    private val vpnGeoManager : VpnGeoManager
) : IVpnStateListener {

    companion object {
        /**
         * Request code passed to startActivityForResult by every prepareVpn overload; the consent
         * result comes back to that component's onActivityResult with this code.
         */
        const val VPN_PREPARE_SERVICE_CODE: Int = 1000
    }

    private val synchronousSchedulerThreadFactory: ThreadFactory =
        ThreadFactory { runnable -> Thread(runnable) }
    // Core and maximum pool size are both 1, with an unbounded queue, so connect and disconnect
    // subscriptions run strictly one after another in the order they were submitted.
    private val synchronousScheduler: Scheduler =
        Schedulers.from(ThreadPoolExecutor(1,
            1,
            0,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            synchronousSchedulerThreadFactory))

    // A private VpnApi instance; this router becomes its state listener in init.
    private val vpnApi: IVpnApi = VpnApi(context)

    // Optional hook invoked from onVpnStateChanged after both state subjects have been updated, so
    // it reads the new state.
    var vpnStateCallback : VpnStateCallback? = null


    // Null until the pop join has published a server and its pop.
    internal val connectedServer: Server?
        get() = vpnConnectedServer.value

    internal val connectedPop: Pop?
        get() = vpnConnectedPop.value

    // Timer started when state 2 arrives and stopped on 0 or 3; connectedDate and
    // connectedTimeInSeconds are read from it.
    private val connectionData: ConnectionData = ConnectionData()

    private val vpnConnectedServer = BehaviorSubject.create<Server>()
    private val vpnConnectedPop = BehaviorSubject.create<Pop>()
    // Fed only by checkMaintenance with the latest maintenance status of the connected server.
    private val vpnMaintenanceSubject = BehaviorSubject.create<VpnMaintenance>()
    // Holds the current maintenance watch so the next checkMaintenance call can cancel it before
    // starting another.
    private var maintenanceSubscription: Subscription? = null

    // 0: disconnected
    private val vpnStateSubject =
        BehaviorSubject.create(0)
    // Seeded with NullDataUsageRecord, so subscribers get a value before any transfer report
    // arrives in state 2.
    private val dataUsageRecordSubject =
        BehaviorSubject.create<DataUsageRecord>(
            NullDataUsageRecord()
        )
    // Holds string resource ids rather than text; checkConnectionStatus resolves them through the
    // context.
    private val vpnDetailedStateSubject =
        BehaviorSubject.create(R.string.vpn_api_state_disconnected)


    // Returns at once, because the subject is created with an initial value and always has a
    // latest one to replay.
    private val detailState : Int
        get() = vpnDetailedStateObservable.toBlocking().first()

    val state : Int
        get() = vpnStateObservable.toBlocking().first()

    val isDisconnected : Boolean
        get() = isDisconnectedObservable.toBlocking().first()

    // Because of first(), this emits the current disconnected flag once and then completes instead
    // of tracking later changes.
    val isDisconnectedObservable : Observable<Boolean>
        get() {
            return vpnStateSubject
                .map { state -> state == 0 }
                .first()
        }

    val dataUsageRecordObservable : Observable<DataUsageRecord>
        get() { return dataUsageRecordSubject }

    val connectedServerObservable : Observable<Server>
        get() { return vpnConnectedServer }

    val connectedPopObservable : Observable<Pop>
        get() { return vpnConnectedPop }

    val vpnStateObservable : Observable<Int>
        get() { return vpnStateSubject }

    val vpnDetailedStateObservable : Observable<Int>
        get() = vpnDetailedStateSubject

    val connectedDate: Date
        get() = Date(connectionData.startTime)

    val connectedTimeInSeconds: Long
        get() = connectionData.timeInSeconds

    // Properties are initialised in declaration order, so every subject above already exists
    // before callbacks can arrive through this registration.
    init {
        vpnApi.registerStateListener(this)
    }

    // VpnService.prepare returns null once the user has granted VPN consent and returns an Intent
    // otherwise. An exception is logged and reported as not prepared.
    fun isVpnPrepared(): Boolean {
        var prepared = false
        try {
            prepared = if (VpnService.prepare(context) == null) true else false
        } catch (exception: Exception) {
            TimberBreeze.e(exception, "Error preparing the VPN")
        }

        return prepared
    }

    // Does nothing if consent is already granted; otherwise it shows the system consent screen.
    // The overloads differ only in which component receives the result.
    fun prepareVpn(activity: Activity) {
        val vpnServiceIntent = VpnService.prepare(context)
        if (vpnServiceIntent != null) {
            activity.startActivityForResult(vpnServiceIntent,
                VPN_PREPARE_SERVICE_CODE)
        }
    }

    fun prepareVpn(fragment: Fragment) {
        val vpnServiceIntent = VpnService.prepare(context)
        if (vpnServiceIntent != null) {
            fragment.startActivityForResult(vpnServiceIntent,
                VPN_PREPARE_SERVICE_CODE)
        }
    }

    fun prepareVpn(fragment: androidx.fragment.app.Fragment) {
        val vpnServiceIntent = VpnService.prepare(context)
        if (vpnServiceIntent != null) {
            fragment.startActivityForResult(vpnServiceIntent,
                VPN_PREPARE_SERVICE_CODE)
        }
    }

    // Emits true for each Connection the factory emits, after that configuration has been handed
    // to VpnApi. The value from Observable.just only starts the chain. A missing consent ends the
    // stream with an error from the first map, before the factory is asked. Subscription work runs
    // on the single-thread scheduler.
    fun connect(connectionConfiguration: ConnectionConfiguration)
            : Observable<Boolean> {
        return Observable.just(connectionConfiguration.vpnConfiguration.server)
            .map {
                if (!isVpnPrepared()) {
                    throw Throwable("VPN Service must be prepared before connecting")
                }
            }
            .switchMap {
                vpnConnectionFactory.getConnection(
                    connectionConfiguration.vpnConfiguration,
                    connectionConfiguration.loginCredentials,
                    connectionConfiguration.notificationConfiguration,
                    connectionConfiguration.vpnRevokedNotification
                )
            }
            .map { this.onConnectionCreated(it) }
            .subscribeOn(synchronousScheduler)
    }

    // For example, a replayed (0, text) pair is dropped by skip(1), a later (1, text) is filtered
    // out, and (2, text) passes, ends the stream and completes. A (3, text) pair fails with the
    // resolved detailed-state text as the exception message.
    fun attemptToConnect(connectionConfiguration: ConnectionConfiguration) : Completable {

        // 2: connected, 3: connection error
        val filterVPNStateRule : (Int) -> Boolean = { state ->
            state == 2 || state == 3
        }

        // Only the first connected (2) or error (3) status gets through takeUntil, so the
        // Completable settles once and ignores later state changes. The state that the subjects
        // replay on subscription belongs to the previous attempt, so it is skipped.
        return connect(connectionConfiguration)
            .flatMap { successful ->
                checkConnectionStatus().skip(1)
            }
            .filter { pair ->  filterVPNStateRule(pair.first) }
            .takeUntil { pair -> filterVPNStateRule(pair.first) }
            // Needs to switch to RxJava2+ because Completable is being used
            .toRx2Observable()
            .switchMapCompletable { status ->
                Completable.create { emitter ->
                    when (status.first) {
                        2 -> {
                            emitter.onComplete()
                        }
                        3 -> {
                            emitter.onError(CouldNotEstablishConnectionException(status.second))
                        }
                        else -> {}
                    }
                }
            }
    }

    // Reads the current state once, calls vpnApi.disconnect whatever that value is, and emits
    // true. Any error becomes false. Queued on the same single thread as connect, so it runs after
    // any connect subscription already submitted.
    fun disconnect() : Observable<Boolean> {
        return isDisconnectedObservable
            .flatMap {
                vpnApi.disconnect()
                Observable.just(true)
            }
            .onErrorReturn { false }
            .subscribeOn(synchronousScheduler)
    }

    // Maintenance status for the connected server, and for any later one emitted, goes to
    // vpnMaintenanceSubject. Lookup errors are dropped. Each call replaces the previous watch.
    private fun checkMaintenance() {
        // connectedServerObservable replays the current server, so a lookup starts at once.
        // flatMap lets lookups for successive servers overlap.
        maintenanceSubscription?.unsubscribe()
        maintenanceSubscription = connectedServerObservable
            .filter { server -> server != null }
            .flatMap { server ->
                vpnStatusManager.getServerMaintenanceStatus(server)
            }
            .subscribe(
                {maintenance ->
                    vpnMaintenanceSubject.onNext(maintenance)
                }, { }
            )
    }

    // Every handled branch pushes the state subject before the detailed one. Because
    // checkConnectionStatus zips the two streams by position, each change yields exactly one pair.
    // Any vpnState outside 0 to 3 falls through the when and changes nothing.
    override fun onVpnStateChanged(vpnState: Int, detailedVpnState: Int) {
        // Drops a notification whose state and detailed state both equal the current values; for
        // example, receiving (2, X) twice publishes only the first.
        if (vpnState == state && detailedVpnState == detailState) {
            return
        }

        when (vpnState) {
            // disconnected
            0 -> {
                connectionData.stopTimer()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)

                vpnStateCallback?.onStateChange(vpnState)
            }
            // connection error
            3 -> {
                connectionData.stopTimer()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)

                vpnStateCallback?.onStateChange(vpnState)
            }
            // connected
            2 -> {
                // Past the check above, a switch into 2 is handled only if its detailed state
                // differs from the current one. With current (1, D), an incoming (2, D) returns
                // here without publishing.
                if (detailedVpnState == detailState) {
                    return
                }

                // The pop join runs asynchronously after vpnApi.connect, so either value may still
                // be null here; in that case the geo update is skipped.
                connectedServer?.let { connectedServer ->
                    connectedPop?.let { connectedPop ->
                        vpnGeoManager.updateGeoInfo(connectedServer, connectedPop)
                    }
                }

                checkMaintenance()
                connectionData.startTimer()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)

                vpnStateCallback?.onStateChange(vpnState)
            }
            // Unlike 0, 2 and 3, this branch leaves the session timer untouched.
            1 -> {
                checkMaintenance()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)

                vpnStateCallback?.onStateChange(vpnState)
            }
        }
    }

    override fun onVpnDataTransferred(vpnDataTransferred: IVpnDataTransferred) {
        TimberBreeze.d("Transferred %d up, %d down", vpnDataTransferred.up, vpnDataTransferred.down)

        // Transfer reports in any state other than connected are only logged, so the last
        // published record stays in place.
        if (state == 2) {
            val dataUsageRecord = DataUsageRecord(vpnDataTransferred)

            dataUsageRecordSubject.onNext(dataUsageRecord)
        }
    }

    override fun onVpnLog(vpnLog: IVpnLog) {
        TimberBreeze.d("VPN Log: [%s] %s", vpnLog.timestamp, vpnLog.msg)
    }

    // As an expression, this when must cover every VpnConnectionProtocol value, so a new protocol
    // needs a branch here. The method always returns true; failures surface as exceptions from the
    // builders.
    private fun onConnectionCreated(connection: Connection): Boolean {
        val vpnConfiguration: IVpnConfiguration<*> =
            when (connection.connectionProtocol) {
                VpnConnectionProtocol.OPENVPN -> getOpenVpnConfiguration(connection)
                VpnConnectionProtocol.IKEV2 -> getStrongSwanConfiguration(connection)
            }

        // The connection starts before the server and pop are published, so state callbacks can
        // arrive while connectedServer is still null.
        vpnApi.connect(vpnConfiguration)
        connection.server?.let { updateConnectedServer(it) }
        checkMaintenance()

        return true
    }

    private fun getOpenVpnConfiguration(connection: Connection): OpenVpnLegacyConfiguration {
        // The OpenVPN path requires protocol, server, protocol name, credentials and notification
        // configuration; any of these being null throws a NullPointerException.
        val protocol = connection.protocol!!
        val server = connection.server!!
        val configurationAttachment = OpenVpnConfigurationAttachment()
        val encryption = ConfigurableEncryption(protocol)

        if (connection.isScrambleOn) {
            configurationAttachment.mergeAttachment(
                ScrambleAttachment(
                    "obfuscate", protocol.scrambleWord
                )
            )
        }

        // In OpenVPN, remap-usr1 SIGTERM turns the soft-restart signal into a shutdown, so a
        // dropped tunnel ends instead of reconnecting.
        if (!connection.isReconnectOn) {
            configurationAttachment.addRow("remap-usr1 SIGTERM")
        }

        // verb sets OpenVPN log verbosity from the connection's debug level.
        configurationAttachment.addRow("verb ${connection.debugLevel}")

        // Lowercased with a fixed locale so the result does not depend on the device language; for
        // example, "UDP" becomes "udp" even under a Turkish locale.
        val networkProtocol = protocol.protocol!!.toLowerCase(Locale.ENGLISH)

        TimberBreeze.i("OpenVpnEncryption Port: %s", encryption.getPort())
        TimberBreeze.i("OpenVpnEncryption Protocol: %s", networkProtocol)
        TimberBreeze.i("Server Name: %s", server.name)
        TimberBreeze.i("Server IP: %s", server.ipAddress)

        return OpenVpnLegacyConfiguration.Builder(
            connection.credentialsAuthentication!!,
            encryption,
            networkProtocol,
            server.name,
            server.ipAddress,
            connection.notificationConfiguration!!
        )
            .setConfigurationAttachment(configurationAttachment)
            .setSplitTunnelApps(connection.splitTunnelApps)
            .setIsLocalLanAllowed(connection.isLocalLanAllowed)
            .setShouldOverrideMobileMtu(connection.shouldOverrideMobileMtu)
            .setVpnRevokedNotification(connection.vpnRevokedNotification)
            .build()
    }

    private fun getStrongSwanConfiguration(connection: Connection): StrongSwanConfiguration {
        val protocol = connection.protocol!!
        // Unlike the OpenVPN path, missing credentials are tolerated here and pass null username
        // and password into the profile.
        val loginCredentials = connection.credentialsAuthentication

        // Arguments are positional; the null slots leave those profile settings unset. EAP
        // authentication is chosen over IKEv2.
        val vpnProfile = VpnProfile(
            protocol.hostname,  // gateway
            loginCredentials?.username,  // username
            loginCredentials?.password,  // password
            null,
            null,
            protocol.remoteId,  // remote ID
            null,
            null,
            null,
            null,
            ConnectionType.IKEV2_EAP)

        TimberBreeze.d("StrongSwan Configuration: $vpnProfile")

        return StrongSwanConfiguration(vpnProfile,
            connection.notificationConfiguration!!)
    }

    // Runs the server-to-pop join on the io scheduler. On error nothing is published, so
    // connectedServer and connectedPop keep their previous values.
    private fun updateConnectedServer(server: Server) {
        Observable.just(server)
            .flatMap(serverToPopJoinFunction)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {popJoin ->
                    vpnConnectedServer.onNext(server)
                    // The server is published before its pop, so a reader reacting to the new
                    // server can still see the previous pop.
                    vpnConnectedPop.onNext(popJoin.pop)
                }, { }
            )
    }

    // zip pairs the Nth state with the Nth detailed state. On subscription both subjects replay
    // their current values, so the first pair is the state already in place, which
    // attemptToConnect skips.
    private fun checkConnectionStatus() : Observable<Pair<Int, String>> {
        return Observable.zip(vpnStateObservable, vpnDetailedStateObservable,
                Func2 { state: Int, stateDescriptionRes: Int ->
                    Pair(state, context.getString(stateDescriptionRes))
                })
    }
}
