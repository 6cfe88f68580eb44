/*
 * Declares a Parcelable pairing of a name with an int ping value, created through the chained
 * Builder that builder() returns.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Ping implements Parcelable {
  public abstract String getName();
  public abstract int getPing();

  public static Builder builder() {
    return new $AutoValue_Ping.Builder();
  }

  public abstract static class Builder {
    public abstract Builder name(String name);
    public abstract Builder ping(int ping);
    public abstract Ping build();
  }
}
