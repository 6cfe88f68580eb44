/*
 * Exercises the SDK's database jobs against the bundled server list. Before each test, seed()
 * builds the SDK and fills its database, and the assertion there requires the database to be empty
 * at that point, so every test starts from the same 11 servers in 9 cities. Most tests read
 * through the interactors the SDK exposes. One test instead writes through UpdateServers and
 * CapacityDao, built straight from VpnSdkModule, and then reads through the SDK, so those parts
 * must reach the same stored data. The helpers list and cities block until an Observable completes
 * and collect what it emitted.
 */
package com.cyvano.vpn.http.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IterateCursorAction;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.di.VpnSdkModule;
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.sort.SortOrder;
import com.cyvano.vpn.sdk.sort.SortPop;
import com.cyvano.vpn.sdk.sort.SortPopOption;
import com.cyvano.vpn.sdk.sort.SortServer;
import com.cyvano.vpn.sdk.sort.SortServerOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The SDK's storage jobs over the seeded SQLite database, with the interactors as DaggerVpnSdkComponent joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageJobsTest {
    private VpnSdk sdk;

    @Before
    public void seed() {
        sdk = (VpnSdk) VpnSdk.init(RuntimeEnvironment.getApplication(), new SdkConfig("calnelin", "key"));
        assertTrue(sdk.getUpdateAll().seedIfEmpty().toBlocking().single());
    }

    @Test
    public void aRowThatFailsToLoadEndsTheListWithItsError() {
        // A one-column cursor with three rows; getObject fails on the second (position 1), so "c"
        // must never be emitted.
        MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
        for (String name : new String[]{"a", "b", "c"}) cursor.addRow(new Object[]{name});
        TestSubscriber<String> rows = new TestSubscriber<>();
        new IterateCursorAction<>(new CursorDelegate<String>(cursor) {
            @Override
            public String getObject() {
                if (getCursor().getPosition() == 1) throw new IllegalStateException("bad row");
                return getCursor().getString(0);
            }
        }).call(rows);
        // Exactly one value comes before the error: the action stops at the failing row and
        // reports its exception through onError rather than skipping the row or completing.
        rows.assertValue("a");
        rows.assertError(IllegalStateException.class);
        rows.assertNotCompleted();
    }

    @Test
    public void seedsOnlyAnEmptyDatabase() {
        assertEquals(11, (int) sdk.getGetServers().countServers().toBlocking().single());
        // The database was just filled, so this second call emits false; the count of 11 above
        // shows the first seeding left no duplicates.
        assertFalse(sdk.getUpdateAll().seedIfEmpty().toBlocking().single());
    }

    @Test
    public void listsPopsSortedByCountryAndCityAndByName() {
        // All 9 pops, one per city, ordered by city from Z to A.
        assertEquals(Arrays.asList("Toronto", "Tokyo", "Sydney", "Paris", "New York", "Los Angeles", "London", "Frankfurt", "Amsterdam"),
                cities(sdk.getGetPops().getAllPops(new SortPop(SortPopOption.CITY, SortOrder.DESC))));
        // Only the two US pops come back; New York has two servers but appears once, so servers
        // are grouped into their pop.
        assertEquals(Arrays.asList("Los Angeles", "New York"),
                cities(sdk.getGetPops().getPopsByCountry("US", new SortPop(SortPopOption.CITY, SortOrder.ASC))));
        PopJoin london = sdk.getGetPops().getPopsByCountryAndCity("GB", "London").toBlocking().single();
        assertEquals("United Kingdom", london.getPop().getCountry());
        assertEquals(1, london.getServerCount()); // gb-lon-002 is in maintenance
        // The lookup is by the pop key, the same key getPopServers takes, not by city or country.
        assertEquals("Frankfurt", sdk.getGetPops().getPopByServerPop("de-fra").toBlocking().single().getPop().getCity());
    }

    @Test
    public void searchesPopsByCityOrCountry() {
        List<String> united = new ArrayList<>();
        // "United" matches both United Kingdom and United States, so pops of the two countries
        // come back in one list sorted by city.
        for (PopJoin p : sdk.getGetPops().getPopsFirstByCountryQuery("United", new SortPop(SortPopOption.CITY, SortOrder.ASC)).toBlocking().single()) {
            united.add(p.getPop().getCity());
        }
        assertEquals(Arrays.asList("London", "Los Angeles", "New York"), united);
        // The query "YORK" finds New York, so city matching ignores case and matches inside the
        // name.
        assertEquals("New York", sdk.getGetPops().getPopsByCityQuery("US", "YORK").toBlocking().single().get(0).getPop().getCity());
    }

    @Test
    public void listsAPopOnlyWhileOneOfItsServersIsUpAndUnderCapacity() {
        Application app = RuntimeEnvironment.getApplication();
        VpnSdkModule module = new VpnSdkModule();
        // Built from the module's own providers rather than taken from the SDK; the assertions
        // below only pass if this GetDatabase reaches the rows the SDK reads.
        GetDatabase db = module.provideGetDatabase(app, module.provideDatabase(), module.provideMigrationManager());
        UpdateServers updateServers = UpdateServers_Factory.newInstance(db, new StoreServers(new ServerDao(), db), new ServerDao());
        Server london = sdk.getGetServers().getServersWithName("gb-lon-001").toBlocking().single().getServer();
        // Putting gb-lon-001 into maintenance leaves London with no server up, since gb-lon-002
        // already is.
        updateServers.updateStoreServer(london.toBuilder().maintenance(true).build()).toBlocking().single();
        // Raising the capacity row of jp-tyo-001 for protocol 11 to 1100 is enough to drop Tokyo,
        // whose pop has no other server.
        db.execute().map(d -> new CapacityDao().update(d, Capacity.builder().server("jp-tyo-001").protocol(11).capacity(1100).build()))
                .toBlocking().single();

        List<String> listed = cities(sdk.getGetPops().getAllPops());
        assertFalse(listed.contains("London"));
        assertFalse(listed.contains("Tokyo"));
        // 9 pops less London and Tokyo leaves 7, so no other pop is dropped.
        assertEquals(7, listed.size());
    }

    @Test
    public void listsServersSortedByCountryCityPopAndName() {
        // The server list keeps servers in maintenance: 11 here and 2 in London below, though the
        // London pop counts only 1.
        List<ServerJoin> all = list(sdk.getGetServers().getAll(new SortServer(SortServerOption.NAME, SortOrder.DESC)));
        assertEquals(11, all.size());
        // Descending by name, so us-nyc-002 comes first.
        assertEquals("us-nyc-002", all.get(0).getServer().getName());
        assertEquals(3, list(sdk.getGetServers().getServersWithCountryCode("US")).size());
        assertEquals(2, list(sdk.getGetServers().getServersWithCountryCodeAndCity("GB", "London")).size());
        assertEquals(2, list(sdk.getGetServers().getPopServers("us-nyc")).size());
        assertEquals("203.0.113.21", sdk.getGetServers().getServersWithName("de-fra-001").toBlocking().single().getServer().getIpAddress());
    }

    @Test
    public void offersThePortsOfEachProtocol() {
        String openVpn = VpnConnectionProtocolOptions.OPENVPN.toString();
        String udp = VpnProtocolOptions.PROTOCOL_UDP.toString();
        // Compared as sets, so the order the ports come back in does not matter.
        assertEquals(new HashSet<>(Arrays.asList(53, 123, 443, 1194, 8293)),
                new HashSet<>(sdk.getGetProtocols().getAvailablePortsValidCipher(openVpn, udp, false).toBlocking().single()));
        // With the flag true the answer is the single port 3074; VpnSdkTest gets the same port
        // over TCP.
        assertEquals(Arrays.asList(3074), sdk.getGetProtocols().getAvailablePortsValidCipher(openVpn, udp, true).toBlocking().single());
        // TCP offers a subset of the UDP ports: 443, 1194 and 8293, without 53 and 123.
        assertEquals(new HashSet<>(Arrays.asList(443, 1194, 8293)), new HashSet<>(sdk.getGetProtocols()
                .getAvailablePortsValidCipher(openVpn, VpnProtocolOptions.PROTOCOL_TCP.toString(), false).toBlocking().single()));
        // IKEv2 goes through getAvailablePorts rather than the cipher-checked variant and offers
        // only 500.
        assertEquals(Arrays.asList(500), sdk.getGetProtocols()
                .getAvailablePorts(VpnConnectionProtocolOptions.IKEV2.toString(), udp, false).toBlocking().single());
    }

    /**
     * Blocks until items completes, so an Observable that never completes would hang the test.
     */
    private static <T> List<T> list(Observable<T> items) {
        return items.toList().toBlocking().single();
    }

    private static List<String> cities(Observable<PopJoin> pops) {
        return list(pops.map(p -> p.getPop().getCity()));
    }
}
