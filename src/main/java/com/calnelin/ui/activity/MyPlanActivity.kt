/*
 * Shows the user's subscription plan. The view model is given its injected services and asked to
 * fetch plan details, and the activity renders the VerificationResponse it publishes. Dependencies
 * are injected through a Dagger component before super.onCreate. After that, the view model's
 * LiveData drives the price and expiry views. The back icon and the back key both close the screen
 * with a left-to-right transition.
 */
package com.calnelin.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.data.ApiCalneLinService
import com.calnelin.data.models.VerificationResponse
import com.calnelin.databinding.ActivityMyPlanBinding
import com.calnelin.di.components.DaggerMyPlanComponent
import com.calnelin.di.modules.MyPlanModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.viewmodels.MyPlanViewModel

import javax.inject.Inject

class MyPlanActivity : BaseActivity<MyPlanViewModel>(), BaseActivity.ToolbarLeftImageClickListener {


    private lateinit var binding: ActivityMyPlanBinding

    /**
     * getViewModel returns this same injected instance.
     */
    @Inject
    lateinit var myPlanViewModel: MyPlanViewModel

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    @Inject
    lateinit var prefs: Prefs

    override fun injectAllDependencies() {
        DaggerMyPlanComponent.builder()
            .networkComponent(getNetworkComponent())
            .myPlanModule(MyPlanModule(this@MyPlanActivity))
            .build()
            .injectMyPlanActivity(this@MyPlanActivity)

        myPlanViewModel.injectApiServices(apiCalneLinService)

        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields are already set if getViewModel is
        // reached during the base onCreate. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        injectAllDependencies()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_plan)

        init()
        initToolbar()

    }

    private fun initToolbar() {
        setToolbarTitle(R.string.lbl_subscription)
        setToolbarLeftIcon(R.drawable.ic_back, this)
    }

    private fun init() {

        myPlanViewModel.injectPrefs(prefs)
        myPlanViewModel.injectApiServices(apiCalneLinService)

        myPlanViewModel.callApiForGetPlanDetail()

        // Observing after the request has started still gets the result, because LiveData hands
        // its latest value to an observer when it becomes active.
        setObservables()

    }

    private fun setObservables() {
        // The activity as LifecycleOwner ties this observer to it, so it is removed on destroy.
        myPlanViewModel.verificationResponse.observe(this, Observer<VerificationResponse> { response ->

            binding.tvPlanExpireDate.visibility = View.VISIBLE
            binding.verificationData = response?.data

            // API 24 and up use the two-argument fromHtml with legacy mode, and older versions
            // only have the one-argument form. Both fill lbl_plan_price with final_paid_amount and
            // parse the result as HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvPlanPrice.text = Html.fromHtml(
                    String.format(
                        this.getString(R.string.lbl_plan_price),
                        response!!.data.final_paid_amount
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.tvPlanPrice.text = Html.fromHtml(
                    String.format(
                        this.getString(R.string.lbl_plan_price),
                        response!!.data.final_paid_amount
                    )
                )
            }

        })
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this@MyPlanActivity)
    }

    override fun getViewModel(): MyPlanViewModel = myPlanViewModel
}
