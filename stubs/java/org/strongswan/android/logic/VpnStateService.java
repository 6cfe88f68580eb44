// Stand-in for strongSwan's org.strongswan.android.logic.VpnStateService (the strongSwan engine is not
// rebuilt here): a local bound service that hands the state (0 disconnected, 1 connecting,
// 2 connected, 3 error, with a vpn_api_* string id), the byte counts and the log of the running
// CharonVpnService to the registered listeners, and stops it on disconnect.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyvano.vpn.module.common.api.IVpnDataTransferred;
import com.cyvano.vpn.module.common.api.IVpnLog;
import com.cyvano.vpn.module.common.api.IVpnStateListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStateService extends Service {
    private final IBinder mBinder = new LocalBinder();
    private final CopyOnWriteArraySet<IVpnStateListener> mListeners = new CopyOnWriteArraySet<>();
    private volatile CharonVpnService mCharon;
    private long mDown;
    private long mUp;

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(IVpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(IVpnStateListener listener) {
        mListeners.remove(listener);
    }

    /** Stops the running connection, if any. */
    public void disconnect() {
        CharonVpnService charon = mCharon;
        if (charon != null) {
            charon.stopConnection();
        }
    }

    void setCharon(CharonVpnService charon) {
        mCharon = charon;
    }

    /**
     * Unlike strongSwan's VpnStateService, which stores the state and error for getState and
     * getErrorState, this stub stores neither and only passes each change to the listeners
     * registered now.
     */
    void setState(int vpnState, int detailResId) {
        if (vpnState != 2) {
            mDown = 0;
            mUp = 0;
        }
        for (IVpnStateListener listener : mListeners) {
            listener.onVpnStateChanged(vpnState, detailResId);
        }
    }

    void setBytes(final long down, final long up) {
        final long downDiff = down - mDown;
        final long upDiff = up - mUp;
        mDown = down;
        mUp = up;
        IVpnDataTransferred data = new IVpnDataTransferred() {
            @Override public long getDown() { return down; }
            @Override public long getUp() { return up; }
            @Override public long getDownDiff() { return downDiff; }
            @Override public long getUpDiff() { return upDiff; }
        };
        for (IVpnStateListener listener : mListeners) {
            listener.onVpnDataTransferred(data);
        }
    }

    void log(final String message) {
        final long timestamp = System.currentTimeMillis();
        IVpnLog log = new IVpnLog() {
            @Override public long getTimestamp() { return timestamp; }
            @Override public String getMsg() { return message; }
        };
        for (IVpnStateListener listener : mListeners) {
            listener.onVpnLog(log);
        }
    }
}
