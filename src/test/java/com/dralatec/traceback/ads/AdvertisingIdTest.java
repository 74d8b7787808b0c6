/*
 * Checks that the asynchronous advertising-id lookup hands its callback the same id that
 * AdvertisingIdClient returns directly, after clearing the id cached in DeviceInfo so it is read
 * fresh.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dralatec.traceback.DralatecTraceback;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The id read by an earlier test of this run stays in the process; an app reads it once per process
        Field cached = DeviceInfo.class.getDeclaredField("advertisingId");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theAdvertisingIdReachesTheCallback() throws Exception {
        Activity activity = TestSupport.activity();
        String[] id = new String[1];

        DralatecTraceback.getInstance().getGAIDWithFallbackAsync(activity, uid -> id[0] = uid);
        // The callback arrives on another thread, so the test waits until the id is set.
        assertTrue(TestSupport.await(() -> id[0] != null));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), id[0]);
    }
}
