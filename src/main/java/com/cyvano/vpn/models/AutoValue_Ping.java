/*
 * Parcel support for $AutoValue_Ping: writeToParcel writes the name and then the ping int, and
 * CREATOR rebuilds an AutoValue_Ping from them.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Ping extends $AutoValue_Ping {
  public static final Parcelable.Creator<AutoValue_Ping> CREATOR
      = new Parcelable.Creator<AutoValue_Ping>() {
    @Override
    public AutoValue_Ping createFromParcel(Parcel in) {
      // The read order, string then int, must match the write order below.
      return new AutoValue_Ping(
          in.readString(),
          in.readInt()
      );
    }
    @Override
    public AutoValue_Ping[] newArray(int size) {
      return new AutoValue_Ping[size];
    }
  };

  AutoValue_Ping(
      String name,
      int ping
  ) {
    super(name, ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeInt(getPing());
  }

  @Override
  public int describeContents() {
    // Zero means the contents carry no file descriptors.
    return 0;
  }
}
