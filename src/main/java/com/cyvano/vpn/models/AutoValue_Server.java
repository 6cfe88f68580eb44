/*
 * Parcel support for $AutoValue_Server: three strings, the maintenance flag, the
 * scheduledMaintenance long and the exists flag pass through a Parcel in a fixed order.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Server extends $AutoValue_Server {
  public static final Parcelable.Creator<AutoValue_Server> CREATOR
      = new Parcelable.Creator<AutoValue_Server>() {
    @Override
    public AutoValue_Server createFromParcel(Parcel in) {
      return new AutoValue_Server(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readLong(),
          in.readInt() == 1
      );
    }
    @Override
    public AutoValue_Server[] newArray(int size) {
      return new AutoValue_Server[size];
    }
  };

  AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists
  ) {
    super(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getPop());
    dest.writeString(getIpAddress());
    // Written as 1 for true and 0 for false, to match the reads in CREATOR.
    dest.writeInt(isMaintenance() ? 1 : 0);
    dest.writeLong(getScheduledMaintenance());
    dest.writeInt(isExists() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
