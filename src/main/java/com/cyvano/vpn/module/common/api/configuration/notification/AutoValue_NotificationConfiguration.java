/*
 * Gives $AutoValue_NotificationConfiguration Parcel support, so the notification id and its
 * Notification can cross a Parcel together.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of $AutoValue_NotificationConfiguration: the id, then the notification.
 */
final class AutoValue_NotificationConfiguration extends $AutoValue_NotificationConfiguration {
  public static final Parcelable.Creator<AutoValue_NotificationConfiguration> CREATOR = new Parcelable.Creator<AutoValue_NotificationConfiguration>() {
    @Override
    public AutoValue_NotificationConfiguration createFromParcel(Parcel in) {
      // The Notification is read with the class loader of its own class, and the two fields must
      // be read in the order writeToParcel writes them.
      return new AutoValue_NotificationConfiguration(
          in.readInt(),
          (Notification) in.readParcelable(Notification.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_NotificationConfiguration[] newArray(int size) {
      return new AutoValue_NotificationConfiguration[size];
    }
  };

  AutoValue_NotificationConfiguration(int notificationId, Notification notification) {
    super(notificationId, notification);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getNotificationId());
    // The caller's flags are passed on, so the nested Notification is written under the same
    // parcel flags.
    dest.writeParcelable(getNotification(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
