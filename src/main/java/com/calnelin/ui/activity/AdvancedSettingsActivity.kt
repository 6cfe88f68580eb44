/*
 * Edits the VPN advanced settings (auto-connect, scramble, port, protocol and split-tunnel apps)
 * and keeps them in Prefs. After Dagger injection, init hands Prefs to AdvanceSettingsViewModel,
 * observes its LiveData and asks it to load the settings and the port, protocol and app lists. The
 * settings observer stores the Advance object that the handlers then change in place, and the list
 * observers refill the ArrayLists that CustomItemSelectDialog shows. Switch taps and dialog saves
 * rebind the layout, store the settings as JSON in Prefs or through the view model, send a
 * Firebase event, and show a snackbar when the VPN SDK reports a connection.
 */
package com.calnelin.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.google.gson.Gson
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseApplication
import com.calnelin.data.models.Advance
import com.calnelin.data.models.AdvanceListItem
import com.calnelin.databinding.ActivityAdvancedSettingsBinding
import com.calnelin.di.components.DaggerAdvanceSettingsComponent
import com.calnelin.di.modules.AdvanceSettingsModule
import com.calnelin.ui.CustomItemSelectDialog
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.AdvanceSettingsViewModel
import javax.inject.Inject

/**
 * Acts as the toolbar, view-click and dialog-action listener for itself, so every handler below
 * reads and writes the same advance and item lists.
 */
class AdvancedSettingsActivity : BaseActivity<AdvanceSettingsViewModel>(), BaseActivity.ToolbarLeftImageClickListener,
    View.OnClickListener, CustomItemSelectDialog.OnDialogActionClickListener {

    /**
     * Set by the Dagger component in onCreate and also returned by getViewModel.
     */
    @Inject
    lateinit var advanceSettingsViewModel: AdvanceSettingsViewModel

    /**
     * Passed to the view model in init and used here under the keys advance, checkForAutoConnect
     * and defaultAdvance.
     */
    @Inject
    lateinit var prefs: Prefs
    private lateinit var binding: ActivityAdvancedSettingsBinding
    /**
     * Holds the current settings; first assigned by the advanceSettings observer and replaced on
     * reset, otherwise changed field by field by the click handlers.
     */
    private lateinit var advance: Advance
    /**
     * These three lists keep the same instances for the activity's life: observers clear and
     * refill them, dialogs receive them by reference, and their isSelected flags are read after
     * Save.
     */
    private lateinit var portItemList: ArrayList<AdvanceListItem>
    private lateinit var protocolItemList: ArrayList<AdvanceListItem>
    private lateinit var appsItemList: ArrayList<AdvanceListItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields, including the one
        // getViewModel returns, are already set if the base class uses them during its own
        // onCreate.
        DaggerAdvanceSettingsComponent.builder()
            .appComponent(appComponent)
            .advanceSettingsModule(AdvanceSettingsModule(this))
            .build()
            .injectAdvanceSettingActivity(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_settings)
        init()
        initToolbar()
    }

    /**
     * Method to initialise properties
     * */
    private fun init() {
        // The lists must exist before setObservables, because each list observer calls clear and
        // addAll on them.
        portItemList = ArrayList()
        protocolItemList = ArrayList()
        appsItemList = ArrayList()
        // Prefs is handed over before the fetch and list-building calls below.
        advanceSettingsViewModel.injectPrefs(prefs)
        setObservables()
        advanceSettingsViewModel.fetchAdvanceSettings()
        advanceSettingsViewModel.setSdkPortsList()
        advanceSettingsViewModel.setSdkProtocolList()
        advanceSettingsViewModel.setAppInstalledApps()
        binding.swAutoConnect.setOnClickListener(this)
        binding.swScramble.setOnClickListener(this)
        binding.tvPortSelect.setOnClickListener(this)
        binding.tvProtocolSelect.setOnClickListener(this)
        binding.clSplitApps.setOnClickListener(this)
        binding.ivSplitAppInfo.setOnClickListener(this)
        binding.tvResetDefault.setOnClickListener(this)

    }

    /**
     * Method to initialise toolbar
     * */
    private fun initToolbar() {
        setToolbarLeftIcon(R.drawable.ic_back, this)
        setToolbarTitle(R.string.lbl_advanced)
    }

    /**
     * Method to set observables for live data
     * */
    private fun setObservables() {
        // Each new Advance replaces the stored object and is pushed into the layout binding.
        advanceSettingsViewModel.advanceSettings.observe(this, Observer { mAdvance ->
            advance = mAdvance
            binding.setAdvance(advance)
        })

        advanceSettingsViewModel.vpnPortList.observe(this, Observer { list ->
            portItemList.clear()
            portItemList.addAll(list)
        })

        advanceSettingsViewModel.vpnProtocolList.observe(this, Observer { list ->
            protocolItemList.clear()
            protocolItemList.addAll(list)
        })

        advanceSettingsViewModel.deviceAppItemList.observe(this, Observer { list ->
            appsItemList.clear()
            appsItemList.addAll(list)
        })
    }

    /**
     * Method to handle on click listener
     * */
    override fun onClick(view: View?) {
        // A null view throws here through the non-null assertion.
        when (view!!.id) {
            R.id.tvPortSelect -> {
                // The dialog opens with the currently flagged port preselected, or -1 when no item
                // is flagged.
                CustomItemSelectDialog(
                    this,
                    portItemList,
                    getString(R.string.title_select_port),
                    getSelectedItemPosition(portItemList),
                    AppConstants.TYPE_PORT,
                    this
                ).show()
            }

            R.id.tvProtocolSelect -> {
                CustomItemSelectDialog(
                    this,
                    protocolItemList,
                    getString(R.string.title_select_protocol),
                    getSelectedItemPosition(protocolItemList),
                    AppConstants.TYPE_PROTOCOL,
                    this
                ).show()
            }

            R.id.swAutoConnect -> {
                // Flips the flag, then writes it both to its own checkForAutoConnect key and,
                // through saveChangesToPreference, inside the full advance JSON; for example false
                // becomes true and the event carries "true".
                advance.isAutoConnect = !advance.isAutoConnect
                prefs.save("checkForAutoConnect", advance.isAutoConnect)
                AppUtils.sendFirebaseEvent(
                    this,
                    "AUTO_CONNECT_ON_OFF_ANDROID",
                    advance.isAutoConnect.toString()
                )
                binding.setAdvance(advance)
                saveChangesToPreference()
                if (BaseApplication.getVpnSdk()!!.isConnected()) {
                    AppUtils.showSnackBar(view, getString(R.string.msg_apply_advance_settings))
                }
            }

            R.id.swScramble -> {
                advance.isScramble = !advance.isScramble
                // Turning scramble on forces the port to PORT_3074 as a string; turning it off
                // leaves the port unchanged.
                if (advance.isScramble) advance.port = VpnPortOptions.PORT_3074.port.toString()
                // Unlike the auto-connect branch, this saves through the view model and does not
                // rebind or write the advance key here.
                advanceSettingsViewModel.saveAdvanceSettings(advance)

                if (BaseApplication.getVpnSdk()!!.isConnected()) {
                    AppUtils.showSnackBar(view, getString(R.string.msg_apply_advance_settings))
                }
            }

            R.id.clSplitApps -> {
                // Split apps is a multi-select list, so -1 is passed as the position and the
                // choices live in each item's isSelected flag.
                CustomItemSelectDialog(
                    this,
                    appsItemList,
                    getString(R.string.title_exclude_application),
                    -1,
                    AppConstants.TYPE_SPLIT_APPS,
                    this
                ).show()
            }

            R.id.ivSplitAppInfo -> {
                // Info dialog with an empty title and empty second button text; the OK button just
                // dismisses it.
                AppUtils.showAlertDialog(
                    this,
                    "",
                    getString(R.string.msg_split_apps),
                    getString(R.string.btn_okay),
                    "",
                    { dialogInterface, _ -> dialogInterface!!.dismiss() },
                    null
                )
            }

            R.id.tvResetDefault -> {
                val defaultAdvance = Gson().fromJson(
                    prefs.getString("defaultAdvance", ""),
                    Advance::class.java
                )
                // The change check runs before advance is replaced, because afterwards both
                // objects would be the same and the comparison could never differ.
                if (BaseApplication.getVpnSdk()!!.isConnected()) {
                    if (advance != defaultAdvance) {
                        AppUtils.showSnackBar(view, getString(R.string.msg_apply_advance_settings))
                    }
                }
                advance = defaultAdvance
                // Resetting writes the advance JSON, the separate auto-connect key and the view
                // model save, so every store agrees with the defaults.
                prefs.save("advance", Gson().toJson(advance))
                binding.setAdvance(advance)
                prefs.save("checkForAutoConnect", advance.isAutoConnect)
                AppUtils.sendFirebaseEvent(
                    this@AdvancedSettingsActivity,
                    "RESET_TO_DEFAULT_SETTINGS_ANDROID",
                    "RESET_TO_DEFAULT_SETTINGS_ANDROID"
                )
                advanceSettingsViewModel.saveAdvanceSettings(advance)
            }
        }
    }

    /**
     * Method to handle click event - Invoked when custom select dialog is about to dismiss
     * @param clickedViewId Id of clicked view
     * @param itemList List of items shown in the dialog
     * @param itemType Type of the item (list type# Port / Protocol / Application)
     * @param customItemSelectDialog Instance of CustomItemSelectDialog
     * */
    override fun onDialogActionClick(
        clickedViewId: Int,
        itemList: MutableList<AdvanceListItem>,
        itemType: Int,
        customItemSelectDialog: CustomItemSelectDialog
    ) {
        when (clickedViewId) {
            com.calnelin.R.id.tvDialogSave -> {
                when (itemType) {
                    AppConstants.TYPE_PORT -> {
                        // The index comes from the isSelected flags in portItemList, and it is
                        // applied to itemList. This only lines up because portItemList is the
                        // list this dialog was opened with.
                        val selectedPort = itemList[getSelectedItemPosition(portItemList)].itemName

                        // The snackbar only appears when the port really changed and the VPN is
                        // connected; saving the same port stays silent.
                        if (selectedPort != advance.port) {
                            if (BaseApplication.getVpnSdk()!!.isConnected()) {
                                AppUtils.showSnackBar(
                                    binding.root,
                                    getString(R.string.msg_apply_advance_settings)
                                )
                            }
                        }
                        advance.port = selectedPort
                        AppUtils.sendFirebaseEvent(
                            this@AdvancedSettingsActivity,
                            "PORT_CHANGE_ANDROID",
                            selectedPort
                        )
                    }
                    AppConstants.TYPE_PROTOCOL -> {
                        val selectedProtocol =
                            itemList[getSelectedItemPosition(protocolItemList)].itemName
                        if (selectedProtocol != advance.protocol) {
                            if (BaseApplication.getVpnSdk()!!.isConnected()) {
                                AppUtils.showSnackBar(
                                    binding.root,
                                    getString(R.string.msg_apply_advance_settings)
                                )
                            }
                        }
                        advance.protocol = selectedProtocol
                        AppUtils.sendFirebaseEvent(
                            this@AdvancedSettingsActivity,
                            "PROTOCOL_CHANGE_ANDROID",
                            selectedProtocol
                        )
                    }
                    AppConstants.TYPE_SPLIT_APPS -> {
                        // Gives a comma-joined package list such as "com.a,com.b", compared as a
                        // plain string with the stored value.
                        val selectedApplication = getSelectedApplicationList(appsItemList)
                        if (selectedApplication != advance.strSplitApps) {
                            if (BaseApplication.getVpnSdk()!!.isConnected()) {
                                AppUtils.showSnackBar(
                                    binding.root,
                                    getString(R.string.msg_apply_advance_settings)
                                )
                            }
                        }
                        advance.strSplitApps = getSelectedApplicationList(appsItemList)
                    }
                }
                // Every Save, whatever its type, rebinds the layout and writes the full advance
                // JSON to Prefs.
                binding.setAdvance(advance)
                saveChangesToPreference()
            }
            // The taps of a cancelled dialog are dropped: the lists are made again from advance.
            com.calnelin.R.id.tvDialogCancel -> advanceSettingsViewModel.saveAdvanceSettings(advance)
        }
        // The dialog is dismissed for Save, Cancel and any other reported view id.
        customItemSelectDialog.dismiss()
    }

    /**
     * Method to get the position of selected item
     * */
    private fun getSelectedItemPosition(itemList: ArrayList<AdvanceListItem>): Int {
        // Returns the index of the first flagged item; for flags false, true, true the result is
        // 1, and -1 when none is flagged.
        itemList.forEach {
            if (it.isSelected) {
                return itemList.indexOf(it)
            }
        }
        return -1
    }

    /**
     * Method to get list of selected applications ( split tunneling )
     * */
    private fun getSelectedApplicationList(itemList: ArrayList<AdvanceListItem>): String {
        val stringBuilder = StringBuilder()
        itemList.forEach {
            if (it.isSelected) {
                // Each selected package is followed by a comma, for example "com.a,com.b,".
                stringBuilder.append(it.packageName).append(",")
            }
        }
        // Drops the trailing comma, so "com.a,com.b," becomes "com.a,com.b"; when nothing is
        // selected the result is an empty string.
        return if (stringBuilder.isNotEmpty()) stringBuilder.substring(
            0,
            stringBuilder.length - 1
        ) else ""
    }

    /**
     * Method to save advanced settings in the pref
     * */
    private fun saveChangesToPreference() {
        val gson = Gson()
        // Serialises the whole Advance object and overwrites the advance key, the same key that
        // the reset branch writes.
        val advanceString = gson.toJson(advance)
        prefs.save("advance", advanceString)
    }

    /**
     * Method to handle click action on left icon of toolbar
     * */
    override fun onLeftImageClicked() {
        // The toolbar back icon follows the same path as the system back action.
        onBackPressed()
    }

    /**
     * Method to handle back press action
     * */
    override fun onBackPressed() {
        // Calls finish directly instead of super.onBackPressed, then passes the activity to
        // AppUtils.finishFromLeftToRight.
        finish()
        AppUtils.finishFromLeftToRight(this)
    }

    /**
     * Method to provide viewmodel instance
     * */
    override fun getViewModel(): AdvanceSettingsViewModel = advanceSettingsViewModel
}
