/*
 * Fixed ids from 0 to 12 that binding classes use to name a variable; 0 stands for all variables
 * at once. InnerBrLookup in DataBinderMapperImpl maps each id back to its name, so the two lists
 * must stay in step.
 */
package com.calnelin;

/**
 * Ids of the bindable variables of the app's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int strUpByteSpeed = 1;

  public static final int strDownByteSpeed = 2;

  public static final int itemType = 3;

  public static final int advance = 4;

  public static final int advanceListItem = 5;

  public static final int vpnPop = 6;

  public static final int strConnectedServerName = 7;

  public static final int verificationData = 8;

  public static final int vpnState = 9;

  public static final int isUserConnected = 10;

  public static final int isConnectedServer = 11;

  public static final int vpnConnectionInfo = 12;
}
