/*
 * Picks one server at random from the front part of a server list, where the front part is a fixed
 * fraction of the list size rounded up. LoadBalance.getLoadBalance sorts the list least loaded
 * first before calling this function, so the pick falls among the least loaded servers. An empty
 * list is rejected with an exception.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.List;
import java.util.Random;

import rx.functions.Func1;

/**
 * Function that will randomly pick a server from within the first x percent
 */
public final class LoadBalanceFunction implements Func1<List<ServerJoin>, ServerJoin> {

    private static final float MAX_SERVERS_PERCENT = 0.15f;
    private Random randomGenerator;
    private final float maxServerPercent;

    public LoadBalanceFunction(float maxServerPercent) {
        this.randomGenerator = new Random();
        this.maxServerPercent = maxServerPercent;
    }

    public LoadBalanceFunction() {
        this(MAX_SERVERS_PERCENT);
    }

    @Override
    public ServerJoin call(List<ServerJoin> servers) {

        int serverCount = servers.size();

        // Rounding up keeps at least one server in the pool for any non-empty list. For example,
        // 10 servers at 0.15 gives ceil(1.5) = 2, so index 0 or 1 is chosen; an empty list gives
        // 0.
        int maxServers = (int) Math.ceil(serverCount * maxServerPercent);

        if (maxServers == 0) {
            throw new IllegalArgumentException("Server list is empty");
        }

        return servers.get(randomGenerator
                .nextInt(maxServers));

    }

}
