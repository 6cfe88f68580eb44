/*
 * Abstract value type combining a Server, an int capacity average and a Ping. It is declared
 * Parcelable, and builder() returns the $AutoValue_ServerJoin.Builder.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

public abstract class ServerJoin implements Parcelable {
    public static Builder builder() {
        return new $AutoValue_ServerJoin.Builder();
    }

    public abstract Server getServer();

    public abstract int getCapacityAverage();

    public abstract Ping getPing();

    /**
     * build needs server, capacityAverage and ping all set, otherwise it throws
     * IllegalStateException. server and ping also refuse null the moment they are set.
     */
    public static abstract class Builder {
        public abstract Builder server(Server server);

        public abstract Builder capacityAverage(int capacityAverage);

        public abstract Builder ping(Ping ping);

        public abstract ServerJoin build();
    }
}
