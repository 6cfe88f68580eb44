// Stand-in for strongSwan's org.strongswan.android.logic.CharonVpnService (the charon IKEv2 daemon is
// not rebuilt here). Started with the app's profile (EXTRA_VPN_PROFILE) it binds VpnStateService and
// runs a plain daemon thread: it reports connecting, checks the profile has a gateway (else dns
// failure) and EAP credentials (else authentication failure), reports connected and then, every
// second, the bytes the device moved since the start (TrafficStats), until stopped (disconnected).
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;

public class CharonVpnService extends VpnService {
    private static final long BYTE_COUNT_INTERVAL_MS = 1000;

    private VpnStateService mService;
    private Parcelable mPendingProfile;
    private Thread mDaemon;
    private volatile boolean mStopped;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
            mService.setCharon(CharonVpnService.this);
            startPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, VpnStateService.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Parcelable notification = intent.getParcelableExtra("EXTRA_VPN_NOTIFICATION");
            if (notification instanceof INotificationConfiguration) {
                INotificationConfiguration config = (INotificationConfiguration) notification;
                startForeground(config.getNotificationId(), config.getNotification());
            }
            synchronized (this) {
                mPendingProfile = intent.getParcelableExtra("EXTRA_VPN_PROFILE");
            }
            startPending();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopConnection();
        if (mService != null) {
            mService.setCharon(null);
            unbindService(mServiceConnection);
            mService = null;
        }
        super.onDestroy();
    }

    /** Stops the daemon thread; it reports disconnected before this returns. */
    void stopConnection() {
        Thread daemon;
        synchronized (this) {
            daemon = mDaemon;
            mDaemon = null;
            mStopped = true;
        }
        if (daemon != null) {
            daemon.interrupt();
            try {
                daemon.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void startPending() {
        Parcelable profile;
        synchronized (this) {
            profile = mPendingProfile;
            if (profile == null || mService == null) {
                return;
            }
            mPendingProfile = null;
        }
        stopConnection();
        final VpnStateService service = mService;
        // The app's profile parcel starts with gateway, username and password.
        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final String gateway = parcel.readString();
        final String username = parcel.readString();
        final String password = parcel.readString();
        parcel.recycle();
        synchronized (this) {
            mStopped = false;
            mDaemon = new Thread(() -> runDaemon(service, gateway, username, password), "charon stand-in");
            mDaemon.start();
        }
    }

    /**
     * Unlike strongSwan's service, which runs the native charon daemon and sets up a tunnel
     * through VpnService.Builder, this thread opens no interface and carries no traffic. It only
     * checks that a gateway and EAP credentials are present and then reports connected.
     */
    private void runDaemon(VpnStateService service, String gateway, String username, String password) {
        try {
            service.setState(1, R.string.vpn_api_state_connecting);
            if (gateway == null || gateway.isEmpty()) {
                service.log("No gateway to connect to");
                service.setState(3, R.string.vpn_api_dns_failed);
                return;
            }
            service.log("Initiating IKE_SA with " + gateway);
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                service.setState(3, R.string.vpn_api_state_auth_failed);
                return;
            }
            service.setState(2, R.string.vpn_api_state_connected);
            long rxStart = TrafficStats.getTotalRxBytes();
            long txStart = TrafficStats.getTotalTxBytes();
            while (!mStopped) {
                // The counts are everything the device moved since connect (TrafficStats totals),
                // not tunnel traffic; max(0, …) keeps a lower total or an unsupported value from
                // giving negative numbers.
                service.setBytes(Math.max(0, TrafficStats.getTotalRxBytes() - rxStart),
                        Math.max(0, TrafficStats.getTotalTxBytes() - txStart));
                Thread.sleep(BYTE_COUNT_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            // stopConnection
        } finally {
            if (mStopped) {
                service.setState(0, R.string.vpn_api_state_disconnected);
            }
        }
    }
}
