/*
 * Abstract value type with a server string and two int values. builder() supplies the
 * $AutoValue_Capacity.Builder, and the type is declared Parcelable so instances can travel in an
 * Android Parcel.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

public abstract class Capacity implements Parcelable {
    public static Builder builder() {
        return new $AutoValue_Capacity.Builder();
    }

    public abstract String getServer();

    public abstract int getProtocol();

    public abstract int getCapacity();

    /**
     * build throws IllegalStateException naming any setter not yet called, and server(null) throws
     * NullPointerException at once.
     */
    public static abstract class Builder {
        public abstract Builder server(String server);

        public abstract Builder protocol(int protocol);

        public abstract Builder capacity(int capacity);

        public abstract Capacity build();
    }
}
