/*
 * Adds Parcel support to $AutoValue_Favorite. writeToParcel writes name, favoriteName and
 * protocol, and CREATOR reads them back into a new AutoValue_Favorite.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Favorite extends $AutoValue_Favorite {
  public static final Parcelable.Creator<AutoValue_Favorite> CREATOR
      = new Parcelable.Creator<AutoValue_Favorite>() {
    @Override
    public AutoValue_Favorite createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order exactly, two strings and then an int, so adding a
      // field means changing both places together.
      return new AutoValue_Favorite(
          in.readString(),
          in.readString(),
          in.readInt()
      );
    }
    @Override
    public AutoValue_Favorite[] newArray(int size) {
      return new AutoValue_Favorite[size];
    }
  };

  AutoValue_Favorite(
      String name,
      String favoriteName,
      int protocol
  ) {
    super(name, favoriteName, protocol);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getFavoriteName());
    dest.writeInt(getProtocol());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
