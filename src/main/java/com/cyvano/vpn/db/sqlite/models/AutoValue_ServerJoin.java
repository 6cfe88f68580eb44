/*
 * Makes a server, its average capacity and its ping parcelable, writing them in that order and
 * reading them back in the same order through CREATOR. The int sits between the two nested
 * Parcelables, so moving a write without moving the matching read shifts every later value.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

final class AutoValue_ServerJoin extends $AutoValue_ServerJoin {
  public static final Parcelable.Creator<AutoValue_ServerJoin> CREATOR
      = new Parcelable.Creator<AutoValue_ServerJoin>() {
    @Override
    public AutoValue_ServerJoin createFromParcel(Parcel in) {
      // Each nested object is read with its own class's loader so its CREATOR resolves.
      return new AutoValue_ServerJoin(
          (Server) in.readParcelable(Server.class.getClassLoader()),
          in.readInt(),
          (Ping) in.readParcelable(Ping.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_ServerJoin[] newArray(int size) {
      return new AutoValue_ServerJoin[size];
    }
  };

  AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping
  ) {
    super(server, capacityAverage, ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getServer(), flags);
    dest.writeInt(getCapacityAverage());
    dest.writeParcelable(getPing(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
