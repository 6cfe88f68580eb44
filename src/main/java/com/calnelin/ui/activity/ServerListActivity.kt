/*
 * Lets the user pick a VPN server and returns the choice to the calling screen. The flow runs in a
 * fixed order. First comes the location permission, then a GoogleApiClient connection, then a
 * check that GPS is on, and then a single fused location fix. Only after that does setObservables
 * subscribe to the view model's nearest-server, full-list, search and error LiveData. Tapping the
 * nearest-server card or a list row ends the activity with RESULT_OK and the chosen VpnPop in the
 * "vpnPop" extra.
 */
package com.calnelin.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvano.vpn.sdk.model.VpnPop
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseBindingAdapter
import com.calnelin.databinding.ActivityServerListBinding
import com.calnelin.di.components.DaggerServerListComponent
import com.calnelin.di.modules.ServerListModule
import com.calnelin.ui.adapters.ServerListAdapter
import com.calnelin.ui.dialogs.ReportIssueDialog
import com.calnelin.utils.AppUtils
import com.calnelin.utils.GpsUtils
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.ServerListViewModel
import javax.inject.Inject

/**
 * Acts as its own toolbar back-button handler, adapter row-click handler and click listener for
 * the nearest-server card.
 */
class ServerListActivity : BaseActivity<ServerListViewModel>(), BaseActivity.ToolbarLeftImageClickListener,
    BaseBindingAdapter.ItemClickListener<VpnPop>, View.OnClickListener {

    /**
     * One instance serves as both the connection listener and the failure listener of the
     * GoogleApiClient.
     */
    private val mCallbacks = GoogleServicesCallbacks()

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Assigned only in onLocationChanged, which runs before setObservables reads it; reading it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var myCurrentLocation: Location
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Stays null until onConnected assigns it, and createLocationRequest passes it to
     * requestLocationUpdates.
     */
    private var mLocationCallback: LocationCallback? = null
    private lateinit var binding: ActivityServerListBinding

    @Inject
    lateinit var serverListViewModel: ServerListViewModel

    /**
     * Created once and reused, so the full-list and search observers only replace its contents.
     */
    private val serverListAdapter = ServerListAdapter()

    override fun getViewModel(): ServerListViewModel {
        return serverListViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so serverListViewModel and fusedLocationClient are
        // set before the base class can call getViewModel.
        DaggerServerListComponent.builder()
            .serverListModule(ServerListModule(this))
            .appComponent(getAppComponent())
            .build().injectServerListActivity(this)
        super.onCreate(savedInstanceState)
        // The binding only exists from here on, which is why onClick checks isInitialized.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_server_list)
        init()
        initToolbar()
    }

    private fun initToolbar() {
        setToolbarLeftIcon(R.drawable.ic_back, this)
        setToolbarTitle(R.string.lbl_connection)
    }

    private fun init() {


        binding.rvServerList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.clServerItem.setOnClickListener(this)
        // Every text change sends the whole current query to the view model, and the filtered
        // results come back through the getSearchedPopsList observer.
        binding.etSearchView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                serverListViewModel.getUpdatedSearchedList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Starts the location chain; no server data is requested until the first location fix
        // arrives.
        requestForLocationPermission()
    }


    private fun connectGoogleApiClient() {

        // Built on the application context and registered with LocationServices.API; onConnected
        // continues the flow once connect succeeds.
        mGoogleApiClient = GoogleApiClient.Builder(this.applicationContext)
            .addConnectionCallbacks(mCallbacks)
            .addOnConnectionFailedListener(mCallbacks)
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient.connect()
    }

    /**
     * Only reached after ACCESS_FINE_LOCATION has been granted, or on API levels below 23.
     */
    @SuppressLint("MissingPermission")
    fun createLocationRequest() {

        // An interval of 500 ms with fastestInterval and maxWaitTime at 0 asks for quick,
        // unbatched high-accuracy fixes; the callback removes itself after the first one.
        val locationRequest = LocationRequest.create()
        locationRequest?.apply {
            interval = 500L
            fastestInterval = 0L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            maxWaitTime = 0L
            smallestDisplacement = 0.0f
        }
        // A null looper delivers the callbacks on the calling thread's looper.
        fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null)
    }

    /**
     * Internal so that the inner callback class can call it; it stores the fix and only then
     * subscribes to the view model.
     */
    internal fun onLocationChanged(location: Location) {
        myCurrentLocation = location
        setObservables()
    }

    private fun requestForLocationPermission() {
        // Runtime permissions exist from API 23; below that the permission is granted at install,
        // so the client connects directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                connectGoogleApiClient()
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), AppConstants.LOCATION_PERMISSION)
            }
        } else {
            connectGoogleApiClient()
        }
    }

    private fun checkIsGpsEnabled() {
        // Updates start here only when GpsUtils reports GPS as enabled; the other path that starts
        // them is onActivityResult with GPS_REQUEST.
        GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable) {
                    createLocationRequest()
                }
            }
        })
    }

    private fun setObservables() {
        // isConnectedServer is set only while the SDK is connected, by comparing country plus city
        // strings. For example, "DE"+"Berlin" gives "DEBerlin" on both sides and yields true. When
        // disconnected, the full-list observer resets the flag to false.
        serverListViewModel.getNearestServer().observe(this, object : Observer<VpnPop> {
            override fun onChanged(nearestServer: VpnPop) {

                if (BaseApplication.vpnSdk!!.isConnected()) {
                    val connectedServer = BaseApplication.vpnSdk!!.getConnectionInfo()
                    val connectedVpnServerName = connectedServer.country + connectedServer.city

                    binding.isConnectedServer = connectedVpnServerName.equals(nearestServer.country + nearestServer.city)
                }

                binding.vpnPop = nearestServer
            }
        })

        // The cast requires the LiveData to emit an ArrayList and throws otherwise; the same list
        // is stored as both the item list and the searched list.
        serverListViewModel.getAllPopsList(myCurrentLocation).observe(
            this,
            object : Observer<List<VpnPop>> {
                override fun onChanged(serverList: List<VpnPop>) {
                    serverListAdapter.setItem(serverList as ArrayList<VpnPop>)
                    serverListAdapter.setSearchedList(serverList)

                    // The adapter is attached on the first emission, so the RecyclerView stays
                    // empty until a location fix has produced data.
                    binding.rvServerList.adapter = serverListAdapter
                    serverListAdapter.setItemClickListener(this@ServerListActivity)
                    if (BaseApplication.vpnSdk!!.isConnected()) {
                        val connectedServer = BaseApplication.vpnSdk!!.getConnectionInfo()
                        val connectedVpnServerName = connectedServer.country + connectedServer.city
                        serverListAdapter.setConnectedServerName(connectedVpnServerName)
                    } else {
                        // An empty name is passed when the SDK is not connected.
                        serverListAdapter.setConnectedServerName("")
                        binding.run { isConnectedServer = false }
                    }
                }

            })

        // Search results replace the adapter contents, and an empty result shows the "no search
        // found" label instead of the list.
        serverListViewModel.getSearchedPopsList().observe(this, object : Observer<List<VpnPop>> {
            override fun onChanged(serverList: List<VpnPop>) {
                serverListAdapter.setItem(serverList as ArrayList<VpnPop>)
                serverListAdapter.setSearchedList(serverList)

                if (serverList.isNotEmpty()) {
                    updateUIRelatedToSearchResult(false)
                } else {
                    updateUIRelatedToSearchResult(true)
                }
            }

        })

        serverListViewModel.getVpnThrowable().observe(
            this,
            object : Observer<Throwable?> {
                override fun onChanged(vpnThrowable: Throwable?) {
                    // Null emissions are ignored; every non-null throwable opens a new
                    // ReportIssueDialog.
                    if (vpnThrowable != null) ReportIssueDialog(this@ServerListActivity, vpnThrowable).show()
                }
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.clServerItem -> {

                // Guards against clicks before setContentView and before the nearest-server
                // observer has set vpnPop.
                if (this::binding.isInitialized && binding.vpnPop != null) {
                    performOnConnectionClick(view, binding.vpnPop!!)
                }

            }
        }
    }

    override fun onItemClick(view: View, data: VpnPop, position: Int) {
        // Uses position against the searched list, so the index refers to the filtered rows
        // currently shown.
        performOnConnectionClick(view, serverListAdapter.getSearchedList()[position])
    }

    private fun performOnConnectionClick(view: View, data: VpnPop) {
        // Without internet the screen stays open and a snackbar is anchored to the clicked view.
        if (AppUtils.hasInternet(this)) {
            val result = Intent()
            result.putExtra("vpnPop", data)
            setResult(Activity.RESULT_OK, result)
            finish()
            AppUtils.finishFromLeftToRight(this)
        } else {
            AppUtils.showSnackBar(view, getString(R.string.msg_no_internet))
        }
    }

    override fun onLeftImageClicked() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == AppConstants.GPS_REQUEST) {
            createLocationRequest()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A grant connects the client. A denial with "don't ask again" opens the settings
            // dialog and keeps the screen open. Any other denial leaves the screen.
            AppConstants.LOCATION_PERMISSION -> {                                                   // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    connectGoogleApiClient()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        AppUtils.showDialogForRedirectToSettings(this)
                        return
                    }
                    onBackPressed()
                }
            }
        }
    }

    private fun updateUIRelatedToSearchResult(isNoSearchFound: Boolean) {
        if (isNoSearchFound) {
            binding.tvNoSerchFound.visibility = View.VISIBLE
        } else {
            binding.tvNoSerchFound.visibility = View.GONE
        }
    }

    /**
     * Matches the toolbar back button: finish with the left-to-right transition.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }

    override fun onDestroy() {
        // The client is never built if permission was refused, and updates are removed only while
        // it is still connected.
        if (this::mGoogleApiClient.isInitialized) {
            if (mGoogleApiClient.isConnected) {
                fusedLocationClient.removeLocationUpdates(mLocationCallback)
                mGoogleApiClient.disconnect()
            }
        }
        super.onDestroy()
    }

    inner class GoogleServicesCallbacks : GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

        /**
         * The callback is created before the GPS check, so createLocationRequest never registers a
         * null callback from this path.
         */
        override fun onConnected(bundle: Bundle?) {
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    super.onLocationResult(locationResult)

                    // The !! throws if the result is null; otherwise the latest fix is used.
                    val location = locationResult!!.lastLocation
                    onLocationChanged(location)
                    // Only one location fix is needed
                    fusedLocationClient.removeLocationUpdates(mLocationCallback)
                }

            }

            checkIsGpsEnabled()
        }

        /**
         * Only logged; no retry is attempted.
         */
        override fun onConnectionSuspended(cause: Int) {
            Log.e("onConnectionSuspended", cause.toString())
        }

        /**
         * Only logged, so the server list is never loaded when the connection fails.
         */
        override fun onConnectionFailed(connectionResult: ConnectionResult) {
            Log.e("onConnectionFailed", connectionResult.errorMessage)
        }
    }
}
