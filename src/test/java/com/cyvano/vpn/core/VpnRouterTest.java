/*
 * Robolectric tests for the SDK's VPN router, run over the server list the SDK seeds before each
 * test. setUp subscribes two recorders, one for distinct router states and one for the down byte
 * count of each data usage record, and the checks poll them. Robolectric neither binds nor starts
 * services by itself, so the test hands the router a service's binder for its bind, waits for the
 * start intent that carries the profile and delivers it with startCommand. await idles the main
 * looper between polls so that callbacks posted there run.
 */
package com.cyvano.vpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.connection.ConnectionConfiguration;
import com.cyvano.vpn.core.connection.VpnConfiguration;
import com.cyvano.vpn.core.data.DataUsageRecord;
import com.cyvano.vpn.core.exception.CouldNotEstablishConnectionException;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.module.common.api.VpnDataTransferred;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;
import com.cyvano.vpn.module.openvpn.api.service.delegates.MtuOverrideDeviceStateReceiver;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.VpnStateService;
import rx.observers.TestSubscriber;

/** The router as DaggerVpnSdkComponent joins it, over the seeded server list; the test plays the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds router states in arrival order, with repeats dropped by distinctUntilChanged; a full
     * connect and disconnect records 0, 1, 2 and then 0.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Holds the down count of every data usage record, including the empty first one.
     */
    private final List<Long> downs = new ArrayList<>();
    private VpnSdk sdk;
    private VpnRouter router;
    private Server server;

    @Before
    public void setUp() {
        sdk = (VpnSdk) VpnSdk.init(app, new SdkConfig("calnelin", "calnelin-dev-key"));
        // Seeding blocks until the store holds servers, so the lookup by name below finds one.
        sdk.getUpdateAll().seedIfEmpty().toBlocking().first();
        // The server named us-nyc-001 is the profile every connect uses, unless a test rebuilds
        // it.
        server = sdk.getGetServers().getServersWithName("us-nyc-001").toBlocking().first().getServer();
        router = sdk.getVpnRouter();
        router.getVpnStateObservable().distinctUntilChanged().subscribe(states::add);
        router.getDataUsageRecordObservable().subscribe(record -> downs.add(record.getDown()));
        // Sets a baseline of 1000 received bytes, so raising the total to 5096 later yields a down
        // count of 5096 - 1000 = 4096.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN
    }

    @Test
    public void connectsOverOpenVpnAndDisconnects() {
        connectOverOpenVpn();
        checkConnectedBytesAndDisconnect();
    }

    @Test
    public void rejectedCredentialsFailTheConnectAttempt() {
        // The service is bound first so that the router's bind receives its binder.
        ServiceController<VPNModuleOpenVPNService> service = openVpnService();
        // The attempt runs on an io thread because it waits for the connection, while this thread
        // must deliver the service start.
        TestObserver<Void> attempt = router.attemptToConnect(configuration(VpnConnectionProtocol.OPENVPN, ""))
                .subscribeOn(Schedulers.io()).test();
        service.withIntent(awaitStartedService()).startCommand(0, 1);
        // The empty password is rejected. The attempt's single error must be
        // CouldNotEstablishConnectionException with the message "Authentication failed".
        await(() -> attempt.errorCount() == 1);
        attempt.assertError(e -> e instanceof CouldNotEstablishConnectionException
                && "Authentication failed".equals(e.getMessage()));
    }

    @Test
    public void anAttemptWhileConnectedWaitsForItsOwnConnection() throws InterruptedException {
        ServiceController<VPNModuleOpenVPNService> service = connectOverOpenVpn();
        // State 2 is the connected state that the other checks wait for.
        await(() -> router.getState() == 2);
        TestObserver<Void> again = router.attemptToConnect(configuration(VpnConnectionProtocol.OPENVPN))
                .subscribeOn(Schedulers.io()).test();
        // The new attempt starts the service again with its own profile.
        Intent start = awaitStartedService();
        // the connected state of the connection before is not this attempt's
        assertFalse(again.await(300, TimeUnit.MILLISECONDS));
        // Only delivering this start, with start id 2, lets the second attempt complete.
        service.withIntent(start).startCommand(0, 2);
        await(again::isTerminated);
        again.assertComplete();
        // stop the engine, so that it reports to no later test
        router.disconnect().toBlocking().first();
        await(() -> router.getState() == 0);
    }

    @Test
    public void connectsToAServerWhosePopIsNotListed() {
        // The pop is renamed to one that the seeded list does not contain.
        server = server.toBuilder().pop("xx-nowhere").build();
        connectOverOpenVpn();
        checkConnectedBytesAndDisconnect();
        // The connection still succeeds, and the SDK's connection info equals a default
        // VpnConnectionInfo.
        assertEquals(new VpnConnectionInfo(), sdk.getConnectionInfo());
    }

    @Test
    public void mtuOverrideSeesNoMobileNetworkWithoutANetwork() {
        // Setting the active network info to null models a device with no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The receiver gets a predicate that always answers true and a no-op callback; only its
        // network-type lookup is exercised.
        MtuOverrideDeviceStateReceiver receiver = new MtuOverrideDeviceStateReceiver(replace -> true, () -> { }, true);
        // With no network, the reported type must not be TYPE_MOBILE.
        assertNotEquals(ConnectivityManager.TYPE_MOBILE, receiver.getCurrentNetworkType(app));
    }

    @Test
    public void equalDataUsageRecordsHashAlike() {
        VpnDataTransferred counters = VpnDataTransferred.builder().down(10).up(20).downDiff(1).upDiff(2).build();
        DataUsageRecord record = new DataUsageRecord(counters, 5L);
        // A record copied through the copy constructor and given the same 5L must equal the
        // original and hash alike, so a HashSet of both keeps one element.
        DataUsageRecord same = new DataUsageRecord(new DataUsageRecord(counters), 5L);
        assertEquals(record, same);
        assertEquals(1, new HashSet<>(Arrays.asList(record, same)).size());
    }

    @Test
    public void connectsOverIkev2AndDisconnects() {
        // The IKEv2 state service's binder is handed over for the router's bind.
        bindTo(VpnStateService.class, Robolectric.buildService(VpnStateService.class).create().get().onBind(new Intent()));
        // connect emits true, and the engine service is then created from the intent the router
        // started and given its start command.
        assertTrue(router.connect(configuration(VpnConnectionProtocol.IKEV2)).toBlocking().first());
        Robolectric.buildService(CharonVpnService.class, awaitStartedService()).create().startCommand(0, 1);
        checkConnectedBytesAndDisconnect();
    }

    @Test
    public void connectNeedsTheVpnPermission() {
        // A non-null prepare result means consent is still missing, so isVpnPrepared reports
        // false.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        assertFalse(router.isVpnPrepared());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // prepareVpn starts the system consent activity for a result, with
        // VPN_PREPARE_SERVICE_CODE as the request code.
        router.prepareVpn(activity);
        assertEquals(VpnRouter.VPN_PREPARE_SERVICE_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        // Connecting without consent fails with the message asserted below; awaitTerminalEvent
        // blocks until that error arrives.
        router.connect(configuration(VpnConnectionProtocol.OPENVPN)).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        assertEquals("VPN Service must be prepared before connecting", subscriber.getOnErrorEvents().get(0).getMessage());
    }

    /**
     * Builds a configuration with the default test password; the credentials test passes an empty
     * one instead.
     */
    private ConnectionConfiguration configuration(VpnConnectionProtocol protocol) {
        return configuration(protocol, "secret");
    }

    private ConnectionConfiguration configuration(VpnConnectionProtocol protocol, String password) {
        // One notification configuration with id 7 fills both notification slots of the connection
        // configuration.
        NotificationConfiguration notification =
                NotificationConfiguration.builder().notificationId(7).notification(new Notification()).build();
        return new ConnectionConfiguration(new VpnConfiguration.Builder(server).connectionProtocol(protocol).build(),
                notification, new LoginCredentials("user@calnelin", password), notification);
    }

    /** Binds the OpenVPN engine stand-in as the host would. */
    private ServiceController<VPNModuleOpenVPNService> openVpnService() {
        ServiceController<VPNModuleOpenVPNService> service = Robolectric.buildService(VPNModuleOpenVPNService.class).create();
        bindTo(VPNModuleOpenVPNService.class, service.get().onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
        return service;
    }

    /** Connects over OpenVPN and runs the engine on the profile the router started it with. */
    private ServiceController<VPNModuleOpenVPNService> connectOverOpenVpn() {
        ServiceController<VPNModuleOpenVPNService> service = openVpnService();
        assertTrue(router.connect(configuration(VpnConnectionProtocol.OPENVPN)).toBlocking().first());
        service.withIntent(awaitStartedService()).startCommand(0, 1);
        return service;
    }

    private void checkConnectedBytesAndDisconnect() {
        // the first record is the empty one the router starts with, the next ones come from the engine
        await(() -> states.contains(2) && downs.size() > 1);
        // Waiting for state 2 first ensures the whole 0, 1, 2 sequence is present before it is
        // compared.
        assertEquals(Arrays.asList(0, 1, 2), states);
        // With the 1000-byte baseline, 5096 received bytes must show up as a down count of 4096 in
        // the latest record.
        ShadowTrafficStats.setTotalRxBytes(5096);
        await(() -> downs.get(downs.size() - 1) == 4096);
        // The disconnect blocks until it is acknowledged; the state then returns to 0 and the
        // router reports itself disconnected.
        router.disconnect().toBlocking().first();
        await(() -> states.get(states.size() - 1) == 0);
        assertTrue(router.isDisconnected());
    }

    private void bindTo(Class<?> service, android.os.IBinder binder) {
        // Robolectric returns this binder to any bindService call for that service's component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
    }

    private Intent awaitStartedService() {
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] started = new Intent[1];
        // the host records binds too: the start is the intent that carries the profile
        await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null && started[0].getExtras() != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        // Polls for at most five seconds, trying every 20 ms.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling the main looper first runs any callbacks that background work posted there,
            // which the condition often depends on.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Past the deadline the test fails with "timed out"; an interrupt during the sleep is
            // rethrown as an AssertionError.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
