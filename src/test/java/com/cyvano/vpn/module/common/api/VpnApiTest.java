package com.cyvano.vpn.module.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.common.api.auth.VpnCredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnLegacyConfiguration;
import com.cyvano.vpn.module.openvpn.api.encryption.OpenVpnEncryptionBalanced;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration;
import com.cyvano.vpn.module.strongswan.api.model.VpnProfile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;
import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.ConnectionType;
import org.strongswan.android.logic.VpnStateService;

/** Both engines through VpnApi; the test does the host's part (binding and starting services). */
@RunWith(RobolectricTestRunner.class)
public class VpnApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> states = new ArrayList<>();
    private final List<Integer> details = new ArrayList<>();
    private IVpnDataTransferred data;
    private VpnApi api;

    @Before
    public void setUp() {
        ShadowTrafficStats.setTotalRxBytes(1000);
        api = new VpnApi(app);
        api.registerStateListener(new IVpnStateListener() {
            @Override public void onVpnStateChanged(int state, int detail) {
                if (states.isEmpty() || states.get(states.size() - 1) != state) states.add(state);
                details.add(detail);
            }
            @Override public void onVpnDataTransferred(IVpnDataTransferred transferred) { data = transferred; }
            @Override public void onVpnLog(IVpnLog log) { }
        });
    }

    @Test
    public void openVpnConnectsCountsBytesAndDisconnects() {
        connectOpenVpn("secret");
        checkConnectedBytesAndDisconnect();
    }

    @Test
    public void openVpnRejectedCredentialsEndInAuthFailed() {
        connectOpenVpn("");
        await(() -> states.contains(3));
        assertTrue(details.contains(R.string.vpn_api_state_auth_failed));
        assertEquals(Arrays.asList(1, 3), states.subList(0, 2));
    }

    @Test
    public void ikev2ConnectsCountsBytesAndDisconnects() {
        ServiceController<VpnStateService> stateService = Robolectric.buildService(VpnStateService.class).create();
        bindTo(VpnStateService.class, stateService.get().onBind(new Intent()));
        api.connect(new StrongSwanConfiguration(new VpnProfile("vpn.example.test", "user", "secret", null, null,
                "vpn.example.test", null, null, null, null, ConnectionType.IKEV2_EAP), notification()));
        Robolectric.buildService(CharonVpnService.class, awaitStartedService()).create().startCommand(0, 1);
        checkConnectedBytesAndDisconnect();
    }

    private void connectOpenVpn(String password) {
        ServiceController<VPNModuleOpenVPNService> service = Robolectric.buildService(VPNModuleOpenVPNService.class).create();
        bindTo(VPNModuleOpenVPNService.class, service.get().onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
        api.connect(new OpenVpnLegacyConfiguration.Builder(
                VpnCredentialsAuthentication.builder().username("user").password(password).build(),
                new OpenVpnEncryptionBalanced(1194), "udp", "us-test-01", "198.51.100.7", notification()).build());
        service.withIntent(awaitStartedService()).startCommand(0, 1);
    }

    private void checkConnectedBytesAndDisconnect() {
        await(() -> states.contains(2) && data != null);
        assertEquals(Arrays.asList(1, 2), states);
        ShadowTrafficStats.setTotalRxBytes(5096);
        await(() -> data.getDown() == 4096);
        api.disconnect();
        await(() -> states.get(states.size() - 1) == 0);
        assertEquals(0, api.getCurrentState());
    }

    private void bindTo(Class<?> service, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
    }

    private static NotificationConfiguration notification() {
        return NotificationConfiguration.builder().notificationId(7).notification(new Notification()).build();
    }

    private Intent awaitStartedService() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
