// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ProfileManager (the OpenVPN engine is not rebuilt
// here): keeps the profiles by name in memory and which one is connected.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile connectedProfile;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    /**
     * Unlike ics-openvpn, whose getInstance loads the saved profiles from the app's storage, this
     * stub ignores the context and keeps profiles only in memory.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public synchronized VpnProfile getProfileByName(String name) {
        return profiles.get(name);
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.mName, profile);
    }

    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.mName);
        if (connectedProfile == profile) {
            connectedProfile = null;
        }
    }

    public static synchronized void setConnectedVpnProfile(Context context, VpnProfile profile) {
        connectedProfile = profile;
    }

    public static synchronized void setConntectedVpnProfileDisconnected(Context context) {
        connectedProfile = null;
    }
}
