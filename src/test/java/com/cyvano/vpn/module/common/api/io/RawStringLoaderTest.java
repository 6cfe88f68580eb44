/*
 * Checks that ids from the common module's R resolve in a Robolectric app: a raw file loads
 * through RawStringLoader with the same text as on disk, and a state string resolves to its
 * English text.
 */
package com.cyvano.vpn.module.common.api.io;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyvano.vpn.module.common.R;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's kept R ids reach the linked resources: raw files and state texts load through them. */
@RunWith(RobolectricTestRunner.class)
public class RawStringLoaderTest {
    @Test
    public void loadsPinnedRawResourceAndStrings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A relative path, so the test must run from the module directory; the file is read as
        // UTF-8 and compared whole.
        String onDisk = new String(Files.readAllBytes(
                Paths.get("src/main/res/raw/vpn_api_default_config_ovpn.ovpn")), StandardCharsets.UTF_8);
        assertEquals(onDisk, new RawStringLoader(context, R.raw.vpn_api_default_config_ovpn).load());
        assertEquals("Connected", context.getString(R.string.vpn_api_state_connected));
    }
}
