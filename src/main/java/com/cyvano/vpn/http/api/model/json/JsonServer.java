/*
 * Describes one server as read from JSON and passed as a Parcelable. It exposes name, pop,
 * address, maintenance state and existence through the Server type it extends, and adds city,
 * country, coordinates and a nested list of JsonProtocol. The Parcel constructor and writeToParcel
 * copy the fields in one matching order, with the protocols written last as a typed list.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Server;

import java.util.List;

@JsonObject
public class JsonServer extends Server {
    @JsonField
    String name;
    @JsonField
    String pop;
    @JsonField
    String ipAddress;
    @JsonField
    String city;
    @JsonField
    String country;
    @JsonField
    boolean maintenance;
    @JsonField
    long scheduledMaintenance;
    @JsonField
    List<JsonProtocol> protocols;
    @JsonField
    boolean exists;
    @JsonField
    double latitude;
    @JsonField
    double longitude;

    public JsonServer() {
        // exists defaults to true, so a server whose JSON omits that key is treated as existing.
        exists = true;
    }

    @Override
    public Server.Builder toBuilder() {
        return Server.builder();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPop() {
        return pop;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public boolean isMaintenance() {
        return maintenance;
    }

    @Override
    public long getScheduledMaintenance() {
        return scheduledMaintenance;
    }

    @Override
    public boolean isExists() {
        return exists;
    }

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Reads in the same order that writeToParcel writes. The protocol list comes last and is
     * rebuilt element by element through JsonProtocol.CREATOR, so any change to JsonProtocol's
     * parcel layout also affects servers.
     */
    protected JsonServer(Parcel in) {
        name = in.readString();
        pop = in.readString();
        ipAddress = in.readString();
        city = in.readString();
        country = in.readString();
        maintenance = in.readByte() != 0;
        scheduledMaintenance = in.readLong();
        exists = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        protocols = in.createTypedArrayList(JsonProtocol.CREATOR);
    }

    public static final Parcelable.Creator<JsonServer> CREATOR = new Parcelable.Creator<JsonServer>() {
        @Override
        public JsonServer createFromParcel(Parcel in) {
            return new JsonServer(in);
        }

        @Override
        public JsonServer[] newArray(int size) {
            return new JsonServer[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pop);
        dest.writeString(ipAddress);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeByte((byte) (maintenance ? 1 : 0));
        dest.writeLong(scheduledMaintenance);
        dest.writeByte((byte) (exists ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // For a null list, writeTypedList writes a marker that createTypedArrayList reads back as
        // null, so a server without protocols round-trips as null rather than as an empty list.
        dest.writeTypedList(protocols);
    }
}
