/*
 * Subclasses hand over their view model through getViewModel. onCreate then subscribes this
 * activity to the model's error, loader and logout LiveData, so the screen reacts to them for as
 * long as it lives. The components come from the BaseApplication instance, and the progress bar is
 * built on first use and reused afterwards.
 */
package com.calnelin.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.calnelin.R;
import com.calnelin.di.components.AppComponent;
import com.calnelin.di.components.NetworkComponent;
import com.calnelin.ui.activity.LoginActivity;
import com.calnelin.utils.AppUtils;

/**
 * Base of the screens: hands out the app's components (also before onCreate), shows the view
 * model's API errors and loader, goes back to log in after a logout, and fills the toolbar
 * (ivToolbarLeft, tvToolbarTitle) of the layouts that have one.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    /**
     * Null until showProgress first runs; after that, the same bar is shown and hidden.
     */
    private ProgressBar progressBar;

    /**
     * May return null, in which case the screen gets none of the observers that onCreate sets up.
     */
    public abstract T getViewModel();

    /** Screens with a Dagger component build and inject it here, before super.onCreate. */
    public void injectAllDependencies() {
    }

    public NetworkComponent getNetworkComponent() {
        // Casting getApplication() throws ClassCastException unless the manifest's application
        // class is BaseApplication or a subclass of it.
        return ((BaseApplication) getApplication()).getNetworkComponent();
    }

    public AppComponent getAppComponent() {
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    public void reCallLastApi() {
        T viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.reCallLastApi();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        T viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.apiErrorMessage.observe(this, message -> {
            // Null and empty messages are skipped, so setting the value to empty shows nothing.
            if (!TextUtils.isEmpty(message)) {
                AppUtils.INSTANCE.showSnackBar(findViewById(android.R.id.content), message);
            }
        });
        viewModel.loader.observe(this, loading -> {
            // Any value other than Boolean.TRUE, including null, hides the bar.
            if (Boolean.TRUE.equals(loading)) showProgress(); else hideProgress();
        });
        viewModel.userLoggedOut.observe(this, loggedOut -> {
            if (Boolean.TRUE.equals(loggedOut)) {
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task drops every screen below this one, so Back cannot return to a
                // logged-in screen; finish also ends this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                AppUtils.INSTANCE.finishFromLeftToRight(this);
            }
        });
    }

    public void setToolbarTitle(@StringRes int title) {
        TextView tvTitle = findViewById(R.id.tvToolbarTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setToolbarLeftIcon(@DrawableRes int icon, ToolbarLeftImageClickListener listener) {
        // Does nothing on layouts without ivToolbarLeft. Otherwise the icon is shown even if it
        // was hidden before. The listener is called on every tap, so it must not be null.
        ImageView ivLeft = findViewById(R.id.ivToolbarLeft);
        if (ivLeft != null) {
            ivLeft.setImageResource(icon);
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(v -> listener.onLeftImageClicked());
        }
    }

    public void showProgress() {
        // The bar is added to the content frame only once, centred over the screen's own views.
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progressBar,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressBar != null) {
            // GONE keeps the bar in the view tree, so the next showProgress only has to make it
            // visible again.
            progressBar.setVisibility(View.GONE);
        }
    }

    public interface ToolbarLeftImageClickListener {
        void onLeftImageClicked();
    }
}
