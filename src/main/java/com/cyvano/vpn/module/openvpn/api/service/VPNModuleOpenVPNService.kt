/*
 * For the START_SERVICE action, onBind keeps the base service's internal binder but always returns
 * its own stub. Clients use that stub to reach the internal binder and to register a notification.
 * The stored notification is shown through the delegate on each onStartCommand, before the base
 * start logic runs. For LegacyOpenVpnProfile profiles, an MtuOverrideDeviceStateReceiver replaces
 * the base device state receiver. setLocalIP then consults that receiver to force a 1280-byte MTU
 * on mobile networks when the profile asks for it.
 */
package com.cyvano.vpn.module.openvpn.api.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile
import com.cyvano.vpn.module.openvpn.api.service.delegates.DelegateOpenVPNManagement
import com.cyvano.vpn.module.openvpn.api.service.delegates.MtuOverrideDeviceStateReceiver
import com.cyvano.vpn.module.openvpn.api.service.delegates.NotificationDelegate
import com.cyvano.vpn.module.openvpn.api.service.delegates.OpenVPNServiceNotificationDelegate

import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification
import de.blinkt.openvpn.core.OpenVPNManagement
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus

import timber.log.Timber

/**
 * OpenVPN service that adds notification handling, revoke broadcasts and a mobile MTU override
 * on top of the base OpenVPNService.
 */
class VPNModuleOpenVPNService : OpenVPNService(), IOpenVPNServiceInternalNotification, DelegateOpenVPNManagement, NotificationDelegate {

    companion object {

        /**
         * Local broadcast action sent on revoke; listeners read the VPN_REVOKED boolean extra.
         */
        const val BROADCAST_VPN_WRAPPER = "de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"
        const val BROADCAST_MESSAGE_VPN_REVOKED = "de.blinkt.openvpn.core.VPN_REVOKED"
        /**
         * Used in place of the negotiated MTU on mobile networks when the override applies.
         */
        const val MTU_MINIMUM_SIZE = 1280 // Bytes
    }

    /**
     * Set through setServiceNotification and cleared to null and 0 in onDestroy.
     */
    private var mServiceNotification: Notification? = null
    private var mServiceNotificationId = 0
    /**
     * Captured in onBind for START_SERVICE; until then it is null and asOpenVPNServiceInternal
     * throws.
     */
    private var mIOpenVPNServiceInternalBinder: IOpenVPNServiceInternal? = null
    private val notificationDelegate = OpenVPNServiceNotificationDelegate()

    private val mBinder = object : IOpenVPNServiceInternalNotification.Stub() {
        @Throws(RemoteException::class)
        override fun asOpenVPNServiceInternal(): IOpenVPNServiceInternal {
            return this@VPNModuleOpenVPNService.asOpenVPNServiceInternal()
        }

        @Throws(RemoteException::class)
        override fun setServiceNotification(id: Int, notification: Notification) {
            this@VPNModuleOpenVPNService.setServiceNotification(id, notification)
        }

        @Throws(RemoteException::class)
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Only IBinder.LAST_CALL_TRANSACTION is handled here, by running onRevoke; every other
            // code returns false.
            if (code == IBinder.LAST_CALL_TRANSACTION) {
                onRevoke()
                return true
            }
            return false
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // For the OpenVPN start action, keep the internal API binder of the base service
        val iServiceAction = intent.action
        // Other bind actions skip super.onBind, so the stored internal binder keeps its earlier
        // value, or null.
        if (iServiceAction != null && iServiceAction == "de.blinkt.openvpn.START_SERVICE") {
            val iBinder = super.onBind(intent)
            // The safe cast leaves the field null if the base binder is not an
            // IOpenVPNServiceInternal.
            mIOpenVPNServiceInternalBinder = iBinder as? IOpenVPNServiceInternal
        }
        // The service's own stub is returned for every action, including START_SERVICE.
        return mBinder
    }

    override fun asBinder(): IBinder {
        return mBinder
    }

    override fun onDestroy() {
        mServiceNotification = null
        mServiceNotificationId = 0
        mIOpenVPNServiceInternalBinder = null
        super.onDestroy()
    }

    override fun setServiceNotification(id: Int, notification: Notification) {
        mServiceNotification = notification
        mServiceNotificationId = id
    }

    override fun asOpenVPNServiceInternal(): IOpenVPNServiceInternal {
        // Throws NullPointerException when no START_SERVICE bind has stored the base binder.
        return mIOpenVPNServiceInternalBinder ?: throw NullPointerException()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The last registered id and notification are shown again on every start command, before
        // the base handles the start.
        if (mServiceNotification != null) {
            showNotification(mServiceNotificationId, mServiceNotification!!, this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onRevoke() {
        val intent = Intent(BROADCAST_VPN_WRAPPER)
        intent.putExtra(BROADCAST_MESSAGE_VPN_REVOKED, true)
        // The broadcast goes out before super.onRevoke, so listeners hear of the revoke before the
        // base service handles it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onRevoke()
    }

    /**
     * Only LegacyOpenVpnProfile profiles get the MTU-aware receiver; any other profile, or none,
     * falls back to the base registration.
     */
    @Synchronized
    override fun registerDeviceStateReceiver(management: OpenVPNManagement) {
        (mProfile as? LegacyOpenVpnProfile)?.let { legacyProfile ->
            // Registers BroadcastReceiver to track network connection changes.
            val filter = IntentFilter()
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            mDeviceStateReceiver = MtuOverrideDeviceStateReceiver(
                    management,
                    this,
                    legacyProfile.isShouldOverrideMobileMtu
            )
            // Invoked directly once, before the receiver is registered for any broadcasts.
            mDeviceStateReceiver.networkStateChange(this)
            registerReceiver(mDeviceStateReceiver, filter)
            // The receiver is also added as a byte-count listener, so it gets traffic counts from
            // VpnStatus as well as broadcasts.
            VpnStatus.addByteCountListener(mDeviceStateReceiver as MtuOverrideDeviceStateReceiver)
        } ?: super.registerDeviceStateReceiver(management)
    }

    override fun restartVpn() {
        management.stopVPN(false)
        // startOpenVPN runs on a new thread, so this method returns without waiting for the
        // restart.
        Thread(Runnable { startOpenVPN() }).start()
    }

    override fun setLocalIP(local: String, netmask: String, mtu: Int, mode: String) {

        // With no MtuOverrideDeviceStateReceiver the MTU passes through unchanged. For example, a
        // legacy profile with the flag set turns 1500 into 1280 on TYPE_MOBILE, while any other
        // network type keeps 1500.
        val mtuFinal = (mDeviceStateReceiver as? MtuOverrideDeviceStateReceiver)?.let {

            if (it.shouldOverrideMobileMtu &&
                    it.getCurrentNetworkType(this) == android.net.ConnectivityManager.TYPE_MOBILE) {

                // Override the MTU if the condition warrants
                Timber.i("Overriding mtu to %d", MTU_MINIMUM_SIZE)

                MTU_MINIMUM_SIZE
            } else {

                Timber.i("Using default MTU %d", mtu)

                mtu
            }
        } ?: mtu

        // Only the MTU argument may change; the address, netmask and mode reach the base
        // unchanged.
        super.setLocalIP(local, netmask, mtuFinal, mode)
    }

    override fun showNotification(id: Int, notification: Notification, service: Service) {
        // onStartCommand also routes through this method, so every notification shown by this
        // service goes through the delegate.
        notificationDelegate.showNotification(id, notification, service)
    }

    // Suppresses the base service's own status notification
    override fun showNotification(msg: String?, tickerText: String?, channel: String, `when`: Long, status: ConnectionStatus?) {
    }
}
