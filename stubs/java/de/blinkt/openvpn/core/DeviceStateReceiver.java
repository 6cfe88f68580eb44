// Stand-in for ics-openvpn's de.blinkt.openvpn.core.DeviceStateReceiver (the OpenVPN engine is not
// rebuilt here): follows the device's network and remembers the last connected one.
package de.blinkt.openvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Unlike ics-openvpn's receiver, this one only records whether a network is connected. It never
 * pauses, resumes or reconnects the engine through mManagement, and it ignores byte counts.
 */
public class DeviceStateReceiver extends BroadcastReceiver implements VpnStatus.ByteCountListener {
    public enum connectState {
        SHOULDBECONNECTED,
        PENDINGDISCONNECT,
        DISCONNECTED
    }

    protected final OpenVPNManagement mManagement;
    protected NetworkInfo lastConnectedNetwork;
    protected connectState networkState = connectState.DISCONNECTED;

    public DeviceStateReceiver(OpenVPNManagement management) {
        mManagement = management;
    }

    public static boolean equalsObj(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            networkStateChange(context);
        }
    }

    public void networkStateChange(Context context) {
        NetworkInfo info = getCurrentNetworkInfo(context);
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            lastConnectedNetwork = info;
            networkState = connectState.SHOULDBECONNECTED;
        } else {
            networkState = connectState.DISCONNECTED;
        }
    }

    protected NetworkInfo getCurrentNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @Override
    public void updateByteCount(long down, long up, long downDiff, long upDiff) {
    }
}
