// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VpnStatus (the OpenVPN engine is not rebuilt here):
// the engine's state, byte counts and log go to the listeners registered here.
package de.blinkt.openvpn.core;

import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStatus {
    private static final CopyOnWriteArraySet<StateListener> stateListeners = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<ByteCountListener> byteCountListeners = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<LogListener> logListeners = new CopyOnWriteArraySet<>();

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    public interface ByteCountListener {
        void updateByteCount(long down, long up, long downDiff, long upDiff);
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    /**
     * Unlike ics-openvpn, which passes the last known state to a newly added listener at once,
     * this stub only registers it.
     */
    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void addLogListener(LogListener listener) {
        logListeners.add(listener);
    }

    public static void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    static void updateStateString(String state, String message, ConnectionStatus level) {
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, 0, level);
        }
    }

    static void updateByteCount(long down, long up, long downDiff, long upDiff) {
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(down, up, downDiff, upDiff);
        }
    }

    /**
     * No log buffer is kept, so a listener added later never sees earlier lines, unlike
     * ics-openvpn.
     */
    static void logInfo(String message) {
        LogItem item = new LogItem(message);
        for (LogListener listener : logListeners) {
            listener.newLog(item);
        }
    }

    public static void logException(Exception e) {
        logInfo("Exception: " + e);
    }
}
