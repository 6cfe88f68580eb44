/*
 * Checks that AuthInfoEncryptionStore keeps the password encrypted in shared preferences and can
 * read it back after KeyGenerator has lost its in-memory key. It also checks that a bad key file
 * is reported as an error. The @Before method clears that key before each test, and the first test
 * clears it again between writing and reading.
 */
package com.cyvano.vpn.sdk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartevex.nativencrkeyption.KeyGenerator;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Credentials go through the native key store: kept encrypted, and readable again after it restarts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInfoEncryptionStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /** What a new process sees: KeyGenerator's per-process key is gone, only the key file stays. */
    @Before
    public void restartKeyStore() throws Exception {
        Field key = KeyGenerator.class.getDeclaredField("key");
        key.setAccessible(true);
        // The field is static, so the receiver is null; clearing it makes the next use go back to
        // the key file.
        key.set(null, null);
    }

    @Test
    public void storedPasswordSurvivesKeyStoreRestart() throws Exception {
        new AuthInfoEncryptionStore(prefs).setPassword("s3cret pass");
        assertFalse(prefs.getString("vpn:auth:user_password", "").contains("s3cret"));
        restartKeyStore();
        assertEquals("s3cret pass", new AuthInfoEncryptionStore(prefs).getPassword());
    }

    @Test(expected = KeyGenerator.EncryptionDataException.class)
    public void damagedKeyFileIsReported() throws Exception {
        // Replaces the key file in the app's files directory with 5 bytes; with the in-memory key
        // cleared, encrypting must fail with EncryptionDataException.
        Files.write(new File(context.getFilesDir(), "native-keygen.key").toPath(), new byte[5]);
        new AuthInfoEncryptionStore(prefs).setPassword("s3cret pass");
    }
}
