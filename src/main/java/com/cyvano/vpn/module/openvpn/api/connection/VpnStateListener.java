package com.cyvano.vpn.module.openvpn.api.connection;

import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.VpnDataTransferred;
import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;
import com.cyvano.vpn.module.openvpn.api.state.OpenVpnStateTranslation;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Listens to the data transferred and connection state of an OpenVpn Connection and passes
 * them to the {@link IVpnStateManager}.
 */
final class VpnStateListener implements VpnStatus.ByteCountListener, VpnStatus.StateListener {

    private final IVpnStateManager vpnStateManager;

    /**
     * Constructor for initializing the listener
     *
     * @param vpnStateManager Manager notified of data and state changes
     */
    VpnStateListener(IVpnStateManager vpnStateManager) {
        this.vpnStateManager = vpnStateManager;
    }

    /**
     * All four counts are passed through unchanged; the two diff values are the ones OpenVPN
     * supplies, not computed here.
     */
    @Override
    public void updateByteCount(long down, long up, long downDiff, long upDiff) {
        // Build and send to the broadcaster
        VpnDataTransferred dataTransferred = VpnDataTransferred.builder()
                .down(down)
                .up(up)
                .downDiff(downDiff)
                .upDiff(upDiff)
                .build();
        vpnStateManager.notifyDataChange(dataTransferred);
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level) {
        // Any exception from the translation or the manager is logged and dropped, so it never
        // leaves this callback into VpnStatus.
        try {
            // The state needs to be formatted so that our general method can handle it
            OpenVpnState openVpnState = OpenVpnStateTranslation.translate(state);

            // Gather the raw states and broadcast it through the manager
            int vpnState = openVpnState.getVpnState();

            vpnStateManager.notifyStateChange(vpnState, openVpnState.getDetailedState());

        } catch (Exception e) {
            TimberBreeze.INSTANCE.e(e, "No Process");
        }
    }

    @Override
    public void setConnectedVPN(String uuid) {
        // No Op
    }
}
