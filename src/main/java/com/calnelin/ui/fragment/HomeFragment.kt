/*
 * Runs the home screen, which shows the VPN state, the connected server name and the up and down
 * traffic, and starts or stops the connection when tapped. Dagger injects the view model and Prefs
 * in onAttach. onViewCreated then hands Prefs to the view model, wires the click listeners and
 * observes the view model's LiveData for as long as the view lives. onResume registers the VPN
 * state listener and may auto-connect, and onPause unsubscribes. Results from the VPN_PREPARE
 * request and the settings screen are turned back into connect or disconnect calls on the view
 * model.
 */
package com.calnelin.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnState
import com.google.gson.Gson
import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.base.BaseFragment
import com.calnelin.data.models.Advance
import com.calnelin.databinding.FragmentHomeBinding
import com.calnelin.di.components.DaggerHomeComponent
import com.calnelin.di.modules.HomeModule
import com.calnelin.ui.activity.LoginActivity
import com.calnelin.ui.activity.SettingsActivity
import com.calnelin.ui.dialogs.ReportIssueDialog
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.HomeViewModel
import javax.inject.Inject

class HomeFragment : BaseFragment<HomeViewModel>(), View.OnClickListener {

    @Inject
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var prefs: Prefs

    private lateinit var binding: FragmentHomeBinding
    private var previousVpnState = 0

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bound text fields start blank, so nothing stale shows before the first LiveData
        // emission.
        binding.strDownByteSpeed = ""
        binding.strUpByteSpeed = ""
        binding.strConnectedServerName = ""

        // Prefs go to the view model before any click or onResume can reach connectVpn.
        homeViewModel.injectPrefs(prefs)

        binding.tvConnectionState.setOnClickListener(this)
        binding.clHomeScreen.setOnClickListener(this)
        binding.ivSettings.setOnClickListener(this)
        binding.btnShareApp.setOnClickListener(this)
        setObservables()

    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so homeViewModel is set before anything reads it
        // through getViewModel; a lateinit read earlier would throw.
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .injectHomeFragment(this)
        super.onAttach(context)
    }

    private fun setObservables() {

        homeViewModel.vpnState
            .observe(viewLifecycleOwner, {

                // The state is also stored on the binding because toggleVpnConnection reads it
                // back to ignore taps while connecting.
                binding.vpnState = it

                // 0 = disconnected, 1 = connecting, 2 = connected
                when (it) {
                    // Only CONNECTED sets isUserConnected to true; CONNECTING counts as not
                    // connected.
                    VpnState.DISCONNECTED -> {
                        binding.isUserConnected = false
                    }

                    VpnState.CONNECTING -> {
                        binding.isUserConnected = false
                    }

                    VpnState.CONNECTED -> {
                        binding.isUserConnected = true
                    }

                }
            })

        homeViewModel.vpnConnectedServer
            .observe(viewLifecycleOwner, { name ->
                binding.strConnectedServerName = name
            })

        homeViewModel.vpnDataUsage
            .observe(viewLifecycleOwner, {
                // Both labels come from the same emission, with the raw upBytes and downBytes
                // counts formatted by AppUtils.bytesConvert.
                binding.strUpByteSpeed =
                    AppUtils.bytesConvert(context!!, it!!.upBytes)
                binding.strDownByteSpeed =
                    AppUtils.bytesConvert(context!!, it.downBytes)
            })

        homeViewModel.validationError
            .observe(viewLifecycleOwner, {
                // msg is a string resource id, resolved with getString before the snackbar is
                // shown; null emissions are ignored.
                it?.let { itValidation ->
                    AppUtils.showSnackBar(binding.root, getString(itValidation.msg))
                }
            })


        homeViewModel.getVpnThrowable()
            .observe(viewLifecycleOwner, {
                // Each non-null throwable opens its own ReportIssueDialog on the host activity.
                it?.let { error ->
                    ReportIssueDialog(requireActivity(), error).show()
                }
            })

        homeViewModel.logoutStatus
            .observe(viewLifecycleOwner, {
                it?.let { status ->
                    if (status) {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                        requireActivity().finishAffinity()
                        AppUtils.finishFromLeftToRight(requireContext())
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.clHomeScreen, R.id.tvConnectionState -> {
                toggleVpnConnection()
            }

            R.id.ivSettings -> {
                // Opened for result with SETTING_CHANGE_CODE, so onActivityResult can act on a
                // server picked in settings.
                startActivityForResult(
                    Intent(
                        activity as Context,
                        SettingsActivity::class.java
                    ), AppConstants.SETTING_CHANGE_CODE
                )
                AppUtils.startFromBottomToUp(requireActivity())
            }

            R.id.btnShareApp -> {
                AppUtils.openShareAppDialog(context!!)
            }

        }
    }


    private fun toggleVpnConnection() {
        // ignore clicks while a connection attempt is in progress
        if (binding.vpnState == VpnState.CONNECTING)
            return

        // The choice uses the SDK's live isConnected, not the binding. For example, connected
        // leads to disconnectVpn, and disconnected leads to connectVpn(null).
        if (BaseApplication.vpnSdk!!.isConnected()) {
            homeViewModel.disconnectVpn()
        } else {
            homeViewModel.connectVpn(null)
        }
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.registerVpnStateListener()


        val gson = Gson()
        // If the stored JSON parses to null, the advance check below fails and auto-connect is
        // skipped.
        val advance = gson.fromJson(prefs.getString("advance", ""), Advance::class.java)

        if (advance != null && advance.isAutoConnect) {
            if (!BaseApplication.vpnSdk!!.isConnected()) {
                // checkForAutoConnect is a one-shot flag that is cleared before connecting.
                // Auto-connect therefore fires once each time the flag is set, not on every
                // resume.
                if (prefs.getBoolean("checkForAutoConnect", false)) {
                    prefs.save("checkForAutoConnect", false)
                    homeViewModel.connectVpn(null)
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // This pairs with registerVpnStateListener in onResume, so state updates arrive only while
        // the fragment is resumed.
        homeViewModel.unSubscribeVpn()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For VPN_PREPARE, RESULT_OK retries connectVpn(null), and any other result disconnects.
        if (requestCode == AppConstants.VPN_PREPARE) {
            if (resultCode == Activity.RESULT_OK) {
                homeViewModel.connectVpn(null)
            } else {
                homeViewModel.disconnectVpn()
            }
        } else if (requestCode == AppConstants.SETTING_CHANGE_CODE && resultCode == Activity.RESULT_OK) {
            // A settings result that carries a vpnPop extra first disconnects, then connects to
            // that pop; a result without the extra changes nothing.
            if (data!!.hasExtra("vpnPop")) {
                homeViewModel.disconnectVpn()
                val vpnPop = data.getParcelableExtra<VpnPop>("vpnPop")
                homeViewModel.connectVpn(vpnPop)
            }

        }
    }


}
