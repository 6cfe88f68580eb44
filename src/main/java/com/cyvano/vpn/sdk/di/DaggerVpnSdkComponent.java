/*
 * Wires the VPN SDK's objects together and hands them to a VpnSdk by field injection. The Builder
 * supplies three modules and fills in a default for any not set. The constructor keeps them, and
 * initialize() fills the Provider fields in dependency order. Some of those providers are wrapped
 * in DoubleCheck, so each of those yields one shared instance for the component's lifetime.
 * inject() reads those providers and also calls private get methods that build a fresh object tree
 * on every call, reusing only the cached pieces such as the OkHttpClient, SharedPreferences and
 * GetDatabase.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.MigrationManager;
import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.ApiRequest_Factory;
import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.GetConfiguration_Factory;
import com.cyvano.http.api.RequestExecutorFunction;
import com.cyvano.http.api.RequestExecutorFunction_Factory;
import com.cyvano.http.api.ResponseFunction;
import com.cyvano.http.connectivity.INetworkStateProvider;
import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.core.VpnRouter_Factory;
import com.cyvano.vpn.core.VpnStatusManager;
import com.cyvano.vpn.core.VpnStatusManager_Factory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory_Factory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.core.connection.VpnGeoManager_Factory;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao_Factory;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.error.LoginErrorFunction_Factory;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo_Factory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.api.login.Authenticator_Factory;
import com.cyvano.vpn.http.api.login.LoginRequestManager;
import com.cyvano.vpn.http.api.login.LoginRequestManager_Factory;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction_Factory;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.di.VpnApiModule;
import com.cyvano.vpn.http.di.VpnApiModule_ProvideAuthRequestExecutorFunctionFactory;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction;
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction_Factory;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetPops_Factory;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.get.GetServers_Factory;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StoreCapacity_Factory;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StorePops_Factory;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreProtocols_Factory;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.store.StoreServers_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdatePops;
import com.cyvano.vpn.http.interactor.update.UpdatePops_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.loadbalance.LoadBalance;
import com.cyvano.vpn.loadbalance.PopToDistanceFunction;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.VpnSdk_MembersInjector;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.store.AccountInfoStore;
import com.cyvano.vpn.sdk.store.AccountInfoStore_Factory;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore_Factory;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;
import com.cyvano.vpn.sdk.store.DeviceInfoStore_Factory;
import com.cyvano.vpn.sdk.store.GeoInfoStore;
import com.cyvano.vpn.sdk.store.GeoInfoStore_Factory;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Besides the static factories, its one public operation is inject(VpnSdk), which is safe to call
 * only after the constructor has finished initialize().
 */
public final class DaggerVpnSdkComponent implements VpnSdkComponent {
  /**
   * Provider fields are assigned only in initialize() and never reassigned, so every
   * DoubleCheck-wrapped one keeps its cached object across all later inject() calls.
   */
  private Provider<AccountInfoStore> accountInfoStoreProvider;

  private Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

  private Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<DeviceInfoStore> deviceInfoStoreProvider;

  private Provider<FetchIpGeo> fetchIpGeoProvider;

  private Provider<GeoInfoStore> geoInfoStoreProvider;

  /**
   * Wraps the VPN API configuration; used by loginRequestManagerProvider.
   */
  private Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  /**
   * A second GetConfiguration provider, this one over the IP-geo configuration, feeding
   * fetchIpGeoProvider; the two differ only in the configuration type they carry.
   */
  private Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider2;

  private Provider<GetPops> getPopsProvider;

  private Provider<GetProtocols> getProtocolsProvider;

  private Provider<GetServers> getServersProvider;

  private Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  private Provider<LoginRequestManager> loginRequestManagerProvider;

  private Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

  private Provider<PopJoinDao> popJoinDaoProvider;

  private Provider<AccountInfo> provideAccountInfoProvider;

  /**
   * Holds the SdkConfig, not the VpnApiConfiguration; only the user-limits getters read it, which
   * is why initialize() can assign it last.
   */
  private Provider<SdkConfig> provideApiConfigurationProvider;

  private Provider<AuthInfo> provideAuthInfoProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IDatabase> provideDatabaseProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<GeoInfo> provideGeoInfoProvider;

  /**
   * The single cached GetDatabase that every DAO-based getter and store/update factory shares, so
   * they all work against the same database handle.
   */
  private Provider<GetDatabase> provideGetDatabaseProvider;

  private Provider<IpGeoConfiguration> provideIpGeoConfigurationProvider;

  private Provider<MigrationManager> provideMigrationManagerProvider;

  private Provider<INetworkStateProvider> provideNetworkStateProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<ResponseFunction> provideResponseFunctionProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<VpnApiConfiguration> provideVpnApiConfigurationProvider;

  private Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private Provider<ServerJoinDao> serverJoinDaoProvider;

  private Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private Provider<StoreCapacity> storeCapacityProvider;

  private Provider<StorePops> storePopsProvider;

  private Provider<StoreProtocols> storeProtocolsProvider;

  private Provider<StoreServers> storeServersProvider;

  private Provider<UpdateCapacity> updateCapacityProvider;

  private Provider<UpdatePops> updatePopsProvider;

  private Provider<UpdateProtocols> updateProtocolsProvider;

  private Provider<UpdateServers> updateServersProvider;

  private Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private Provider<VpnGeoManager> vpnGeoManagerProvider;

  private Provider<VpnRouter> vpnRouterProvider;

  private Provider<VpnStatusManager> vpnStatusManagerProvider;

  /**
   * The modules are kept after initialize() because the private get methods call their provide
   * methods directly on each use instead of going through cached providers.
   */
  private final VpnSdkModule vpnSdkModule;

  private final VpnApiModule vpnApiModule;

  private final VpnSdkLimitsModule vpnSdkLimitsModule;

  /**
   * The module fields must be set before initialize() and before any private getter runs, since
   * both read them; initialize() is passed the same three objects.
   */
  private DaggerVpnSdkComponent(VpnSdkModule vpnSdkModule, VpnApiModule vpnApiModule, VpnSdkLimitsModule vpnSdkLimitsModule) {
    this.vpnSdkModule = vpnSdkModule;
    this.vpnApiModule = vpnApiModule;
    this.vpnSdkLimitsModule = vpnSdkLimitsModule;
    initialize(vpnSdkModule, vpnApiModule, vpnSdkLimitsModule);
  }

  /**
   * The builder lets callers supply their own modules; any left unset get a default instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so all three modules are default instances.
   */
  public static VpnSdkComponent create() {
    return builder().build();
  }

  /**
   * Builds a new GetConfiguration on each call, but every one wraps the same cached
   * VpnApiConfiguration, because provideVpnApiConfigurationProvider is DoubleCheck-wrapped.
   */
  private GetConfiguration<VpnApiConfiguration> getGetConfigurationOfVpnApiConfiguration() {
    return GetConfiguration_Factory.newInstance(provideVpnApiConfigurationProvider.get());
  }

  /**
   * Asks the module for a network-state provider on every call, passing the module's context;
   * nothing here caches the result, unlike the memoized providers.
   */
  private INetworkStateProvider getINetworkStateProvider() {
    return VpnSdkModule_ProvideNetworkStateProviderFactory.provideNetworkStateProvider(vpnSdkModule, VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule));
  }

  /**
   * Each call creates a new executor, but all of them share one OkHttpClient. For example, one
   * getUpdateAll() creates six of these executors through its FetchProtocols and FetchServers
   * instances, all on the same client.
   */
  private RequestExecutorFunction getRequestExecutorFunction() {
    return new RequestExecutorFunction(provideOkHttpProvider.get(), getINetworkStateProvider());
  }

  /**
   * A new store on each call, backed by the one cached SharedPreferences, so separate stores see
   * the same persisted values.
   */
  private AuthInfoEncryptionStore getAuthInfoEncryptionStore() {
    return new AuthInfoEncryptionStore(provideSharedPreferencesProvider.get());
  }

  /**
   * The module turns the encryption store into the AuthInfo that authenticated requests and the
   * user-limits gateway receive.
   */
  private AuthInfo getAuthInfo() {
    return VpnSdkModule_ProvideAuthInfoFactory.provideAuthInfo(vpnSdkModule, getAuthInfoEncryptionStore());
  }

  /**
   * Pairs a plain request executor with AuthInfo; this is the step that separates authenticated
   * calls from the plain ones made by getApiRequestOfResponseError().
   */
  private VpnAuthRequestExecutorFunction getVpnAuthRequestExecutorFunction() {
    return new VpnAuthRequestExecutorFunction(getRequestExecutorFunction(), getAuthInfo());
  }

  /**
   * The only place vpnApiModule is used: it turns the VPN-specific authenticated executor into the
   * generic AuthRequestExecutorFunction.
   */
  private AuthRequestExecutorFunction getAuthRequestExecutorFunction() {
    return VpnApiModule_ProvideAuthRequestExecutorFunctionFactory.provideAuthRequestExecutorFunction(vpnApiModule, getVpnAuthRequestExecutorFunction());
  }

  /**
   * Authenticated request type used by FetchProtocols and FetchServers, combining the
   * authenticated executor with the module's response function.
   */
  private ApiAuthRequest<ResponseError> getApiAuthRequestOfResponseError() {
    return new ApiAuthRequest<>(getAuthRequestExecutorFunction(), VpnSdkModule_ProvideResponseFunctionFactory.provideResponseFunction(vpnSdkModule));
  }

  /**
   * Same configuration and request chain as getFetchServers(); the two differ only in their error
   * function.
   */
  private FetchProtocols getFetchProtocols() {
    return new FetchProtocols(getGetConfigurationOfVpnApiConfiguration(), getApiAuthRequestOfResponseError(), new ProtocolErrorFunction());
  }

  private FetchServers getFetchServers() {
    return new FetchServers(getGetConfigurationOfVpnApiConfiguration(), getApiAuthRequestOfResponseError(), new ServerErrorFunction());
  }

  /**
   * The four update interactors are passed as DoubleCheck.lazy wrappers, so none is built until
   * UpdateDatabase first asks for it, and each is then kept for that UpdateDatabase. Each call
   * makes new wrappers, so different UpdateDatabase instances never share them.
   */
  private UpdateDatabase getUpdateDatabase() {
    return new UpdateDatabase(DoubleCheck.lazy(updateServersProvider), DoubleCheck.lazy(updatePopsProvider), DoubleCheck.lazy(updateProtocolsProvider), DoubleCheck.lazy(updateCapacityProvider));
  }

  /**
   * Every call builds its own UpdateDatabase, so callers of this method never share update state.
   */
  private UpdateAllFunction getUpdateAllFunction() {
    return new UpdateAllFunction(getUpdateDatabase());
  }

  /**
   * Combines a protocol fetch, a server fetch and the update-all step into one function.
   */
  private ApiUpdateFunction getApiUpdateFunction() {
    return new ApiUpdateFunction(getFetchProtocols(), getFetchServers(), getUpdateAllFunction());
  }

  private ApiUpdateServersFunction getApiUpdateServersFunction() {
    return new ApiUpdateServersFunction(getFetchServers(), getUpdateDatabase());
  }

  private ApiUpdateProtocolsFunction getApiUpdateProtocolsFunction() {
    return new ApiUpdateProtocolsFunction(getFetchProtocols(), getUpdateDatabase());
  }

  /**
   * Takes the same three kinds of parts as getApiUpdateFunction(), but each call builds a separate
   * set of instances.
   */
  private UpdateAllIfEmptyFunction getUpdateAllIfEmptyFunction() {
    return new UpdateAllIfEmptyFunction(getFetchProtocols(), getFetchServers(), getUpdateAllFunction());
  }

  /**
   * The module builds the seed function from the context and an update-all function.
   */
  private SeedDatabaseFunction getSeedDatabaseFunction() {
    return VpnSdkModule_ProvideSeedDatabaseFactory.provideSeedDatabase(vpnSdkModule, VpnSdkModule_ProvideContextFactory.provideContext(vpnSdkModule), getUpdateAllFunction());
  }

  private DeviceInfoStore getDeviceInfoStore() {
    return new DeviceInfoStore(provideSharedPreferencesProvider.get());
  }

  /**
   * The module receives a DeviceInfoStore built on the shared preferences, not the cached
   * DeviceInfo from provideDeviceInfoProvider.
   */
  private PopCountryNameUpdateFunction getPopCountryNameUpdateFunction() {
    return VpnSdkModule_ProvidePopCountryNameUpdateFactory.providePopCountryNameUpdate(vpnSdkModule, getDeviceInfoStore());
  }

  /**
   * Assembles the full update graph. One call builds FetchProtocols three times, FetchServers
   * three times and UpdateDatabase five times: three through getUpdateAllFunction() and one each
   * through the server and protocol update functions. Only GetDatabase, SharedPreferences and the
   * OkHttpClient are shared among them.
   */
  private UpdateAll getUpdateAll() {
    return new UpdateAll(provideGetDatabaseProvider.get(), getApiUpdateFunction(), getApiUpdateServersFunction(), getApiUpdateProtocolsFunction(), getUpdateAllIfEmptyFunction(), getSeedDatabaseFunction(), getPopCountryNameUpdateFunction());
  }

  /**
   * A new PopDao and join DAO on each call; unlike popJoinDaoProvider, nothing is cached here.
   */
  private PopJoinDao getPopJoinDao() {
    return new PopJoinDao(new PopDao());
  }

  private GetPops getGetPops() {
    return new GetPops(provideGetDatabaseProvider.get(), getPopJoinDao());
  }

  private ServerJoinDao getServerJoinDao() {
    return new ServerJoinDao(new ServerDao());
  }

  /**
   * The ServerJoinDao wraps its own ServerDao, and GetServers receives a second, separate
   * ServerDao instance.
   */
  private GetServers getGetServers() {
    return new GetServers(provideGetDatabaseProvider.get(), getServerJoinDao(), new ServerDao());
  }

  /**
   * Built through the factory's newInstance with a fresh ProtocolDao and the shared GetDatabase.
   */
  private GetProtocols getGetProtocols() {
    return GetProtocols_Factory.newInstance(provideGetDatabaseProvider.get(), new ProtocolDao());
  }

  private GeoInfoStore getGeoInfoStore() {
    return new GeoInfoStore(provideSharedPreferencesProvider.get());
  }

  /**
   * Called three times during one inject(): for PopToDistanceFunction, for IpGeoUpdateFunction
   * inside FetchIpGeo, and for the injected GeoInfo. Each call yields its own GeoInfo over the
   * same SharedPreferences.
   */
  private GeoInfo getGeoInfo() {
    return VpnSdkModule_ProvideGeoInfoFactory.provideGeoInfo(vpnSdkModule, getGeoInfoStore());
  }

  private PopToDistanceFunction getPopToDistanceFunction() {
    return new PopToDistanceFunction(getGeoInfo());
  }

  /**
   * Load balancing gets its own server and pop readers plus a distance function built on GeoInfo.
   */
  private LoadBalance getLoadBalance() {
    return new LoadBalance(getGetServers(), getGetPops(), getPopToDistanceFunction());
  }

  private AccountInfoStore getAccountInfoStore() {
    return new AccountInfoStore(provideSharedPreferencesProvider.get());
  }

  /**
   * The module wraps a preferences-backed store into the AccountInfo that is injected into VpnSdk.
   */
  private AccountInfo getAccountInfo() {
    return VpnSdkModule_ProvideAccountInfoFactory.provideAccountInfo(vpnSdkModule, getAccountInfoStore());
  }

  /**
   * Mirrors getGetConfigurationOfVpnApiConfiguration() but wraps the cached IP-geo configuration.
   */
  private GetConfiguration<IpGeoConfiguration> getGetConfigurationOfIpGeoConfiguration() {
    return GetConfiguration_Factory.newInstance(provideIpGeoConfigurationProvider.get());
  }

  /**
   * Unauthenticated request: it uses the plain executor without AuthInfo, unlike
   * getApiAuthRequestOfResponseError().
   */
  private ApiRequest<ResponseError> getApiRequestOfResponseError() {
    return new ApiRequest<>(getRequestExecutorFunction(), VpnSdkModule_ProvideResponseFunctionFactory.provideResponseFunction(vpnSdkModule));
  }

  private IpGeoUpdateFunction getIpGeoUpdateFunction() {
    return new IpGeoUpdateFunction(getGeoInfo());
  }

  /**
   * Combines the IP-geo configuration, a plain request and an update function built on GeoInfo.
   */
  private FetchIpGeo getFetchIpGeo() {
    return new FetchIpGeo(getGetConfigurationOfIpGeoConfiguration(), getApiRequestOfResponseError(), getIpGeoUpdateFunction());
  }

  /**
   * The data source is built from the cached SdkConfig.
   */
  private UserLimitsDataSource getUserLimitsDataSource() {
    return VpnSdkLimitsModule_ProvidesUserLimitsDataSourceFactory.providesUserLimitsDataSource(vpnSdkLimitsModule, provideApiConfigurationProvider.get());
  }

  /**
   * The gateway needs the data source, a Gson from the limits module, AuthInfo and the same cached
   * SdkConfig, so both SdkConfig reads return one object.
   */
  private ExternalUserLimitsGateway getExternalUserLimitsGateway() {
    return VpnSdkLimitsModule_ProvidesExternalUserLimitsGatewayFactory.providesExternalUserLimitsGateway(vpnSdkLimitsModule, getUserLimitsDataSource(), VpnSdkLimitsModule_ProvidesDefaultGsonFactory.providesDefaultGson(vpnSdkLimitsModule), getAuthInfo(), provideApiConfigurationProvider.get());
  }

  /**
   * End of the user-limits chain: service over gateway over data source.
   */
  private UserLimitsService getUserLimitsService() {
    return VpnSdkLimitsModule_ProvidesUserLimitsServiceFactory.providesUserLimitsService(vpnSdkLimitsModule, getExternalUserLimitsGateway());
  }

  /**
   * Each provider must be assigned before any later factory takes it as an argument, because
   * factories keep the provider reference they are given. Moving a line above one of its inputs
   * would hand that factory a null provider.
   */
  private void initialize(VpnSdkModule sdkModule, VpnApiModule apiModule, VpnSdkLimitsModule limitsModule) {
    this.provideVpnApiConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideVpnApiConfigurationFactory.create(sdkModule));
    this.getConfigurationProvider = GetConfiguration_Factory.create(provideVpnApiConfigurationProvider);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(VpnSdkModule_ProvideSharedPreferencesFactory.create(sdkModule));
    this.deviceInfoStoreProvider = DeviceInfoStore_Factory.create(provideSharedPreferencesProvider);
    this.provideDeviceInfoProvider = DoubleCheck.provider(VpnSdkModule_ProvideDeviceInfoFactory.create(sdkModule, deviceInfoStoreProvider));
    this.loginRequestManagerProvider = LoginRequestManager_Factory.create(getConfigurationProvider, provideDeviceInfoProvider);
    // The HTTP client depends on the VPN API configuration provider, so both are cached and every
    // request executor reuses one client.
    this.provideOkHttpProvider = DoubleCheck.provider(VpnSdkModule_ProvideOkHttpFactory.create(sdkModule, provideVpnApiConfigurationProvider));
    // Not DoubleCheck-wrapped: the network-state and GetDatabase factories ask the module for the
    // context whenever they build.
    this.provideContextProvider = VpnSdkModule_ProvideContextFactory.create(sdkModule);
    this.provideNetworkStateProvider = VpnSdkModule_ProvideNetworkStateProviderFactory.create(sdkModule, provideContextProvider);
    this.requestExecutorFunctionProvider = RequestExecutorFunction_Factory.create(provideOkHttpProvider, provideNetworkStateProvider);
    this.provideResponseFunctionProvider = VpnSdkModule_ProvideResponseFunctionFactory.create(sdkModule);
    this.apiRequestProvider = ApiRequest_Factory.create(requestExecutorFunctionProvider, provideResponseFunctionProvider);
    // Login updates go through the unauthenticated apiRequestProvider, paired with a
    // login-specific error function.
    this.loginUpdateFunctionProvider = LoginUpdateFunction_Factory.create(apiRequestProvider, LoginErrorFunction_Factory.create());
    this.authInfoEncryptionStoreProvider = AuthInfoEncryptionStore_Factory.create(provideSharedPreferencesProvider);
    this.provideAuthInfoProvider = VpnSdkModule_ProvideAuthInfoFactory.create(sdkModule, authInfoEncryptionStoreProvider);
    this.accountInfoStoreProvider = AccountInfoStore_Factory.create(provideSharedPreferencesProvider);
    this.provideAccountInfoProvider = VpnSdkModule_ProvideAccountInfoFactory.create(sdkModule, accountInfoStoreProvider);
    this.accountUpdateFunctionProvider = AccountUpdateFunction_Factory.create(provideAuthInfoProvider, provideAccountInfoProvider);
    // Cached, so every VpnSdk injected by this component receives the same Authenticator and the
    // objects it was built with.
    this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(VpnSdkModule_ProvideDatabaseFactory.create(sdkModule));
    this.provideMigrationManagerProvider = VpnSdkModule_ProvideMigrationManagerFactory.create(sdkModule);
    // The migration manager provider is not cached, but GetDatabase is, so the migration manager
    // is requested only when GetDatabase is first built.
    this.provideGetDatabaseProvider = DoubleCheck.provider(VpnSdkModule_ProvideGetDatabaseFactory.create(sdkModule, provideContextProvider, provideDatabaseProvider, provideMigrationManagerProvider));
    // ServerDao_Factory.create() is called separately for each consumer here, so the DAOs are not
    // shared.
    this.serverJoinDaoProvider = ServerJoinDao_Factory.create(ServerDao_Factory.create());
    this.getServersProvider = GetServers_Factory.create(provideGetDatabaseProvider, serverJoinDaoProvider, ServerDao_Factory.create());
    this.storeServersProvider = StoreServers_Factory.create(ServerDao_Factory.create(), provideGetDatabaseProvider);
    this.updateServersProvider = UpdateServers_Factory.create(provideGetDatabaseProvider, storeServersProvider, ServerDao_Factory.create());
    // The status manager reads servers through getServersProvider and updates them through
    // updateServersProvider; it reaches VpnSdk only through vpnRouterProvider.
    this.vpnStatusManagerProvider = VpnStatusManager_Factory.create(getServersProvider, updateServersProvider);
    this.getProtocolsProvider = GetProtocols_Factory.create(provideGetDatabaseProvider, ProtocolDao_Factory.create());
    this.vpnConnectionFactoryProvider = VpnConnectionFactory_Factory.create(getProtocolsProvider);
    this.popJoinDaoProvider = PopJoinDao_Factory.create(PopDao_Factory.create());
    this.getPopsProvider = GetPops_Factory.create(provideGetDatabaseProvider, popJoinDaoProvider);
    this.serverToPopJoinFunctionProvider = ServerToPopJoinFunction_Factory.create(getPopsProvider);
    this.geoInfoStoreProvider = GeoInfoStore_Factory.create(provideSharedPreferencesProvider);
    this.provideGeoInfoProvider = VpnSdkModule_ProvideGeoInfoFactory.create(sdkModule, geoInfoStoreProvider);
    this.provideIpGeoConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideIpGeoConfigurationFactory.create(sdkModule));
    this.getConfigurationProvider2 = GetConfiguration_Factory.create(provideIpGeoConfigurationProvider);
    this.ipGeoUpdateFunctionProvider = IpGeoUpdateFunction_Factory.create(provideGeoInfoProvider);
    this.fetchIpGeoProvider = FetchIpGeo_Factory.create(getConfigurationProvider2, apiRequestProvider, ipGeoUpdateFunctionProvider);
    this.vpnGeoManagerProvider = VpnGeoManager_Factory.create(provideGeoInfoProvider, fetchIpGeoProvider);
    // The router is the other cached object injected into VpnSdk; its status manager, connection
    // factory, join function and geo manager are built once, when the router is first requested.
    this.vpnRouterProvider = DoubleCheck.provider(VpnRouter_Factory.create(provideContextProvider, vpnStatusManagerProvider, vpnConnectionFactoryProvider, serverToPopJoinFunctionProvider, vpnGeoManagerProvider));
    this.storePopsProvider = StorePops_Factory.create(PopDao_Factory.create(), provideGetDatabaseProvider);
    // Pop updates take the cached DeviceInfo, while getPopCountryNameUpdateFunction() builds its
    // own DeviceInfoStore instead.
    this.updatePopsProvider = UpdatePops_Factory.create(storePopsProvider, provideGetDatabaseProvider, PopDao_Factory.create(), provideDeviceInfoProvider);
    this.storeProtocolsProvider = StoreProtocols_Factory.create(ProtocolDao_Factory.create(), provideGetDatabaseProvider);
    this.updateProtocolsProvider = UpdateProtocols_Factory.create(storeProtocolsProvider);
    this.storeCapacityProvider = StoreCapacity_Factory.create(provideGetDatabaseProvider, CapacityDao_Factory.create());
    this.updateCapacityProvider = UpdateCapacity_Factory.create(storeCapacityProvider);
    // Nothing in initialize() reads this provider, so assigning it last is harmless; only the
    // private user-limits getters use it.
    this.provideApiConfigurationProvider = DoubleCheck.provider(VpnSdkModule_ProvideApiConfigurationFactory.create(sdkModule));
  }

  @Override
  public void inject(VpnSdk vpnSdk) {
    injectVpnSdk(vpnSdk);
  }

  /**
   * Sets the VpnSdk members one at a time. The first get() on authenticatorProvider or
   * vpnRouterProvider builds and caches that object, and later calls reuse it.
   */
  private VpnSdk injectVpnSdk(VpnSdk instance) {
    VpnSdk_MembersInjector.injectAuthenticator(instance, authenticatorProvider.get());
    VpnSdk_MembersInjector.injectVpnRouter(instance, vpnRouterProvider.get());
    VpnSdk_MembersInjector.injectUpdateAll(instance, getUpdateAll());
    VpnSdk_MembersInjector.injectGetPops(instance, getGetPops());
    VpnSdk_MembersInjector.injectGetServers(instance, getGetServers());
    VpnSdk_MembersInjector.injectGetProtocols(instance, getGetProtocols());
    VpnSdk_MembersInjector.injectLoadBalance(instance, getLoadBalance());
    // Receives the AuthInfoEncryptionStore itself, not the module's AuthInfo built from it by
    // getAuthInfo().
    VpnSdk_MembersInjector.injectAuthInfo(instance, getAuthInfoEncryptionStore());
    VpnSdk_MembersInjector.injectAccountInfo(instance, getAccountInfo());
    VpnSdk_MembersInjector.injectFetchIpGeo(instance, getFetchIpGeo());
    VpnSdk_MembersInjector.injectGeoInfo(instance, getGeoInfo());
    VpnSdk_MembersInjector.injectDeviceInfo(instance, provideDeviceInfoProvider.get());
    VpnSdk_MembersInjector.injectUserLimitsService(instance, getUserLimitsService());
    return instance;
  }

  /**
   * Collects optional module overrides; each setter can be called repeatedly, and the last value
   * wins.
   */
  public static final class Builder {
    private VpnSdkModule vpnSdkModule;

    private VpnApiModule vpnApiModule;

    private VpnSdkLimitsModule vpnSdkLimitsModule;

    private Builder() {
    }

    /**
     * Any module left null is replaced by its no-argument instance before the component is built.
     */
    public VpnSdkComponent build() {
      if (vpnSdkModule == null) {
        this.vpnSdkModule = new VpnSdkModule();
      }
      if (vpnApiModule == null) {
        this.vpnApiModule = new VpnApiModule();
      }
      if (vpnSdkLimitsModule == null) {
        this.vpnSdkLimitsModule = new VpnSdkLimitsModule();
      }
      return new DaggerVpnSdkComponent(vpnSdkModule, vpnApiModule, vpnSdkLimitsModule);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here rather than defaulted in build().
     */
    public Builder vpnSdkModule(VpnSdkModule vpnSdkModule) {
      this.vpnSdkModule = Preconditions.checkNotNull(vpnSdkModule);
      return this;
    }

    public Builder vpnApiModule(VpnApiModule vpnApiModule) {
      this.vpnApiModule = Preconditions.checkNotNull(vpnApiModule);
      return this;
    }

    public Builder vpnSdkLimitsModule(VpnSdkLimitsModule vpnSdkLimitsModule) {
      this.vpnSdkLimitsModule = Preconditions.checkNotNull(vpnSdkLimitsModule);
      return this;
    }
  }
}
