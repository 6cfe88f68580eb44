/*
 * Manages the home screen's VPN connection through BaseApplication.vpnSdk and exposes its progress
 * to the UI as LiveData. A connect call first posts a status notification, then passes it, the
 * revoked-VPN notification built at construction and a configuration assembled from SDK auth info
 * and stored preferences to the SDK. Connection-state events from the SDK drive mutableVpnState
 * and the status notification. The first CONNECTED event also starts a data-usage subscription,
 * which a DISCONNECTED event cancels. Errors from every stream go into apiErrorMessage and
 * vpnThrowable.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnState
import com.google.gson.Gson
import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.Advance
import com.calnelin.ui.fragment.HomeFragment
import com.calnelin.utils.AppUtils
import com.calnelin.utils.VPNNotificationBuild
import com.calnelin.utils.constants.AppConstants
import com.calnelin.utils.validator.ValidationErrorModel
import javax.inject.Inject

class HomeViewModel @Inject
constructor(
    application: Application,
    private val notificationManager: NotificationManager,
    protected val homeFragment: HomeFragment
) : BaseViewModel(application) {

    private lateinit var vpnStateCallback: ICallback<VpnState>
    // Stays null until the first CONNECTED event, so the DISCONNECTED branch uses a safe call on
    // it.
    private var speedCallback: ICallback<VpnDataUsage>? = null
    // Set only by updateNotificationStatus; connectVpn calls that first so the later !! on this
    // field finds a value.
    private var notificationVpnStatus: VpnNotification? = null
    val context: Context
    // Assigned once in init and reused by every connect request.
    private var revokeNotificationVpnStatus: VpnNotification

    private val mutableLogoutStatus by lazy { MutableLiveData<Boolean>() }
    private val mutableVpnConnectedServer by lazy { MutableLiveData<String>() }
    // Holds VpnState int constants; the CONNECTED branch reads the old value before overwriting it
    // to tell a fresh connection from a repeated event.
    private val mutableVpnState by lazy { MutableLiveData<Int>() }
    private val mutableVpnDataUsage by lazy { MutableLiveData<VpnDataUsage>() }
    private val mutableValidationError by lazy { MutableLiveData<ValidationErrorModel>() }

    val logoutStatus: LiveData<Boolean>
        get() = mutableLogoutStatus

    val vpnConnectedServer: LiveData<String>
        get() = mutableVpnConnectedServer

    val vpnState: LiveData<Int>
        get() = mutableVpnState

    val vpnDataUsage: LiveData<VpnDataUsage>
        get() = mutableVpnDataUsage

    val validationError: LiveData<ValidationErrorModel>
        get() = mutableValidationError

    // Recomputed on every read, so preference changes made between connects take effect on the
    // next connectVpn.
    private val vpnConnectionConfiguration: VpnConnectionConfiguration
        get() {
            BaseApplication.vpnSdk!!.getAuthInfo()
            // Takes the sixth and seventh components of the SDK auth info as username and
            // password; either may be null.
            val (_, _, _, _, _, tempUserName, tempPassword) = BaseApplication.vpnSdk!!.getAuthInfo()!!

            val userDataResponse = Gson().fromJson<VpnLoginResponse>(prefsObj.getString("userDataResponse", ""), VpnLoginResponse::class.java)
            var userName = tempUserName
            var userPassword = tempPassword

            // A null SDK username falls back to the email from the stored login response, and a
            // null password falls back to the stored "userPassword" preference.
            if (tempUserName == null) {
                userName = userDataResponse.email
            }
            if (tempPassword == null) {
                userPassword = prefsObj.getString("userPassword", "")
            }

            val advanceApply = Gson().fromJson<Advance>(prefsObj.getString("advance", ""), Advance::class.java)

            // The split-app preference is comma-separated, e.g. "a,b" becomes ["a", "b"].
            val strSplit = advanceApply.strSplitApps.split(",").toTypedArray()

            val scrambleOn = advanceApply.isScramble
            // Reconnect is always requested, whatever the stored preferences hold.
            val killSwitch = true
            // parseInt throws NumberFormatException for a non-numeric port, e.g. "8080" gives 8080
            // but "auto" throws.
            val port = VpnPortOptions(Integer.parseInt(advanceApply.port))
            val protocol: VpnProtocolOptions
            // Only an exact match with the name PROTOCOL_TCP selects TCP; any other string,
            // including "tcp", selects UDP.
            protocol = if (advanceApply.protocol == VpnProtocolOptions.PROTOCOL_TCP.name) {
                VpnProtocolOptions.PROTOCOL_TCP
            } else {
                VpnProtocolOptions.PROTOCOL_UDP
            }
            val connectProtocol = VpnConnectionProtocolOptions.OPENVPN  //Connection default protocol openvpn
            val splitAppList = strSplit.toList()
            // Both !! throw if the SDK value and its fallback are both null.
            return VpnConnectionConfiguration(username = userName!!, password = userPassword!!, scrambleOn = scrambleOn, reconnectOn = killSwitch,
                port = port, protocol = protocol, connectionProtocol = connectProtocol, splitTunnelApps = splitAppList)
        }


    init {
        context = getApplication<BaseApplication>().applicationContext!!

        val vpnRevokeNotification = VPNNotificationBuild.getVpnRevokedNotification(context)
        val builtNotification = vpnRevokeNotification.build()

        // Built once and passed unchanged to every connect call.
        revokeNotificationVpnStatus = VpnNotification(builtNotification, AppConstants.NOTIFICATION_ID_VPN_REVOKED)
    }

    // This must run before unSubscribeVpn, since vpnStateCallback is lateinit and unsubscribing
    // first throws UninitializedPropertyAccessException.
    fun registerVpnStateListener() {
        vpnStateCallback = BaseApplication.vpnSdk!!.listenToConnectState()
            .subscribe(
                { vpnState ->
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    when (vpnState.connectionState) {
                        VpnState.DISCONNECTED -> {
                            mutableVpnState.value = VpnState.DISCONNECTED
                            // Stops data-usage updates for the dropped connection.
                            speedCallback?.unsubscribe()
                            // Clears every notification this app posted through the manager,
                            // including the status notification.
                            notificationManager.cancelAll()
                        }
                        VpnState.CONNECTING -> {
                            mutableVpnState.value = VpnState.CONNECTING
                            updateNotificationStatus(context.getString(R.string.lbl_connecting))
                        }
                        VpnState.CONNECTED -> {
                            // Starts data-usage logging only on a transition into CONNECTED, e.g.
                            // CONNECTING to CONNECTED starts it, while a second CONNECTED event
                            // does not.
                            if (mutableVpnState.value != VpnState.CONNECTED) startConnectionSpeedLogs()
                            mutableVpnState.value = VpnState.CONNECTED
                            // Builds a label such as "Paris, France" from the city and country of
                            // the current connection.
                            mutableVpnConnectedServer.value = BaseApplication.vpnSdk!!.getConnectionInfo().city + ", " + BaseApplication.vpnSdk!!.getConnectionInfo().country
                            //Push server name on firebase
                            AppUtils.sendFirebaseEvent(context, "CONNECTED_SERVER_NAME_ANDROID", mutableVpnConnectedServer.value!!)
                            // Reuses the status notification ID, so this replaces the "connecting"
                            // notification and does not add a second one.
                            updateNotificationStatus(context.getString(R.string.lbl_connected))
                        }
                    }
                }) { throwable ->
                apiErrorMessage.value = throwable.message
                // A failure of the state stream also clears notifications, since no later state
                // event is expected from it.
                vpnThrowable.value = throwable
                notificationManager.cancelAll()
                throwable.printStackTrace()
            }
    }


    // Rebuilds the notification each time under the same ID, so notify overwrites the previous
    // status and keeps notificationVpnStatus current for connectVpn.
    private fun updateNotificationStatus(connectionStatus: String) {
        val vpnNotification = VPNNotificationBuild.getBaseConnectionNotification(context, true, connectionStatus)
        val builtNotification = vpnNotification.build()
        notificationVpnStatus = VpnNotification(builtNotification, AppConstants.NOTIFICATION_ID_VPN_STATUS)
        notificationManager.notify(notificationVpnStatus!!.notificationId, notificationVpnStatus!!.notification)
    }

    private fun startConnectionSpeedLogs() {
        // Each data-usage sample is pushed to vpnDataUsage as it arrives.
        speedCallback = BaseApplication.vpnSdk!!.listenToConnectionData().subscribe({ vpnDataUsage -> mutableVpnDataUsage.value = vpnDataUsage }) { throwable ->
            apiErrorMessage.value = throwable.toString()
            vpnThrowable.value = throwable
        }
    }

    // A null vpnPop asks the SDK for the nearest server; a non-null one is passed to the SDK as
    // the target.
    fun connectVpn(vpnPop: VpnPop?) {
        if (AppUtils.hasInternet(context)) {
            // Posted before the branch so notificationVpnStatus is non-null at the !! below.
            updateNotificationStatus(context.getString(R.string.lbl_connecting))

            try {
                val vpnServicePrepared = BaseApplication.vpnSdk!!.isVpnServicePrepared()
                if (vpnServicePrepared) {

                    if (vpnPop == null) {

                        // The success callback is null because connection progress arrives through
                        // the state listener.
                        BaseApplication.vpnSdk!!.connectToNearestRestrictedByCountry(
                            notificationVpnStatus!!, revokeNotificationVpnStatus, vpnConnectionConfiguration
                        ).subscribe(null, { throwable ->
                            apiErrorMessage.value = throwable.toString()
                            vpnThrowable.value = throwable
                            notificationManager.cancelAll()
                        })
                    } else {
                        BaseApplication.vpnSdk!!.connectToNearestRestrictedByCountry(
                            vpnPop, notificationVpnStatus!!, revokeNotificationVpnStatus, vpnConnectionConfiguration
                        ).subscribe(null, { throwable ->
                            apiErrorMessage.value = throwable.toString()
                            vpnThrowable.value = throwable
                            notificationManager.cancelAll()
                        })
                    }
                } else {
                    // If the VPN service is not prepared, this call only prepares it and does not
                    // connect; requireActivity throws if the fragment is detached.
                    BaseApplication.vpnSdk!!.prepareVpnService(homeFragment.requireActivity())
                }


            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here; any other exception propagates to
                // the caller.
                e.printStackTrace()
                apiErrorMessage.value = e.message
            }

        } else {
            // No request is sent to the SDK and no notification is posted when there is no
            // internet.
            onInternetError()
        }
    }


    // Also guarded by the internet check, so without connectivity onInternetError runs and no
    // disconnect request is sent.
    fun disconnectVpn() {
        if (AppUtils.hasInternet(context)) {
            BaseApplication.vpnSdk!!.disconnect().subscribe({ _ ->
                mutableVpnState.value = VpnState.DISCONNECTED
                notificationManager.cancelAll()
            }) { throwable ->
                apiErrorMessage.value = throwable.toString()
                vpnThrowable.value = throwable
            }
        } else {
            onInternetError()
        }
    }


    fun unSubscribeVpn() {
        // Cancels only the state stream; speedCallback is left as it is.
        vpnStateCallback.unsubscribe()
    }

}
