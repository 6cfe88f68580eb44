// Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile (the OpenVPN engine is not rebuilt here):
// a named, serializable profile with the fields and hooks the app's LegacyOpenVpnProfile uses.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VPNLaunchHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class VpnProfile implements Serializable, Cloneable {
    public int mVersion = 1;
    public String mName;
    public boolean mAllowedAppsVpnAreDisallowed = false;
    public Collection<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowLocalLAN = false;
    private UUID mUuid;

    public VpnProfile(String name) {
        mName = name;
        mUuid = UUID.randomUUID();
        clearDefaults();
    }

    /** Resets the per-profile choices to their defaults. */
    public void clearDefaults() {
        mAllowedAppsVpnAreDisallowed = false;
        mAllowLocalLAN = false;
    }

    public UUID getUUID() {
        return mUuid;
    }

    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        VpnProfile copy = (VpnProfile) super.clone();
        copy.mAllowedAppsVpn = new HashSet<>(mAllowedAppsVpn);
        return copy;
    }

    /** The intent that starts the OpenVPN service with this profile. */
    public Intent prepareStartService(Context context) {
        String prefix = context.getPackageName();
        return new Intent(context, OpenVPNService.class)
                .putExtra(prefix + ".profile", this)
                .putExtra(prefix + ".ARGV", VPNLaunchHelper.buildOpenvpnArgv(context));
    }
}
