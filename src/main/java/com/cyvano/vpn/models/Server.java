/*
 * Declares a Parcelable server record. builder() starts an empty builder, and toBuilder() starts
 * one filled from an existing instance. In $AutoValue_Server, build() throws unless all six
 * properties are set, and the three string properties reject null.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Server implements Parcelable {
  public abstract String getName();
  public abstract String getPop();
  public abstract String getIpAddress();
  public abstract boolean isMaintenance();
  public abstract long getScheduledMaintenance();
  public abstract boolean isExists();

  public static Builder builder() {
    return new $AutoValue_Server.Builder();
  }

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder name(String name);
    public abstract Builder pop(String pop);
    public abstract Builder ipAddress(String ipAddress);
    public abstract Builder maintenance(boolean maintenance);
    public abstract Builder scheduledMaintenance(long scheduledMaintenance);
    public abstract Builder exists(boolean exists);
    public abstract Server build();
  }
}
