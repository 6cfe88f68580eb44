/*
 * Declares a Parcelable location with a name, country, city, country code and double latitude and
 * longitude. builder() returns a fresh $AutoValue_Pop.Builder on each call, so callers never share
 * one; each setter returns the builder for chaining, and build() gives the Pop.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Pop implements Parcelable {
  public abstract String getName();
  public abstract String getCountry();
  public abstract String getCity();
  public abstract String getCountryCode();
  public abstract double getLatitude();
  public abstract double getLongitude();

  public static Builder builder() {
    return new $AutoValue_Pop.Builder();
  }

  public abstract static class Builder {
    public abstract Builder name(String name);
    public abstract Builder country(String country);
    public abstract Builder city(String city);
    public abstract Builder countryCode(String countryCode);
    public abstract Builder latitude(double latitude);
    public abstract Builder longitude(double longitude);
    public abstract Pop build();
  }
}
