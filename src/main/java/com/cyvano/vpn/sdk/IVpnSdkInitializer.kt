package com.cyvano.vpn.sdk

import android.app.Application
import com.cyvano.vpn.sdk.config.SdkConfig

/**
 * Produces the IVpnSdk instance from the Application and its SdkConfig.
 */
interface IVpnSdkInitializer {

    /**
     * Initializes the SDK.
     *
     * @param context the application
     * @param sdkConfig the [com.cyvano.vpn.sdk.config.SdkConfig] of the SDK
     * @return [IVpnSdk]
     */
    fun init(context: Application, sdkConfig: SdkConfig): IVpnSdk
}
