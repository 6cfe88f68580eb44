package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;

/**
 * A notification and the id it is shown under.
 */
public interface INotificationConfiguration {
  int getNotificationId();

  Notification getNotification();
}
