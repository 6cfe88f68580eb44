package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.function.ServerCapacityFilter;
import com.cyvano.vpn.http.interactor.function.ServerCapacitySort;
import com.cyvano.vpn.http.interactor.function.ServerMaintenanceFilter;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Pop;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Picks one VPN server near the user. Pops are ordered by distance and taken three at a time. The
 * first group whose servers pass the maintenance and capacity checks supplies the result.
 */
public class LoadBalance {

    /**
     * Threshold handed to ServerCapacityFilter; servers it rejects never enter the pool a server
     * is picked from.
     */
    private static final int MAX_SERVER_CAPACITY = 85;
    /**
     * Number of nearest pops per group. The servers of a whole group are pooled before one is
     * chosen, so a near pop with few servers is balanced against its neighbours.
     */
    private static final int NEAREST_POP_COUNT = 3;
    /**
     * Share of the filtered, sorted pool the random pick may land in. With 10 servers, ceil(10 *
     * 0.15) = 2, so only the two least loaded can be chosen.
     */
    private static final float DEFAULT_LOAD_BALANCE_PERCENT = 0.15f;

    private final GetServers getServers;
    private final GetPops getPops;
    private final PopToDistanceFunction popToDistanceFunction;


    @Inject
    public LoadBalance(GetServers getServers, GetPops getPops,
                       PopToDistanceFunction popToDistanceFunction) {
        this.getServers = getServers;
        this.getPops = getPops;
        this.popToDistanceFunction = popToDistanceFunction;
    }

    /**
     * Will get the load balance for the given pop. First will find servers in that country and city.
     * Then it will find servers in the same country.
     *
     * @param pop The pop object to find servers and load balance for or by
     * @return Observable with a server, or an IllegalArgumentException error if the server list is
     * empty
     */
    public Observable<ServerJoin> getLoadBalanceWithPop(Pop pop) {
        return getLoadBalanceRestrictedByCountry(pop.getCountryCode(), pop.getCity());
    }

    /**
     * @param countryCode The country code to get servers for
     * @param city        The city to get servers for
     * @return A server close to the given city, or otherwise one from the given country
     * @description
     * - It will first try to load servers in the same country & city
     * - if no servers from the same city are available, it will take server in the same country from a pop that is close
     * Will get a random server from the calculated list.
     */
    public Observable<ServerJoin> getLoadBalanceRestrictedByCountry(String countryCode, String city) {
        // concatMap handles one window at a time in distance order, and take(1) stops at the first
        // window that yields a server. A window whose servers all fail the checks emits nothing,
        // so the next window is tried. Only when every city window is empty does the country-wide
        // search run.
        Observable<ServerJoin> loadBalance = getNearPopsWithCountryAndCity(countryCode, city)
                .window(NEAREST_POP_COUNT)
                // flatten each window of pops into a list of servers and pass that list on
                // to the load balance function
                .concatMap(observable ->
                        observable
                                .flatMap(this::getServersFromPop)
                                .toList()
                                .flatMap(this::getLoadBalance)
                )
                .take(1);


        // an empty list does not stop propagation, so fall back when the city search emitted nothing
        return loadBalance.switchIfEmpty(
                // check national servers if city search yield nothing, nearest pops first
                getNearPopsWithCountryAndCity(countryCode, null)
                        .window(NEAREST_POP_COUNT)
                        .concatMap(observable -> observable
                                .flatMap(this::getServersFromPop)
                                .toList()
                                .flatMap(this::getLoadBalance)
                        ).take(1)
        );
    }

    /**
     * Will get the default load balance based on closest pop location instead of country or city
     *
     * @return A random server from the least loaded 15% of the available servers.
     * @error IllegalArgumentException if the server list is empty
     */
    public Observable<ServerJoin> getDefaultLoadBalance() {
        // Same windowing over every pop, not only one country's. If no window yields a server, the
        // result completes empty with no further fallback.
        return getNearPops()
                .window(NEAREST_POP_COUNT)
                .concatMap(observable -> observable
                        .flatMap(this::getServersFromPop)
                        .toList()
                        .flatMap(this::getLoadBalance)
                )
                .take(1);
    }

    /**
     * Will map the given pops to servers
     *
     * @param popJoin The location pop object to load balance for or by
     * @return An observable with a list of servers for the given pop
     */
    private Observable<ServerJoin> getServersFromPop(PopJoin popJoin) {
        // Servers are matched by the pop's country code and city, not by the pop itself.
        Pop popLocation = popJoin.getPop();
        return getServers.getServersWithCountryCodeAndCity(popLocation.getCountryCode(), popLocation.getCity());
    }

    /**
     * Will get the pops for the given country and city, sorted by distance to the user's
     * current location.
     *
     * @param countryCode The country code to get the pops for
     * @param city        The city to get servers for
     * @return an observable emitting the pops from nearest to farthest
     */
    private Observable<PopJoin> getNearPopsWithCountryAndCity(String countryCode, String city) {
        // Nulls are dropped before the distance function sees them. sorted buffers every pop until
        // the source completes, so no server query starts until the full pop list is loaded.
        return getPopsByCountryCodeAndCity(countryCode, city)
                .filter(popJoin -> popJoin != null)
                // if there weren't any pops for the given city, get all of the pops for the country
                .switchIfEmpty(getPops.getPopsByCountry(countryCode))
                // get the distance between the current location and the pop location
                .map(popToDistanceFunction)
                // sort the pops based on location
                .sorted((distanceModel1, distanceModel2) -> Double.compare(distanceModel1.getDistance(), distanceModel2.getDistance()))
                // map the distance model back to its pop
                .concatMap(distanceModel -> Observable.just(distanceModel.getPopJoin())) // need to do this in order to unroll the observable
                ;
    }

    /**
     * Will get all pops, sorted by distance to the user's current location.
     *
     * @return an observable emitting the pops from nearest to farthest
     */
    private Observable<PopJoin> getNearPops() {
        // Same ordering as getNearPopsWithCountryAndCity, without a country restriction.
        return getPops.getAllPops()
                .filter(popJoin -> popJoin != null)
                // get the distance between the current location and the pop location
                .map(popToDistanceFunction)
                // sort the pops based on location
                .sorted((distanceModel1, distanceModel2) -> Double.compare(distanceModel1.getDistance(), distanceModel2.getDistance()))
                // map the distance model back to its pop
                .concatMap(distanceModel -> Observable.just(distanceModel.getPopJoin())) // need to do this in order to unroll the observable
                ;
    }


    /**
     * Will filter the list of servers based on current state:
     * - not in maintenance
     * - under a certain capacity threshold
     * Then sort the list from lowest to highest capacity. It will ignore the most highly loaded
     * servers when creating a pool of servers.
     *
     * @param serverJoins The servers to pick from
     * @return An observable with a randomly picked server, or empty if no server qualifies
     */
    private Observable<ServerJoin> getLoadBalance(List<ServerJoin> serverJoins) {
        // Filtering before sorting keeps maintenance and overloaded servers out of the pool whose
        // size sets the 15% cut. The empty check makes an all-filtered list emit nothing instead
        // of reaching LoadBalanceFunction, which throws on an empty list.
        return Observable.from(serverJoins)
                // filter out servers that are in maintenance
                .filter(new ServerMaintenanceFilter())
                // filter out servers that have load over the maximum threshold
                .filter(new ServerCapacityFilter(MAX_SERVER_CAPACITY))
                // sort the servers by least loaded to most
                .sorted(new ServerCapacitySort())
                // put the servers into a list
                .toList()
                // check the server list is not empty
                .filter(servers -> !servers.isEmpty())
                .map(new LoadBalanceFunction(DEFAULT_LOAD_BALANCE_PERCENT));
    }

    /**
     * Will get the list of pops based on country code and city
     *
     * @param countryCode The country code to get the pops for
     * @param city        The city to get servers for
     * @return an observable with the list of pops for the given location
     */
    public Observable<PopJoin> getPopsByCountryCodeAndCity(String countryCode, String city) {
        Observable<PopJoin> popsObservable = null;

        // A null or empty city widens the search to every pop in the country.
        if (city != null && city.length() != 0) {
            popsObservable = getPops.getPopsByCountryAndCity(countryCode, city);
        } else {
            // no city was given so get all of the pops for the country
            popsObservable = getPops.getPopsByCountry(countryCode);
        }

        return popsObservable;
    }
}
