/*
 * Shows a subscription plan screen, runs a Play Billing subscription purchase and hands each
 * verified purchase to the view model. Tapping the plan button calls callSelectPlanApi. When
 * subscriptionStartedStatus then emits true, the activity queries SKU details and launches the
 * billing flow. Play reports results to onPurchasesUpdated, which checks signatures and calls
 * callPurchaseSuccessApi. The view model's LiveData then sends the user to LoginActivity or
 * DashboardActivity. The "VerificationType" extra (default 1, special value 3) controls logout
 * visibility, back navigation and whether credentials are sent with the purchase.
 */
package com.calnelin.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.data.ApiCalneLinService
import com.calnelin.data.models.VerificationResponse
import com.calnelin.databinding.ActivityPurchasePlanBinding
import com.calnelin.di.components.DaggerPurchasePlanComponent
import com.calnelin.di.modules.PurchasePlanModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.Security
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.viewmodels.PurchasePlanViewModel
import java.io.IOException
import javax.inject.Inject

/**
 * Acts as its own click, purchase-update and toolbar-icon listener, so every callback runs against
 * this activity's intent extras and lateinit fields.
 */
class PurchasePlanActivity : BaseActivity<PurchasePlanViewModel>(), View.OnClickListener,
    PurchasesUpdatedListener,
    BaseActivity.ToolbarLeftImageClickListener {
    private val TAG = PurchasePlanActivity::class.java.simpleName
    /**
     * Assigned in onCreate by setContentView; init and every observer read it, so nothing may
     * touch it before that call.
     */
    private lateinit var binding: ActivityPurchasePlanBinding

    @Inject
    lateinit var purchasePlanViewModel: PurchasePlanViewModel

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    /**
     * Assigned in setupBillingClient during init, which runs before any click listener is
     * registered. A purchase can only start after a tap, so it always finds this field set.
     */
    private lateinit var billingClient: BillingClient

    override fun injectAllDependencies() {

        DaggerPurchasePlanComponent.builder()
            .networkComponent(getNetworkComponent())
            .purchasePlanModule(PurchasePlanModule(this))
            .build()
            .injectPurchasePlanActivity(this)

        // The view model gets the API service only after Dagger has filled apiCalneLinService, so
        // this line must stay after the component build.
        purchasePlanViewModel.injectApiServices(apiCalneLinService)
        reCallLastApi()

    }

    override fun onLeftImageClicked() {
        onBackPressed()

    }

    /**
     * Injection runs before super.onCreate. Any read of the lateinit fields, including
     * getViewModel, before injection would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectAllDependencies()

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_purchase_plan
        )

        // Must follow setContentView because init writes to binding.
        init()

    }

    private fun init() {
        purchasePlanViewModel.injectPrefs(prefs)
        // A missing extra falls back to 1 and takes the else branch. For example, with 3 the
        // logout button shows and no back icon is set; with 1 or 2 logout is hidden and the back
        // arrow is added.
        if (intent.getIntExtra("VerificationType", 1) == 3) {
            binding.dividerView5.visibility = View.VISIBLE
            binding.btnLogout.visibility = View.VISIBLE
        } else {
            binding.dividerView5.visibility = View.GONE
            binding.btnLogout.visibility = View.GONE
            setToolbarLeftIcon(R.drawable.ic_back_arrow, this)
        }
        setToolbarTitle(R.string.title_subscription)

        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24. Older
        // devices use the one-argument form, and both branches render the same strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The hard-coded "3.49" fills the format placeholder in lbl_plan_price before the
            // result is parsed as HTML.
            binding.tvPlanPrice.text = Html.fromHtml(
                String.format(
                    getString(R.string.lbl_plan_price),
                    "3.49"
                ), Html.FROM_HTML_MODE_LEGACY)

            binding.lblFreeTrial.text = Html.fromHtml(
                getString(R.string.lbl_free_trial),
                Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvPlanPrice.text = Html.fromHtml(
                String.format(
                    getString(R.string.lbl_plan_price),
                    "3.49"
                )
            )

            binding.lblFreeTrial.text = Html.fromHtml(
                getString(R.string.lbl_free_trial)
            )
        }
        setObservables()
        setupBillingClient()
        binding.btnGetWithPlan.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)

    }

    private fun setObservables() {

        // The msg field is a string resource id. A null id would throw at the !! even though the
        // model itself was null-checked.
        purchasePlanViewModel.validationError.observe(this, Observer<ValidationErrorModel> { validationErrorModel ->
                if (validationErrorModel != null) {
                    AppUtils.showSnackBar(
                        binding.root,
                        getString(validationErrorModel.msg!!)
                    )
                }
            })

        // A false value does nothing, and a null value throws at the !!.
        purchasePlanViewModel.subscriptionStartedStatus.observe(this, Observer<Boolean> { startStatus ->
                if (startStatus!!) {
                    performInAppSubscription()
                }
            })

        // Any emission, with no null check, clears the task and restarts at LoginActivity.
        purchasePlanViewModel.verificationResponse.observe(this, Observer<VerificationResponse> {

                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                AppUtils.finishFromLeftToRight(this)
            })

        // finishAffinity also closes the activities below this one in the task, so back from the
        // dashboard cannot return here.
        purchasePlanViewModel.vpnLoginResponse.observe(this, Observer<VpnLoginResponse> {
                if (it != null) {
                    val intent = Intent(this, DashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finishAffinity()
                    AppUtils.startFromRightToLeft(this)
                }
            })


    }

    /**
     * setListener(this) routes every purchase result to onPurchasesUpdated. The billing library's
     * builder requires enablePendingPurchases before build.
     */
    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The connection is asynchronous and both callbacks only log. Readiness is checked later
        // through isReady in performInAppSubscription.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.e(TAG, "BILLING | startConnection | RESULT OK")
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "BILLING | onBillingServiceDisconnected | DISCONNECTED")
            }
        })
    }

    /**
     * Work depends only on purchases being non-null. A null list, as with a cancelled flow, skips
     * everything whatever billingResult holds.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        if (purchases != null) {
            // A purchase with a bad signature stops processing of the remaining ones
            run outer@{
                // base64Key holds the purchase's originalJson, the signed data checked against its
                // signature, not a key.
                purchases.forEach { purchase ->
                    val base64Key = purchase.originalJson
                    val signature = purchase.signature
                    if (!verifyValidSignature(base64Key, signature)) {
                        Log.e(
                            TAG,
                            "Got a purchase: $purchase; but signature is bad. Skipping..."
                        )
                        return@outer
                    }
                    Log.e("In App Data", "order Id : ${purchase.orderId}" +
                        "\nisAutoRenewing : ${purchase.isAutoRenewing}" +
                        "\npackageName:  ${purchase.packageName}" +
                        "\npurchaseTime : ${purchase.purchaseTime}" +
                        "\nsignature : ${purchase.signature}" +
                        "\nsku : ${purchase.sku}")

                    // Credentials are sent only for type 3. For example, type 3 sends the extra's
                    // email and the "password" extra, while any other type sends two empty
                    // strings.
                    var userEmail = ""
                    var verificationType =
                        intent.getIntExtra("VerificationType", 1)

                    var password: String
                    // A missing "verificationResponse" extra makes this cast fail, because null
                    // cannot be cast to the non-null type.
                    val verificationResponse: VerificationResponse.Data =
                        intent.getParcelableExtra<Parcelable>("verificationResponse") as VerificationResponse.Data

                    if (verificationType == 3) {
                        userEmail = verificationResponse.email!!
                        password = intent.getStringExtra("password")!!
                    } else {
                        userEmail = ""
                        password = ""
                    }

                    // The email from the extra is always sent, separately from userEmail, which
                    // stays empty unless the type is 3.
                    val email = verificationResponse.email!!
                    purchasePlanViewModel.callPurchaseSuccessApi(email, purchase, verificationType, userEmail, password)
                }
            }
        }
    }

    /**
     * Reached only from the subscriptionStartedStatus observer. If the client is not connected
     * yet, the tap just logs and nothing is retried.
     */
    private fun performInAppSubscription() {
        if (billingClient.isReady) {
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            // The callback runs asynchronously and logs the result. The flow uses the first
            // SkuDetails returned, which with the one-entry skuList is the only product asked for.
            billingClient.querySkuDetailsAsync(params
            ) { result, list ->
                Log.e(TAG, "querySkuDetailsAsync, responseCode: $result")
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(list!!.get(0))
                    .build()
                billingClient.launchBillingFlow(
                    this@PurchasePlanActivity,
                    flowParams
                )
            }
        } else Log.e(
            TAG,
            "Billing Client not ready"
        )
    }

    /**
     * Reads the key from the in_app_base_64 string resource and delegates the check to
     * Security.verifyPurchase. An IOException counts as a failed verification rather than
     * propagating.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            val base64Key = getString(R.string.in_app_base_64)
            Security.verifyPurchase(
                base64Key,
                signedData,
                signature
            )
        } catch (e: IOException) {
            Log.e(
                TAG,
                "Got an exception trying to validate a purchase: $e"
            )
            false
        }
    }

    override fun onClick(view: View?) {
        // ivToolbarLeft is handled here as well as through onLeftImageClicked; both end in
        // onBackPressed.
        when (view!!.id) {
            R.id.ivToolbarLeft -> {
                onBackPressed()
            }
            // This only starts the server step. The billing flow opens after the view model posts
            // true to subscriptionStartedStatus.
            R.id.btnGetWithPlan -> {
                val verificationResponse: VerificationResponse.Data =
                    intent.getParcelableExtra<Parcelable>("verificationResponse") as VerificationResponse.Data


                val userEmail = verificationResponse.email!!
                purchasePlanViewModel.callSelectPlanApi(userEmail)
            }

            // Only the positive button clears prefs. It then opens LoginActivity without clearing
            // the task, so activities below this one stay in the back stack.
            R.id.btnLogout -> {
                AppUtils.showAlertDialog(this,
                    getString(R.string.lbl_logout_confirm),
                    getString(R.string.msg_logout_),
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel),
                    DialogInterface.OnClickListener { di, i ->

                        prefs.clearAll(this)

                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                        AppUtils.finishFromLeftToRight(this)
                        di!!.dismiss()

                    }, DialogInterface.OnClickListener { di, i ->
                        di.dismiss()
                    })
            }
        }
    }

    override fun getViewModel(): PurchasePlanViewModel {
        return purchasePlanViewModel
    }

    /**
     * Type 3 simply finishes and returns to the previous screen. Other types clear the task and
     * restart at LoginSignUpActivity, so back never leads to earlier screens.
     */
    override fun onBackPressed() {
        if (intent.getIntExtra("VerificationType", 1) == 3) {
            finish()
            AppUtils.finishFromLeftToRight(this)

        } else {
            val intent = Intent(this, LoginSignUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            AppUtils.finishFromLeftToRight(this)
        }
    }

    companion object {
        /**
         * The single subscription product id that performInAppSubscription queries as
         * SkuType.SUBS.
         */
        private val skuList = listOf("calnelin_7_dollor_subscription")
    }
}
