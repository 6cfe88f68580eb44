/*
 * Checks how OpenVpnStateTranslation turns engine state names into a state number plus a string
 * resource for the detail.
 */
package com.cyvano.vpn.module.openvpn.api.state;

import static org.junit.Assert.assertEquals;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;
import org.junit.Test;

/** Engine state names map to the router's states: connected, errors, and names it does not know. */
public class OpenVpnStateTranslationTest {
    /**
     * The name is passed as the assertion message, so a failure shows which state name broke.
     */
    private static void assertState(String name, int state, int detail) {
        OpenVpnState translated = OpenVpnStateTranslation.translate(name);
        assertEquals(name, state, translated.getVpnState());
        assertEquals(name, detail, translated.getDetailedState());
    }

    @Test
    public void mapsStates() {
        assertState("CONNECTED", 2, R.string.vpn_api_state_connected);
        // Both errors share state 3 and differ only by text; an unknown name falls to 0, like
        // NOPROCESS, with the unknown text.
        assertState("NONETWORK", 3, R.string.vpn_api_state_no_network);
        assertState("AUTH_FAILED", 3, R.string.vpn_api_state_auth_failed);
        assertState("NOPROCESS", 0, R.string.vpn_api_state_no_process);
        assertState("SOMETHING_NEW", 0, R.string.vpn_api_state_unknown);
    }
}
