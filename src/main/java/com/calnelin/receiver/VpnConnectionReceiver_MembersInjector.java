/*
 * Fills the iVpnSdk field of a VpnConnectionReceiver. injectMembers takes one IVpnSdk from its
 * provider on each call and hands it to the static setter, which writes the field directly.
 */
package com.calnelin.receiver;

import com.cyvano.vpn.sdk.IVpnSdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnConnectionReceiver_MembersInjector implements MembersInjector<VpnConnectionReceiver> {
  private final Provider<IVpnSdk> iVpnSdkProvider;

  public VpnConnectionReceiver_MembersInjector(Provider<IVpnSdk> iVpnSdkProvider) {
    this.iVpnSdkProvider = iVpnSdkProvider;
  }

  public static MembersInjector<VpnConnectionReceiver> create(
      Provider<IVpnSdk> iVpnSdkProvider) {
    return new VpnConnectionReceiver_MembersInjector(iVpnSdkProvider);
  }

  @Override
  public void injectMembers(VpnConnectionReceiver instance) {
    injectIVpnSdk(instance, iVpnSdkProvider.get());
  }

  public static void injectIVpnSdk(VpnConnectionReceiver instance, IVpnSdk iVpnSdk) {
    // Because the field is assigned directly, iVpnSdk on the receiver cannot be private or final.
    instance.iVpnSdk = iVpnSdk;
  }
}
