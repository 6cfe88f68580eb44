/*
 * Fills VpnSdk's fields from Dagger providers. create or the constructor stores one provider per
 * field, and injectMembers resolves each provider once and writes the value through a matching
 * static inject method. Those static methods can also be called alone with a value in hand. The
 * injector keeps no state besides the providers, so one instance can inject any number of VpnSdk
 * objects and asks every provider again each time.
 */
package com.cyvano.vpn.sdk;

import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.loadbalance.LoadBalance;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VpnSdk's thirteen @Inject fields. VpnSdk's methods read them, so none may run before
 * injectMembers (or the component's inject) has.
 */
public final class VpnSdk_MembersInjector implements MembersInjector<VpnSdk> {
  /**
   * There is one provider per field, named after the field it fills; authInfoProvider supplies an
   * AuthInfoEncryptionStore for the field authInfo.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<VpnRouter> vpnRouterProvider;

  private final Provider<UpdateAll> updateAllProvider;

  private final Provider<GetPops> getPopsProvider;

  private final Provider<GetServers> getServersProvider;

  private final Provider<GetProtocols> getProtocolsProvider;

  private final Provider<LoadBalance> loadBalanceProvider;

  private final Provider<AuthInfoEncryptionStore> authInfoProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<FetchIpGeo> fetchIpGeoProvider;

  private final Provider<GeoInfo> geoInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserLimitsService> userLimitsServiceProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so a provider that
   * fails to build shows up there.
   */
  public VpnSdk_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<VpnRouter> vpnRouterProvider,
      Provider<UpdateAll> updateAllProvider,
      Provider<GetPops> getPopsProvider,
      Provider<GetServers> getServersProvider,
      Provider<GetProtocols> getProtocolsProvider,
      Provider<LoadBalance> loadBalanceProvider,
      Provider<AuthInfoEncryptionStore> authInfoProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider,
      Provider<GeoInfo> geoInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserLimitsService> userLimitsServiceProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.vpnRouterProvider = vpnRouterProvider;
    this.updateAllProvider = updateAllProvider;
    this.getPopsProvider = getPopsProvider;
    this.getServersProvider = getServersProvider;
    this.getProtocolsProvider = getProtocolsProvider;
    this.loadBalanceProvider = loadBalanceProvider;
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
    this.geoInfoProvider = geoInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userLimitsServiceProvider = userLimitsServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it passes its arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<VpnSdk> create(Provider<Authenticator> authenticatorProvider,
      Provider<VpnRouter> vpnRouterProvider,
      Provider<UpdateAll> updateAllProvider,
      Provider<GetPops> getPopsProvider,
      Provider<GetServers> getServersProvider,
      Provider<GetProtocols> getProtocolsProvider,
      Provider<LoadBalance> loadBalanceProvider,
      Provider<AuthInfoEncryptionStore> authInfoProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider,
      Provider<GeoInfo> geoInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserLimitsService> userLimitsServiceProvider) {
    return new VpnSdk_MembersInjector(authenticatorProvider, vpnRouterProvider, updateAllProvider, getPopsProvider, getServersProvider, getProtocolsProvider, loadBalanceProvider, authInfoProvider, accountInfoProvider, fetchIpGeoProvider, geoInfoProvider, deviceInfoProvider, userLimitsServiceProvider);
  }

  @Override
  public void injectMembers(VpnSdk instance) {
    // Fields are written in the listed order, with one provider lookup each. If a provider throws,
    // the fields after it stay unset while the earlier ones keep their values.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectVpnRouter(instance, vpnRouterProvider.get());
    injectUpdateAll(instance, updateAllProvider.get());
    injectGetPops(instance, getPopsProvider.get());
    injectGetServers(instance, getServersProvider.get());
    injectGetProtocols(instance, getProtocolsProvider.get());
    injectLoadBalance(instance, loadBalanceProvider.get());
    injectAuthInfo(instance, authInfoProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectFetchIpGeo(instance, fetchIpGeoProvider.get());
    injectGeoInfo(instance, geoInfoProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    // Each injection asks every provider again, so whether two VpnSdk objects share, say, one
    // LoadBalance depends on how that provider was bound.
    injectUserLimitsService(instance, userLimitsServiceProvider.get());
  }

  /**
   * Writes the field directly, so VpnSdk's authenticator must not be private. The value is stored
   * as passed, null included.
   */
  public static void injectAuthenticator(VpnSdk instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectVpnRouter(VpnSdk instance, VpnRouter vpnRouter) {
    instance.vpnRouter = vpnRouter;
  }

  public static void injectUpdateAll(VpnSdk instance, UpdateAll updateAll) {
    instance.updateAll = updateAll;
  }

  public static void injectGetPops(VpnSdk instance, GetPops getPops) {
    instance.getPops = getPops;
  }

  public static void injectGetServers(VpnSdk instance, GetServers getServers) {
    instance.getServers = getServers;
  }

  public static void injectGetProtocols(VpnSdk instance, GetProtocols getProtocols) {
    instance.getProtocols = getProtocols;
  }

  public static void injectLoadBalance(VpnSdk instance, LoadBalance loadBalance) {
    instance.loadBalance = loadBalance;
  }

  public static void injectAuthInfo(VpnSdk instance, AuthInfoEncryptionStore authInfo) {
    instance.authInfo = authInfo;
  }

  public static void injectAccountInfo(VpnSdk instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectFetchIpGeo(VpnSdk instance, FetchIpGeo fetchIpGeo) {
    instance.fetchIpGeo = fetchIpGeo;
  }

  public static void injectGeoInfo(VpnSdk instance, GeoInfo geoInfo) {
    instance.geoInfo = geoInfo;
  }

  public static void injectDeviceInfo(VpnSdk instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * This comes last in injectMembers' order, so it is set only after all twelve earlier fields
   * have been.
   */
  public static void injectUserLimitsService(VpnSdk instance, UserLimitsService userLimitsService) {
    instance.userLimitsService = userLimitsService;
  }
}
