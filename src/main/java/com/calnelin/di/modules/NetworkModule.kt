/*
 * Builds the API service in three steps. The qualified OkHttpClient provider also reads the base
 * URL into a field, and the Retrofit provider needs that client, so it runs after it. The service
 * provider then asks Retrofit for an implementation of ApiCalneLinService.
 */
package com.calnelin.di.modules

import android.content.Context

import com.calnelin.R
import com.calnelin.data.ApiCalneLinService
import com.calnelin.di.scopes.CalneLinQualifier

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app API client: Retrofit with RxJava2 calls and Gson bodies on the base URL of the setting
 * app_api_base_url.
 */
@Module
class NetworkModule {

    /**
     * Set only inside provideCalneLinHttpClient; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String

    @Provides
    @CalneLinQualifier
    fun provideCalneLinHttpClient(context: Context): OkHttpClient {
        baseUrl = context.getString(R.string.app_api_base_url)
        return OkHttpClient.Builder().build()
    }

    /**
     * Retrofit throws IllegalArgumentException for the base URL unless it is a valid HTTP URL
     * whose path ends in a slash.
     */
    @Provides
    @CalneLinQualifier
    fun provideRetrofitCalneLinInterface(@CalneLinQualifier httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    fun provideCalneLinApiClient(@CalneLinQualifier retrofit: Retrofit): ApiCalneLinService =
        retrofit.create(ApiCalneLinService::class.java)
}
