/*
 * Shows an intro screen that plays a timed alpha animation on a description and two buttons, then
 * sends the user to the login or the sign-up screen. init builds four animators, puts them into
 * three sets and starts all three together. The description fades out and back in, while each
 * button fades in on its own set. A listener on the login set swaps the description text once that
 * fade ends. Button clicks go to onClick, which opens the chosen screen and closes this one.
 */
package com.calnelin.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.calnelin.R
import com.calnelin.databinding.ActivityLoginSignupBinding
import com.calnelin.utils.AppUtils

class LoginSignUpActivity : AppCompatActivity(), View.OnClickListener {


    private lateinit var binding: ActivityLoginSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_signup)

        init()
    }

    private fun init() {
        // Runs from 1 s to 3 s after start, from the 1000 ms delay plus the 2000 ms duration.
        val descriptionFadeOut : ObjectAnimator =
            ObjectAnimator.ofFloat(binding.tvDescription, "alpha", 1f, 0f).apply {
                startDelay = 1000
                duration = 2000
            }

        // This starts only when descriptionFadeOut ends at 3 s. With its own 1 s delay, the
        // description fades back in from 4 s to 6 s.
        val descriptionFadeIn : ObjectAnimator =
            ObjectAnimator.ofFloat(binding.tvDescription, "alpha", 0f, 1f).apply {
                startDelay = 1000
                duration = 2000
            }

        // Both button fades use the same timing as the description fade-out, so all three reach
        // their end values at about 3 s.
        val loginFadeIn : ObjectAnimator =
            ObjectAnimator.ofFloat(binding.btnLogin, "alpha", 0f, 1f).apply {
                startDelay = 1000
                duration = 2000
            }

        val signupFadeIn : ObjectAnimator =
            ObjectAnimator.ofFloat(binding.btnSignup, "alpha", 0f, 1f).apply {
                startDelay = 1000
                duration = 2000
            }

        val descriptionAnimatorSet = AnimatorSet()
        val loginAnimatorSet = AnimatorSet()
        val signupAnimatorSet = AnimatorSet()

        // Description fades out and back in, while the buttons fade in
        descriptionAnimatorSet.play(descriptionFadeIn).after(descriptionFadeOut)
        loginAnimatorSet.play(loginFadeIn)
        signupAnimatorSet.play(signupFadeIn)


        // Fires at about 3 s, when the description has just reached alpha 0. The new text is
        // therefore swapped in while the description is hidden, and it appears as the description
        // fades back in from 4 s.
        loginAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.btnLogin.visibility = View.VISIBLE
                binding.btnSignup.visibility = View.VISIBLE
                binding.tvDescription.text = getString(R.string.lbl_uncertainty)
            }
        })

        descriptionAnimatorSet.start()
        loginAnimatorSet.start()
        signupAnimatorSet.start()

        binding.btnLogin.setOnClickListener(this)
        binding.btnSignup.setOnClickListener(this)
    }

    /**
     * Each branch starts the target screen, applies the right-to-left transition, then finishes so
     * this screen is not left on the back stack. A view with any other id is ignored.
     */
    override fun onClick(view: View?) {
        when(view!!.id) {
            R.id.btnLogin -> {
                startActivity(Intent(this@LoginSignUpActivity, LoginActivity::class.java))
                AppUtils.startFromRightToLeft(this@LoginSignUpActivity)
                finish()
            }

            R.id.btnSignup -> {
                startActivity(Intent(this@LoginSignUpActivity, SignUpActivity::class.java))
                AppUtils.startFromRightToLeft(this@LoginSignUpActivity)
                finish()
            }
        }
    }
}
