/*
 * AppStart.start() picks the first screen from stored preferences, and each test checks only the
 * class of the activity it returns. With nothing stored, a first run goes to LoginSignUpActivity;
 * a logged-in user whose verification data carries status 2 goes to PurchasePlanActivity.
 */
package com.calnelin.ui.activity;

import static org.junit.Assert.assertEquals;

import com.calnelin.AppStart;
import com.calnelin.data.models.VerificationResponse;
import com.calnelin.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunLandsOnLoginSignUp() throws Exception {
        assertEquals(LoginSignUpActivity.class, AppStart.start().getClass());
    }

    @Test
    public void loggedInUserWithStatus2LandsOnPurchasePlan() throws Exception {
        Prefs prefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        VerificationResponse.Data data = new VerificationResponse.Data();
        data.setEmail("a@b.example");
        data.setStatus(2);
        prefs.setVerificationResponseData(data);
        // The logged-in flag is stored separately from the verification data, and both are in
        // place before start() reads them.
        prefs.save("isUserLoggedIn", true);
        assertEquals(PurchasePlanActivity.class, AppStart.start().getClass());
    }
}
