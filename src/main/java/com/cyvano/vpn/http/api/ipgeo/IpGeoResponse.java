/*
 * Holds an IP address and its Location, filled either through setters or by LoganSquare from JSON
 * fields, and moved between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must read and write the same fields in the same order, string first and then
 * the nested Location.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IP address and its location as returned by the IP geo service
 */
@JsonObject
public class IpGeoResponse implements Parcelable {
    @JsonField
    private String ip;
    @JsonField
    private Location location;

    /**
     * Leaves both fields null until the setters or JSON mapping fill them.
     */
    public IpGeoResponse() {
    }

    private IpGeoResponse(Parcel source) {
        ip = source.readString();
        // Location's own class loader is passed so the nested Parcelable can be found when
        // unparcelling.
        location = source.readParcelable(Location.class.getClassLoader());
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ip);
        // The caller's flags are passed on to the nested Location, and the write order must match
        // the reading constructor.
        out.writeParcelable(location, flags);
    }

    public static final Parcelable.Creator<IpGeoResponse> CREATOR = new Parcelable.Creator<IpGeoResponse>() {
        @Override
        public IpGeoResponse createFromParcel(Parcel source) {
            return new IpGeoResponse(source);
        }

        @Override
        public IpGeoResponse[] newArray(int size) {
            return new IpGeoResponse[size];
        }
    };
}
