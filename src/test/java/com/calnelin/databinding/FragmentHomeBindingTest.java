/*
 * Checks the data-bound home layout on its own, without the fragment. It inflates fragment_home
 * through DataBindingUtil under the app theme, sets the binding variables and flushes them. It
 * then compares the labels, colours and visibility that the layout's expressions produce. Both
 * states are checked one after the other on the same binding, so the second half also shows that
 * the views follow a change of the variables.
 */
package com.calnelin.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calnelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen, inflated as HomeFragment inflates it, shows what the VPN state says. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeBindingTest {

    @Test
    public void labelsColoursAndServerNameFollowTheVpnState() {
        // Wrapping the application in AppTheme gives the inflation the app's theme attributes, as
        // an activity's context would.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A null parent and attachToRoot false give a detached view tree, so the views can be
        // asserted on without any window.
        FragmentHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home, null, false);
        binding.setStrConnectedServerName("Miami, United States");
        // State 0 with no connected user is the idle case. In it the server name stays INVISIBLE
        // even though a name is set.
        binding.setVpnState(0);
        binding.setIsUserConnected(false);
        // Data binding applies variable changes lazily. Without this call the views would still
        // hold their inflated defaults when the asserts run.
        binding.executePendingBindings();
        assertEquals(context.getString(R.string.lbl_tap_for), binding.tvTapFor.getText().toString());
        assertEquals(context.getString(R.string.lbl_privacy), binding.tvConnectionState.getText().toString());
        assertEquals(View.INVISIBLE, binding.tvConnectedServerName.getVisibility());

        // State 2 with a connected user switches the label, the text colour, the background and
        // the server name all at once.
        binding.setVpnState(2);
        binding.setIsUserConnected(true);
        binding.executePendingBindings();
        assertEquals(context.getString(R.string.lbl_tap_to), binding.tvTapFor.getText().toString());
        assertEquals(context.getString(R.string.lbl_disconnected), binding.tvConnectionState.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.white_1), binding.tvConnectionState.getCurrentTextColor());
        // The background is read as a ColorDrawable; the cast throws ClassCastException if the
        // layout ever sets another drawable type there.
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), ((ColorDrawable) binding.clHomeScreen.getBackground()).getColor());
        assertEquals(View.VISIBLE, binding.tvConnectedServerName.getVisibility());
        assertEquals("Miami, United States", binding.tvConnectedServerName.getText().toString());
    }
}
