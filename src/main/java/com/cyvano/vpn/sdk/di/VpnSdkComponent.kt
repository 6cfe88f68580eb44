/*
 * Dagger singleton component that builds the SDK, API and limits bindings and injects them into a
 * VpnSdk.
 */
package com.cyvano.vpn.sdk.di

import com.cyvano.vpn.http.di.VpnApiModule
import com.cyvano.vpn.sdk.VpnSdk
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(VpnSdkModule::class), (VpnApiModule::class), (VpnSdkLimitsModule::class)])
interface VpnSdkComponent {
    fun inject(target: VpnSdk)
}
