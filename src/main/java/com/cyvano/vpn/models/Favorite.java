/*
 * Declares a Parcelable favorite with a name, a favorite name and an int protocol; builder()
 * returns a new $AutoValue_Favorite.Builder whose build() gives the Favorite.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Favorite implements Parcelable {
  public abstract String getName();
  public abstract String getFavoriteName();
  public abstract int getProtocol();

  public static Builder builder() {
    return new $AutoValue_Favorite.Builder();
  }

  public abstract static class Builder {
    public abstract Builder name(String name);
    public abstract Builder favoriteName(String favoriteName);
    public abstract Builder protocol(int protocol);
    public abstract Favorite build();
  }
}
