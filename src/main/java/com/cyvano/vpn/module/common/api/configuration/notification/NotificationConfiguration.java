/*
 * Abstract notification settings holding an int id and an android.app.Notification. It implements
 * both INotificationConfiguration and Parcelable, so the same object can be read through the
 * interface and written into a Parcel. builder() returns
 * $AutoValue_NotificationConfiguration.Builder.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcelable;

/**
 * Immutable, parcelable notification settings, built with {@link #builder()}.
 */
public abstract class NotificationConfiguration implements INotificationConfiguration, Parcelable {
  @Override public abstract int getNotificationId();

  @Override public abstract Notification getNotification();

  public static Builder builder() {
    return new $AutoValue_NotificationConfiguration.Builder();
  }

  public abstract static class Builder {
    public abstract Builder notificationId(int notificationId);

    public abstract Builder notification(Notification notification);

    public abstract NotificationConfiguration build();
  }
}
