package com.cyvano.vpn.http.di

import com.cyvano.http.api.AuthRequestExecutorFunction
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction

import dagger.Module
import dagger.Provides

/**
 * [Module] is responsible for providing a binding from [AuthRequestExecutorFunction] to [VpnAuthRequestExecutorFunction]
 */
@Module
class VpnApiModule {

    /**
     * Whoever asks for AuthRequestExecutorFunction gets the VpnAuthRequestExecutorFunction
     * instance passed in here, unchanged, so that class's own binding decides how instances are
     * made.
     */
    @Provides
    fun provideAuthRequestExecutorFunction(authRequestExecutorFunction: VpnAuthRequestExecutorFunction): AuthRequestExecutorFunction {
        return authRequestExecutorFunction
    }
}
