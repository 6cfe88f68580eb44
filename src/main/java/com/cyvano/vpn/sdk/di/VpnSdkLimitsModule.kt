/*
 * Wires up the user-limits feature for Dagger. It builds its own Retrofit data source from the SDK
 * config, wraps it in an API gateway together with the auth info and Gson, and exposes that
 * gateway through the limits service.
 */
package com.cyvano.vpn.sdk.di

import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource
import com.cyvano.vpn.sdk.tier.data.gateway.APIUserLimitsGateway
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway
import com.cyvano.vpn.sdk.tier.domain.service.DefaultUserLimitsService
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class VpnSdkLimitsModule {

    @Provides
    fun providesUserLimitsService(
        externalUserLimitsGateway: ExternalUserLimitsGateway
    ): UserLimitsService {
        return DefaultUserLimitsService(
            externalUserLimitsGateway
        )
    }

    @Provides
    fun providesExternalUserLimitsGateway(
        userLimitsDataSource: UserLimitsDataSource,
        gson: Gson,
        authInfo: AuthInfo,
        config: SdkConfig
    ): ExternalUserLimitsGateway {
        return APIUserLimitsGateway(
            userLimitsDataSource,
            config.apiLimitsEndpoint.removePrefix("/"),
            authInfo,
            gson
        )
    }

    @Provides
    fun providesUserLimitsDataSource(
        config: SdkConfig
    ): UserLimitsDataSource {
        // Uses a separate client from the shared OkHttp singleton, so none of the SDK's client,
        // platform or server-list interceptors apply here. Logging is set to NONE.
        val client = OkHttpClient.Builder().addInterceptor(
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        ).build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(String.format(config.apiHost, "/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(UserLimitsDataSource::class.java)
    }

    @Provides
    fun providesDefaultGson(): Gson {
        return Gson()
    }
}
