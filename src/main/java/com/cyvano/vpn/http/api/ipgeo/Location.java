/*
 * LoganSquare fills the four package-private fields from JSON keys matching their names, using the
 * public no-argument constructor; the getters only read them. For parcelling, writeToParcel writes
 * city, country code, latitude and longitude in that order. The private constructor, which CREATOR
 * calls, reads them back in the same order.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Location part of an IP geo response.
 */
@JsonObject
public class Location implements Parcelable {
    @JsonField String city;
    @JsonField String countryCode;
    @JsonField double latitude;
    @JsonField double longitude;

    public Location() {
    }

    private Location(Parcel source) {
        city = source.readString();
        countryCode = source.readString();
        latitude = source.readDouble();
        longitude = source.readDouble();
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Changing this order without changing the constructor's reads misassigns values, and the
        // two doubles would swap without any error.
        out.writeString(city);
        out.writeString(countryCode);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
