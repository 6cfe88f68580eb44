// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNManagement (the OpenVPN engine is not
// rebuilt here): control of a running engine.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    /** Stops the engine; returns whether one was running. */
    boolean stopVPN(boolean replaceConnection);
}
