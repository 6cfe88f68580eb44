/*
 * Fetches the VPN server list from the SDK once, when online, and sorts it by distance from the
 * given location. It splits off the first entry as the nearest server and keeps the rest as the
 * full list. Search then filters that stored list into its own LiveData. Search does nothing until
 * the fetch has filled the list, so getAllPopsList must run first. Progress, errors and offline
 * state go through the base-class hooks and LiveData fields.
 */
package com.calnelin.viewmodels

import android.app.Application
import android.content.Context
import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvano.vpn.sdk.model.VpnPop
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseViewModel
import com.calnelin.utils.AppUtils

class ServerListViewModel(application: Application) : BaseViewModel(application) {

    val context: Context = getApplication<BaseApplication>().applicationContext!!

    /**
     * Holds every fetched server except the nearest one, which is removed before this is set.
     */
    private val popsList: MutableLiveData<List<VpnPop>> by lazy { MutableLiveData<List<VpnPop>>() }
    private val mutableNearestServer: MutableLiveData<VpnPop> by lazy { MutableLiveData<VpnPop>() }
    private val mutableSearchedPopsList: MutableLiveData<List<VpnPop>> by lazy { MutableLiveData<List<VpnPop>>() }

    fun getNearestServer(): LiveData<VpnPop> {
        return mutableNearestServer;
    }

    fun getSearchedPopsList(): LiveData<List<VpnPop>> {
        return mutableSearchedPopsList;
    }

    /**
     * The location is only used when no list has been stored yet; later calls return the cached
     * list and ignore a new location.
     */
    fun getAllPopsList(myCurrentLocation: Location): LiveData<List<VpnPop>> {

        if (popsList.value == null) {
            //api call
            callApiForVpnServerList(myCurrentLocation)
        }
        return popsList
    }

    fun getUpdatedSearchedList(searchedText: String) {
        // Before the first fetch succeeds there is nothing to filter, so observers of the searched
        // list get no update.
        if (popsList.value == null) {
            return
        }
        if (TextUtils.isEmpty(searchedText))
            mutableSearchedPopsList.value = popsList.value
        else {

            val searchedList = arrayListOf<VpnPop>()
            for (pop in popsList.value!!) {
                // Matching is a case-insensitive substring test on "country city", e.g. country
                // Canada and city Toronto give "canada toronto", which matches "DA TOR".
                if ("${pop.country} ${pop.city}".toLowerCase().contains(searchedText.toLowerCase()))
                    searchedList.add(pop)
            }

            mutableSearchedPopsList.value = searchedList
        }
    }

    private fun callApiForVpnServerList(myCurrentLocation: Location) {

        if (AppUtils.hasInternet(context)) {
            onApiStart()

            BaseApplication.vpnSdk!!.fetchAllPops()
                .onNext { vpnPopsList ->
                    // the closest server comes first after sorting by distance
                    val listOfServers = AppUtils.sortListByLocations(
                        vpnPopsList,
                        myCurrentLocation.latitude,
                        myCurrentLocation.longitude
                    )
                    // The nearest server is taken out of the list, so it never appears in the full
                    // or searched lists; an empty result leaves the nearest server unchanged.
                    if (listOfServers.isNotEmpty()) mutableNearestServer.value = listOfServers.removeAt(0)
                    popsList.value = listOfServers
                    onApiFinish()
                }
                .onError { error ->
                    error.printStackTrace()
                    // Both the message and the throwable are published so observers can choose
                    // which to show.
                    apiErrorMessage.value = error.message
                    vpnThrowable.value = error
                    onApiFinish()
                }
                .subscribe()
        } else {
            onInternetError()
        }
    }
}
