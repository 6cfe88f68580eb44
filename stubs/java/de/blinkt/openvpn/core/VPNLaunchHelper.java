// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VPNLaunchHelper (the OpenVPN engine is not rebuilt
// here): where the configuration file goes, the engine's command line, and starting the service.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;

public class VPNLaunchHelper {
    private static final String CONFIG_FILE = "android.conf";

    public static String getConfigFilePath(Context context) {
        return new File(context.getCacheDir(), CONFIG_FILE).getAbsolutePath();
    }

    public static String[] buildOpenvpnArgv(Context context) {
        return new String[]{"openvpn", "--config", getConfigFilePath(context)};
    }

    /** Lets the profile prepare its files and start intent, then starts the service with it. */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        Intent startIntent = profile.prepareStartService(context);
        if (startIntent != null) {
            context.startService(startIntent);
        }
    }
}
