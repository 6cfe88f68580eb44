// Stand-in for ics-openvpn's de.blinkt.openvpn.core.LogItem (the OpenVPN engine is not rebuilt here):
// one log line of the engine.
package de.blinkt.openvpn.core;

import android.content.Context;

public class LogItem {
    private final String message;

    public LogItem(String message) {
        this.message = message;
    }

    public String getString(Context context) {
        return message;
    }
}
