/*
 * Describes one connection protocol entry read from JSON and passed between Android components as
 * a Parcelable, exposing its values through the getters of the Protocol type it extends. JSON
 * parsing fills the fields directly. The Parcel constructor and writeToParcel copy them in one
 * fixed order and carry the boolean as a single byte.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Protocol;

@JsonObject
public class JsonProtocol extends Protocol {
    @JsonField
    int id;
    @JsonField
    String name;
    @JsonField
    String cipher;
    @JsonField
    int port;
    @JsonField
    String protocol;
    @JsonField
    boolean scrambleEnabled;
    @JsonField
    String scrambleWord;
    @JsonField
    int capacity;
    @JsonField
    String hostname;
    @JsonField
    String remoteId;

    /**
     * An object whose JSON lacks the hostname or remoteId key returns an empty string from that
     * getter instead of null. The other strings still start as null.
     */
    public JsonProtocol() {
        hostname = "";
        remoteId = "";
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCipher() {
        return cipher;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public boolean isScrambleEnabled() {
        return scrambleEnabled;
    }

    @Override
    public String getScrambleWord() {
        return scrambleWord;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public String getHostname() {
        return hostname;
    }

    @Override
    public String getRemoteId() {
        return remoteId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: id, capacity, name, cipher,
     * port, protocol, scramble flag, scramble word, hostname, remoteId. Adding or moving a field
     * on only one side shifts every later read.
     */
    protected JsonProtocol(Parcel in) {
        id = in.readInt();
        capacity = in.readInt();
        name = in.readString();
        cipher = in.readString();
        port = in.readInt();
        protocol = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        scrambleEnabled = in.readByte() != 0;
        scrambleWord = in.readString();
        hostname = in.readString();
        remoteId = in.readString();
    }

    /**
     * Parcel readers use this, including JsonServer when it rebuilds its protocol list. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<JsonProtocol> CREATOR = new Parcelable.Creator<JsonProtocol>() {
        @Override
        public JsonProtocol createFromParcel(Parcel in) {
            return new JsonProtocol(in);
        }

        @Override
        public JsonProtocol[] newArray(int size) {
            return new JsonProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(capacity);
        dest.writeString(name);
        dest.writeString(cipher);
        dest.writeInt(port);
        dest.writeString(protocol);
        dest.writeByte((byte) (scrambleEnabled ? 1 : 0));
        dest.writeString(scrambleWord);
        dest.writeString(hostname);
        dest.writeString(remoteId);
    }
}
