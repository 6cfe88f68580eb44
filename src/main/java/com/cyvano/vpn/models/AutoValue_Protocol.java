/*
 * Makes Protocol Parcelable: writeToParcel writes the nine fields in a fixed order and CREATOR
 * reads them back in that same order to rebuild the object. The two sequences must change
 * together, because a Parcel carries no field names. Booleans go over as int 1 or 0, and hostname
 * and remoteId are preceded by an int marker so that they can be null.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Protocol extends $AutoValue_Protocol {
  public static final Parcelable.Creator<AutoValue_Protocol> CREATOR
      = new Parcelable.Creator<AutoValue_Protocol>() {
    @Override
    public AutoValue_Protocol createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so the reads below happen in the order
      // the arguments are written and match writeToParcel step by step.
      return new AutoValue_Protocol(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }
    @Override
    public AutoValue_Protocol[] newArray(int size) {
      return new AutoValue_Protocol[size];
    }
  };

  AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord,
      String hostname, String remoteId
  ) {
    super(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getName());
    dest.writeString(getCipher());
    dest.writeInt(getPort());
    dest.writeString(getProtocol());
    // Only the value 1 is read back as true, matching the 1 or 0 written here.
    dest.writeInt(isScrambleEnabled() ? 1 : 0);
    dest.writeString(getScrambleWord());
    // A null hostname writes the marker 1 and no string; a non-null one writes 0 and then the
    // string, which is what the reader expects.
    if (getHostname() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getHostname());
    }
    if (getRemoteId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRemoteId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
