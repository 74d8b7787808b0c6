/*
 * Tests SDK start-up under Robolectric by calling DralatecTraceback.initialize with a config whose
 * listeners append to the shared heard list, so both which callbacks fire and their order are
 * checked. Each test begins from cleared singletons. Each start waits for two callbacks, for ten
 * seconds at most, then lets the SDK's threads settle before asserting.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears the SDK singletons by reflection so that a start in one test does not carry over
        // into the next.
        TestSupport.reset();
    }

    private DralatecConfig.Builder listening() {
        return new DralatecConfig.Builder()
                .setInitListener(success -> heard.add("init " + success))
                .setSdkConfigListener(() -> heard.add("configured"));
    }

    private void initialize(Activity activity, String secret, DralatecConfig config) throws Exception {
        DralatecTraceback.getInstance().initialize(activity, secret, config);
        // The result of await is ignored, so a start that is heard only once just waits out the
        // ten seconds and the assertions decide the test.
        TestSupport.await(() -> heard.size() >= 2);
        TestSupport.settle();
    }

    @Test
    public void aGoodStartIsHeardAsFinishedThenConfigured() throws Exception {
        initialize(TestSupport.activity(), "secret", listening().setUserId("user-1").build());

        assertEquals(List.of("init true", "configured"), heard);
        assertTrue(DralatecTracebackImpl.getInstance().isStarted());
        assertEquals("user-1", DralatecTracebackImpl.getInstance().getPreferences().getUserId());
        // The live events log stays off unless the host turns it on
        assertNull(DralatecTracebackImpl.getInstance().getLiveEventsOverlay());
    }

    @Test
    public void withoutAUserIdTheDeviceIdIsUsed() throws Exception {
        initialize(TestSupport.activity(), "secret", listening().build());

        assertEquals(List.of("init true", "configured"), heard);
        String id = DralatecTracebackImpl.getInstance().getPreferences().getUserId();
        assertTrue(id != null && !id.isEmpty());
        // Debug is asserted on here although this builder sets only the listeners.
        assertTrue(DralatecTracebackImpl.getInstance().getPreferences().isDebug());
    }

    @Test
    public void eachRefusalIsHeardAsNotFinishedAndNothingMore() throws Exception {
        Activity activity = TestSupport.activity();
        // The three starts below use an empty secret, an empty user id, and advertising-id
        // collection turned off, and each is expected to be refused.
        initialize(activity, "", listening().setUserId("user-1").build());
        initialize(activity, "secret", listening().setUserId("").build());
        initialize(activity, "secret", listening().setCollectAdvertisingId(false).build());
        assertEquals(List.of("init false", "init false", "init false"), heard);
        assertTrue(!DralatecTracebackImpl.getInstance().isStarted());

        heard.clear();
        initialize(activity, "secret", listening().setUserId("user-1").build());
        // Clearing here drops the good start's callbacks, so the check below sees only what the
        // start after shutdown reports.
        heard.clear();
        DralatecTracebackImpl.getInstance().shutdown();
        initialize(activity, "secret", listening().setUserId("user-1").build());
        // A start after shutdown reports nothing at all, not even a failed init.
        assertEquals(List.of(), heard);
    }
}
