/*
 * Holds the advanced VPN settings and derives the selectable port, protocol and installed-app
 * lists shown on the settings screen. saveAdvanceSettings publishes an Advance object, stores it
 * as JSON under the "advance" key and rebuilds all three lists, while fetchAdvanceSettings reloads
 * the stored JSON without rebuilding them. Every list builder reads advanceData.value with !!, so
 * a settings object must be published before any builder runs. Each list is exposed as read-only
 * LiveData over a private mutable holder that starts as an empty list.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.google.gson.Gson
import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.data.models.Advance
import com.calnelin.data.models.AdvanceListItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AdvanceSettingsViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    val context: Context = (getApplication<BaseApplication>()).applicationContext!!

    /**
     * Shared state for all three list builders; they read its current value rather than taking a
     * parameter.
     */
    private val advanceData: MutableLiveData<Advance> by lazy {
        MutableLiveData<Advance>()
    }
    val advanceSettings: LiveData<Advance>
        get() = advanceData

    /**
     * Starts as an empty list, so observers see no ports until setSdkPortsList publishes.
     */
    private val vpnPortListData: MutableLiveData<ArrayList<AdvanceListItem>> by lazy {
        MutableLiveData(arrayListOf())
    }
    val vpnPortList: LiveData<ArrayList<AdvanceListItem>>
        get() = vpnPortListData

    private val vpnProtocolListData: MutableLiveData<ArrayList<AdvanceListItem>> by lazy {
        MutableLiveData(arrayListOf())
    }
    val vpnProtocolList: LiveData<ArrayList<AdvanceListItem>>
        get() = vpnProtocolListData

    private val deviceAppItemListData: MutableLiveData<ArrayList<AdvanceListItem>> by lazy {
        MutableLiveData(arrayListOf())
    }
    val deviceAppItemList: LiveData<ArrayList<AdvanceListItem>>
        get() = deviceAppItemListData


    /**
     * The value is set first because the builders read it. The JSON is saved before
     * setSdkPortsList runs, so a port forced by scramble mode changes the published object but not
     * the stored copy.
     */
    fun saveAdvanceSettings(advance: Advance) {
        advanceData.value = advance

        prefsObj.save("advance", Gson().toJson(advance))
        setSdkPortsList()
        setSdkProtocolList()
        setAppInstalledApps()
    }


    /**
     * Reads the same "advance" key that saveAdvanceSettings writes. The lists are left as they
     * were, so callers that need them call the builders afterwards.
     */
    fun fetchAdvanceSettings() {
        advanceData.value = Gson().fromJson(
            prefsObj.getString("advance", ""), Advance::class.java
        )

    }

    /**
     * The stored port is a string parsed with toInt, so a non-numeric port throws
     * NumberFormatException here.
     */
    fun setSdkPortsList() {

        val vpnPortOptions = arrayListOf<AdvanceListItem>()
        // Scramble mode offers only the PORT_3074 entry and overwrites the stored port with its
        // number, so that single item is always selected. Normal mode offers six ports, each
        // compared against the same stored port, so at most one is selected and none is when the
        // port matches no option.
        if (advanceData.value!!.isScramble) {
            //Scramble type
            advanceData.value!!.port = VpnPortOptions.PORT_3074.port.toString()

            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_3074.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_3074.port,
                    itemImage = null,
                    packageName = ""
                )
            )

        } else {
            //Normal type
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_1194.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_1194.port,
                    itemImage = null,
                    packageName = ""
                )
            )
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_123.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_123.port,
                    itemImage = null,
                    packageName = ""
                )
            )
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_3074.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_3074.port,
                    itemImage = null,
                    packageName = ""
                )
            )
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_443.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_443.port,
                    itemImage = null,
                    packageName = ""
                )
            )
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_53.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_53.port,
                    itemImage = null,
                    packageName = ""
                )
            )
            vpnPortOptions.add(
                AdvanceListItem(
                    VpnPortOptions.PORT_8293.port.toString(),
                    isSelected = advanceData.value!!.port.toInt() == VpnPortOptions.PORT_8293.port,
                    itemImage = null,
                    packageName = ""
                )
            )
        }

        // The list is published once, after all entries are built.
        vpnPortListData.value = vpnPortOptions
    }

    /**
     * Selection compares the stored protocol string with the enum constant names, so a protocol
     * stored in any other spelling or case selects neither TCP nor UDP.
     */
    fun setSdkProtocolList() {
        val protocolList = arrayListOf<AdvanceListItem>()
        val selectedProtocol = advanceData.value!!.protocol

        protocolList.add(
            AdvanceListItem(
                VpnProtocolOptions.PROTOCOL_TCP.name,
                isSelected = selectedProtocol == VpnProtocolOptions.PROTOCOL_TCP.name,
                itemImage = null,
                packageName = ""
            )
        )
        protocolList.add(
            AdvanceListItem(
                VpnProtocolOptions.PROTOCOL_UDP.name,
                isSelected = selectedProtocol == VpnProtocolOptions.PROTOCOL_UDP.name,
                itemImage = null,
                packageName = ""
            )
        )

        vpnProtocolListData.value = protocolList
    }

    /**
     * The installed-package query is an argument to fromIterable and runs on the calling thread;
     * only the per-package mapping runs on the io scheduler.
     */
    fun setAppInstalledApps() {
        // strSplitApps holds package names separated by commas; tokens are matched exactly, so a
        // space beside a comma prevents a match.
        val selectedAppList = advanceData.value!!.strSplitApps.split(",").toTypedArray()
        val appsItemList = arrayListOf<AdvanceListItem>()

        // map is used only for its side effect of filling appsItemList on the io thread. toList
        // waits for every package, so subscribe publishes the filled list once, on the main thread.
        Observable.fromIterable(context.packageManager.getInstalledPackages(0))
            .map {
                val labelName = it.applicationInfo.loadLabel(context.packageManager).toString()

                // System packages are left out, as is any package whose label equals this app's
                // own name.
                if (!isSystemPackage(it) && context.getString(R.string.app_name) != labelName) {
                    appsItemList.add(
                        AdvanceListItem(
                            itemName = it.applicationInfo.loadLabel(context.packageManager)
                                .toString(),
                            isSelected = selectedAppList.contains(it.packageName),
                            itemImage = context.packageManager.getApplicationIcon(it.packageName),
                            packageName = it.packageName
                        )
                    )
                }
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                deviceAppItemListData.value = appsItemList
            }


    }

    /**
     * Tests the FLAG_SYSTEM bit of the application flags; any nonzero result after masking marks a
     * system package.
     */
    private fun isSystemPackage(pkgInfo: PackageInfo): Boolean {
        return pkgInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }


}
