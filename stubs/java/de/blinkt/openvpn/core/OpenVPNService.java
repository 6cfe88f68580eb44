// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService (the OpenVPN engine is not rebuilt
// here). Started with a profile, it runs a plain engine thread instead of the openvpn binary: it reads
// the configuration the profile wrote, checks it has a remote, a CA and credentials, reports the
// connecting states and CONNECTED (or AUTH_FAILED / NOPROCESS) through VpnStatus, then, while up,
// the bytes the device moved since the start (TrafficStats) every second, until stopVPN.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike ics-openvpn's service, this one never builds a tun interface through VpnService.Builder,
 * so no traffic is routed through any tunnel. Connecting only means that the engine thread has
 * checked the configuration and reported the states in order.
 */
public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    private static final long BYTE_COUNT_INTERVAL_MS = 1000;

    public VpnProfile mProfile;
    protected DeviceStateReceiver mDeviceStateReceiver;
    private String[] mArgv;
    private Engine mEngine;

    private final IBinder mBinder = new InternalBinder();

    private class InternalBinder extends Binder implements IOpenVPNServiceInternal {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            OpenVPNManagement management = getManagement();
            return management != null && management.stopVPN(replaceConnection);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return mBinder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Serializable profile = intent.getSerializableExtra(getPackageName() + ".profile");
            if (profile instanceof VpnProfile) {
                mProfile = (VpnProfile) profile;
                mArgv = intent.getStringArrayExtra(getPackageName() + ".ARGV");
                startOpenVPN();
            }
        }
        return START_NOT_STICKY;
    }

    public synchronized OpenVPNManagement getManagement() {
        return mEngine;
    }

    /** Starts a new engine for mProfile, stopping the one running. */
    public synchronized void startOpenVPN() {
        if (mEngine != null) {
            mEngine.stopVPN(true);
        }
        unregisterDeviceStateReceiver();
        mEngine = new Engine(mArgv);
        registerDeviceStateReceiver(mEngine);
        new Thread(mEngine, "OpenVPN engine stand-in").start();
    }

    protected synchronized void registerDeviceStateReceiver(OpenVPNManagement management) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mDeviceStateReceiver = new DeviceStateReceiver(management);
        mDeviceStateReceiver.networkStateChange(this);
        registerReceiver(mDeviceStateReceiver, filter);
        VpnStatus.addByteCountListener(mDeviceStateReceiver);
    }

    private void unregisterDeviceStateReceiver() {
        if (mDeviceStateReceiver != null) {
            VpnStatus.removeByteCountListener(mDeviceStateReceiver);
            unregisterReceiver(mDeviceStateReceiver);
            mDeviceStateReceiver = null;
        }
    }

    /** Called with the tunnel's address once it is assigned. */
    public void setLocalIP(String local, String netmask, int mtu, String mode) {
        // ics-openvpn's service keeps this address, netmask and MTU to build the tun interface,
        // but here they are only logged.
        VpnStatus.logInfo("Local IP " + local + "/" + netmask + " mtu " + mtu + " " + mode);
    }

    /** The stand-in shows no status notification of its own. */
    public void showNotification(String msg, String tickerText, String channel, long when, ConnectionStatus status) {
    }

    @Override
    public void onRevoke() {
        stopEngine();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        stopEngine();
        super.onDestroy();
    }

    private synchronized void stopEngine() {
        if (mEngine != null) {
            mEngine.stopVPN(false);
            mEngine = null;
        }
        unregisterDeviceStateReceiver();
    }

    private void state(String state, ConnectionStatus level) {
        VpnStatus.updateStateString(state, state, level);
        showNotification(state, state, "openvpn_status", System.currentTimeMillis(), level);
    }

    private class Engine implements Runnable, OpenVPNManagement {
        private final String[] argv;
        private volatile boolean stopped;
        private volatile Thread thread;

        Engine(String[] argv) {
            this.argv = argv;
        }

        @Override
        public boolean stopVPN(boolean replaceConnection) {
            boolean wasRunning = !stopped;
            stopped = true;
            Thread t = thread;
            if (t != null) {
                t.interrupt();
            }
            return wasRunning;
        }

        @Override
        public void run() {
            thread = Thread.currentThread();
            try {
                state("CONNECTING", ConnectionStatus.LEVEL_CONNECTING);
                int configAt = argv == null ? -1 : Arrays.asList(argv).indexOf("--config");
                if (configAt < 0 || configAt + 1 >= argv.length) {
                    throw new IOException("No --config in the command line");
                }
                String config = new String(Files.readAllBytes(new File(argv[configAt + 1]).toPath()),
                        StandardCharsets.UTF_8);
                String remote = directive(config, "remote");
                String authFile = directive(config, "auth-user-pass");
                int caStart = config.indexOf("<ca>");
                // The openvpn binary also accepts a CA given as a file through a ca directive.
                // This check requires an inline <ca> block that contains a certificate and
                // otherwise fails with NOPROCESS.
                if (remote == null || caStart < 0 || !config.substring(caStart).contains("BEGIN CERTIFICATE")) {
                    throw new IOException("Configuration needs a remote and a CA certificate");
                }
                VpnStatus.logInfo("Connecting to " + remote);
                List<String> credentials = authFile == null ? null
                        : Files.readAllLines(new File(authFile).toPath(), StandardCharsets.UTF_8);
                // No server ever checks these credentials: AUTH_FAILED comes only from a missing
                // auth-user-pass file, fewer than two lines, a blank username or an empty
                // password. The openvpn binary would instead prompt or ask the server.
                if (credentials == null || credentials.size() < 2
                        || credentials.get(0).trim().isEmpty() || credentials.get(1).isEmpty()) {
                    state("AUTH_FAILED", ConnectionStatus.LEVEL_AUTH_FAILED);
                    return;
                }
                for (String step : new String[]{"AUTH", "GET_CONFIG", "ASSIGN_IP"}) {
                    if (stopped) {
                        return;
                    }
                    state(step, ConnectionStatus.LEVEL_CONNECTING);
                }
                // the stand-in hands out the first address of its own 10.8.0.0/24 pool
                String tunMtu = directive(config, "tun-mtu");
                setLocalIP("10.8.0.2", "255.255.255.0", tunMtu == null ? 1500 : Integer.parseInt(tunMtu), "subnet");
                if (stopped) {
                    return;
                }
                state("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
                long rxStart = TrafficStats.getTotalRxBytes();
                long txStart = TrafficStats.getTotalTxBytes();
                long down = 0;
                long up = 0;
                while (!stopped) {
                    long newDown = Math.max(0, TrafficStats.getTotalRxBytes() - rxStart);
                    long newUp = Math.max(0, TrafficStats.getTotalTxBytes() - txStart);
                    VpnStatus.updateByteCount(newDown, newUp, newDown - down, newUp - up);
                    down = newDown;
                    up = newUp;
                    Thread.sleep(BYTE_COUNT_INTERVAL_MS);
                }
            } catch (InterruptedException e) {
                // stopVPN
            } catch (IOException e) {
                VpnStatus.logException(e);
            } finally {
                if (stopped) {
                    state("EXITING", ConnectionStatus.LEVEL_NOTCONNECTED);
                }
                state("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        }

        /** The arguments of the first line that starts with the directive, or null. */
        private String directive(String config, String name) {
            for (String line : config.split("\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith(name + " ")) {
                    return trimmed.substring(name.length() + 1).trim();
                }
            }
            return null;
        }
    }
}
