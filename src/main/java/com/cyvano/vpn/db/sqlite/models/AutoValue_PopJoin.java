/*
 * Makes a pop, its ping and a server count parcelable. writeToParcel writes them in that order and
 * CREATOR reads them back in the same order. The pop and ping travel as nested Parcelables, each
 * read with its own class's loader so its CREATOR can be found.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

final class AutoValue_PopJoin extends $AutoValue_PopJoin {
  public static final Parcelable.Creator<AutoValue_PopJoin> CREATOR
      = new Parcelable.Creator<AutoValue_PopJoin>() {
    @Override
    public AutoValue_PopJoin createFromParcel(Parcel in) {
      return new AutoValue_PopJoin(
          (Pop) in.readParcelable(Pop.class.getClassLoader()),
          (Ping) in.readParcelable(Ping.class.getClassLoader()),
          in.readInt()
      );
    }
    @Override
    public AutoValue_PopJoin[] newArray(int size) {
      return new AutoValue_PopJoin[size];
    }
  };

  AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount
  ) {
    super(pop, ping, serverCount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getPop(), flags);
    dest.writeParcelable(getPing(), flags);
    dest.writeInt(getServerCount());
  }

  @Override
  public int describeContents() {
    // Reports no file descriptors among the contents.
    return 0;
  }
}
