/*
 * Checks default load balancing over the seeded servers. With the device location set in London,
 * the SDK is expected to take the three nearest pops and pick the least loaded server among them.
 * The distance helper is checked on one known pair of cities.
 */
package com.cyvano.vpn.loadbalance;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.store.GeoInfoStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Load balancing as DaggerVpnSdkComponent joins it, over the seeded server list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadBalanceTest {
    @Test
    public void picksTheLeastLoadedServerOfTheThreeNearestPops() {
        Application app = RuntimeEnvironment.getApplication();
        VpnSdk sdk = (VpnSdk) VpnSdk.init(app, new SdkConfig("calnelin", "calnelin-dev-key"));
        sdk.getUpdateAll().seedIfEmpty().toBlocking().first();
        // Writes to the default shared preferences, where the SDK is expected to read the device
        // location.
        GeoInfoStore geoInfo = new GeoInfoStore(PreferenceManager.getDefaultSharedPreferences(app));
        geoInfo.setGeoLatitude(51.5074); // London: London, Paris and Amsterdam are nearest
        geoInfo.setGeoLongitude(-0.1278);
        assertEquals("nl-ams-001", sdk.getLoadBalance().getDefaultLoadBalance().toBlocking().first().getServer().getName());
        // London to Paris is about 344 km; the last argument lets the result be off by 1 km.
        assertEquals(344, GeoDistanceKt.geoDistanceInKilometers(51.5074, -0.1278, 48.8566, 2.3522), 1);
    }
}
