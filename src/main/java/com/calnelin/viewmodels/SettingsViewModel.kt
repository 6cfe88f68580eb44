/*
 * Publishes the current VPN connection info from the SDK, but only while the device reports
 * internet. Otherwise it raises the base-class internet error and leaves the last published value
 * as it was.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.utils.AppUtils

class SettingsViewModel(application: Application) : BaseViewModel(application){

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    private val mutableVpnConnectedServer: MutableLiveData<VpnConnectionInfo> by lazy { MutableLiveData<VpnConnectionInfo>() }

    fun getVpnConnectedServer(): LiveData<VpnConnectionInfo> {
        return mutableVpnConnectedServer;
    }

    fun getServerDetails() {
        if (AppUtils.hasInternet(context)) {
            // The value is read on the calling thread and set with setValue, so this must be
            // called from the main thread.
            mutableVpnConnectedServer.value = BaseApplication.vpnSdk!!.getConnectionInfo();
        } else {
            onInternetError()
        }
    }

}
