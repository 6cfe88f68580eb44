/*
 * Subclasses supply the view model. Once the view exists, its API errors are shown as a snackbar
 * on the fragment's root view.
 */
package com.calnelin.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnelin.di.components.AppComponent;
import com.calnelin.utils.AppUtils;

/**
 * Base of the fragments: hands out the app component (also before onAttach) and shows the view
 * model's API errors.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {

    public abstract T getViewModel();

    public AppComponent getAppComponent() {
        return ((BaseApplication) requireActivity().getApplication()).getAppComponent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view's lifecycle, not the fragment's. It is dropped when the
        // view is destroyed, so a recreated view does not add a second observer. getViewModel must
        // not return null here.
        getViewModel().apiErrorMessage.observe(getViewLifecycleOwner(), message -> {
            if (!TextUtils.isEmpty(message)) {
                AppUtils.INSTANCE.showSnackBar(view, message);
            }
        });
    }
}
