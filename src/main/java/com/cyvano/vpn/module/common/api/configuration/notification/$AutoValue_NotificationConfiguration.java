/*
 * Immutable pairing of an integer notification id with an Android Notification, with equality and
 * hashing based on both values. The class is abstract. Its nested Builder insists that both values
 * are supplied, and build then hands them to AutoValue_NotificationConfiguration.
 */
package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;

abstract class $AutoValue_NotificationConfiguration extends NotificationConfiguration {

  private final int notificationId;
  private final Notification notification;

  $AutoValue_NotificationConfiguration(
      int notificationId,
      Notification notification) {
    this.notificationId = notificationId;
    // notification must be non-null, so equals and hashCode can call methods on it directly.
    // notificationId is a primitive and needs no check.
    if (notification == null) {
      throw new NullPointerException("Null notification");
    }
    this.notification = notification;
  }

  @Override
  public int getNotificationId() {
    return notificationId;
  }

  @Override
  public Notification getNotification() {
    return notification;
  }

  @Override
  public String toString() {
    return "NotificationConfiguration{"
        + "notificationId=" + notificationId + ", "
        + "notification=" + notification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any NotificationConfiguration through its getters, so the id is compared as
    // an int and the notification through its own equals.
    if (o instanceof NotificationConfiguration) {
      NotificationConfiguration that = (NotificationConfiguration) o;
      return (this.notificationId == that.getNotificationId())
           && (this.notification.equals(that.getNotification()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The id is XOR-ed in as its raw int value. For id 0, h is 1000003 after this step.
    int h = 1;
    h *= 1000003;
    h ^= this.notificationId;
    h *= 1000003;
    h ^= this.notification.hashCode();
    return h;
  }

  static final class Builder extends NotificationConfiguration.Builder {
    /**
     * Held as a boxed Integer so that an unset id (null) can be told apart from an explicitly set
     * 0.
     */
    private Integer notificationId;
    private Notification notification;
    Builder() {
    }
    @Override
    public NotificationConfiguration.Builder notificationId(int notificationId) {
      this.notificationId = notificationId;
      return this;
    }
    @Override
    public NotificationConfiguration.Builder notification(Notification notification) {
      if (notification == null) {
        throw new NullPointerException("Null notification");
      }
      this.notification = notification;
      return this;
    }
    @Override
    public NotificationConfiguration build() {
      // If neither value was set, the message is "Missing required properties: notificationId
      // notification".
      String missing = "";
      if (this.notificationId == null) {
        missing += " notificationId";
      }
      if (this.notification == null) {
        missing += " notification";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationConfiguration(
          this.notificationId,
          this.notification);
    }
  }

}
