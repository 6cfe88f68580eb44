/*
 * Supplies the SDK's core Dagger bindings: the application context, preferences, the SQLite
 * database and its migrations, the shared HTTP client, network state, the stored account, auth,
 * device and geo info, and the SDK config under several interfaces. Many providers read the
 * application and config fields directly, so both must be attached before the component resolves
 * anything.
 */
package com.cyvano.vpn.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import com.cyvano.db.sqlite.DatabaseImpl
import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.db.sqlite.IDatabase
import com.cyvano.db.sqlite.MigrationManager
import com.cyvano.http.api.ResponseFunction
import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable
import com.cyvano.vpn.db.sqlite.tables.PingTable
import com.cyvano.vpn.db.sqlite.tables.PopTable
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable
import com.cyvano.vpn.db.sqlite.tables.ServerTable
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.interactors.FetchDiskResources
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor
import com.cyvano.vpn.http.api.interceptors.ServersListInterceptor
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.migration.ProtocolExpansionMigration
import com.cyvano.vpn.sdk.store.AccountInfoStore
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore
import com.cyvano.vpn.sdk.store.DeviceInfoStore
import com.cyvano.vpn.sdk.store.GeoInfoStore
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class VpnSdkModule {

    /**
     * Set through attachApplication; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * Set through attachConfig; the HTTP client and all three configuration bindings read it.
     */
    private lateinit var config: SdkConfig

    fun attachApplication(application: Application) {
        this.application = application
    }

    fun attachConfig(config: SdkConfig) {
        this.config = config
    }

    /**
     * Every injected Context is the Application, so nothing holds on to an Activity.
     */
    @Provides
    fun provideContext(): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    fun provideDatabase(): IDatabase {
        // Database name "vpnsdk_db", version 2. All seven tables are registered before the
        // instance is shared as a singleton.
        val database = DatabaseImpl("vpnsdk_db", 2)

        database.addTable(ServerTable())
        database.addTable(PopTable())
        database.addTable(ProtocolTable())
        database.addTable(ServerProtocolTable())
        database.addTable(FavoriteTable())
        database.addTable(ServerStatusTable())
        database.addTable(PingTable())

        return database
    }

    @Provides
    @Singleton
    fun provideGetDatabase(context: Context, database: IDatabase, migrationManager: MigrationManager): GetDatabase {
        return GetDatabase(context, database, migrationManager)
    }

    @Provides
    fun provideMigrationManager(): MigrationManager {
        // ProtocolExpansionMigration is the only migration registered.
        return MigrationManager(listOf(ProtocolExpansionMigration()))
    }

    @Provides
    @Singleton
    fun provideOkHttp(configuration: VpnApiConfiguration): OkHttpClient {
        // Connect, read and write each time out after 30 seconds.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return okHttpClientBuilder
            .addInterceptor(ClientInterceptor(config.accountName, "1.2."))
            .addInterceptor(PlatformInterceptor("Android", Build.VERSION.SDK_INT.toString()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(ServersListInterceptor("${configuration.apiServerListEndpoint}?simple_type=true"))
            .build()
    }

    @Provides
    fun provideNetworkStateProvider(context: Context): INetworkStateProvider {
        // Unscoped: each injection gets a new provider over the system ConnectivityManager.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityNetworkStateProvider(connectivityManager)
    }

    @Provides
    fun provideResponseFunction(): ResponseFunction {
        return ResponseFunction()
    }

    @Provides
    fun provideGeoInfo(geoInfoStore: GeoInfoStore): GeoInfo {
        return geoInfoStore
    }

    @Provides
    fun provideAuthInfo(authInfoEncryptionStore: AuthInfoEncryptionStore): AuthInfo {
        return authInfoEncryptionStore
    }

    @Provides
    fun provideAccountInfo(accountInfoStore: AccountInfoStore): AccountInfo {
        return accountInfoStore
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(deviceInfo: DeviceInfoStore): DeviceInfo {
        return deviceInfo
    }

    @Provides
    @Singleton
    fun provideVpnApiConfiguration(): VpnApiConfiguration {
        return config
    }

    @Provides
    @Singleton
    fun provideApiConfiguration(): SdkConfig {
        return config
    }

    @Provides
    @Singleton
    fun provideIpGeoConfiguration(): IpGeoConfiguration {
        return config
    }

    @Provides
    fun provideSeedDatabase(context: Context, updateAllFunction: UpdateAllFunction): SeedDatabaseFunction {
        // FetchDiskResources is built here directly rather than injected.
        return SeedDatabaseFunction(context, updateAllFunction, FetchDiskResources())
    }

    @Provides
    fun providePopCountryNameUpdate(deviceInfo: DeviceInfoStore): PopCountryNameUpdateFunction {
        // Builds the Locale from the store's language and country at injection time; because the
        // binding is unscoped, each injection reads the current values.
        return PopCountryNameUpdateFunction(Locale(deviceInfo.deviceLanguage, deviceInfo.languageCountry))
    }
}
