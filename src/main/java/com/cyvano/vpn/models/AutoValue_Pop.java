/*
 * Parcel support for $AutoValue_Pop. writeToParcel writes four strings (name, city, country,
 * country code) and two doubles (latitude, longitude), and CREATOR reads them back.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Pop extends $AutoValue_Pop {
  public static final Parcelable.Creator<AutoValue_Pop> CREATOR
      = new Parcelable.Creator<AutoValue_Pop>() {
    @Override
    public AutoValue_Pop createFromParcel(Parcel in) {
      // The reads are positional: the four strings, and latitude before longitude, must come in
      // writeToParcel's order, or values land in the wrong fields without any error.
      return new AutoValue_Pop(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readDouble(),
          in.readDouble()
      );
    }
    @Override
    public AutoValue_Pop[] newArray(int size) {
      return new AutoValue_Pop[size];
    }
  };

  AutoValue_Pop(
      String name,
      String city,
      String country,
      String countryCode,
      double latitude,
      double longitude
  ) {
    super(name, city, country, countryCode, latitude, longitude);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getCity());
    dest.writeString(getCountry());
    dest.writeString(getCountryCode());
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
