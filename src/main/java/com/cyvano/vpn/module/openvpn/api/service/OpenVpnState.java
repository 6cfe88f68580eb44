/*
 * Defines the abstract state value and its builder. builder() presets state 0 with the
 * disconnected description, so build() succeeds even when no setter is called.
 */
package com.cyvano.vpn.module.openvpn.api.service;

import de.blinkt.openvpn.R;

public abstract class OpenVpnState implements IOpenVpnState {
    public static Builder builder() {
        return new AutoValue_OpenVpnState.Builder()
                .vpnState(0)
                .detailedState(R.string.vpn_api_state_disconnected);
    }

    public abstract static class Builder {
        public abstract Builder vpnState(int vpnState);

        public abstract Builder detailedState(int detailedState);

        public abstract OpenVpnState build();
    }
}
