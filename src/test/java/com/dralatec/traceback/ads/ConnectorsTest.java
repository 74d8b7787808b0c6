package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.IAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the start, each network found asks for its rules, and the rules (as the loader hands them) build the
 * network's connector. Rule keys are hidden strings, so the rules here hold nothing: the tests check that the connector
 * is built and started, not what rules do.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void atStartEachFoundNetworkGetsItsCachedRulesAndStartsAConnector() throws Exception {
        // A first start gives the addresses of the networks' rules; a copy of each then waits in the loader's cache
        DralatecTracebackImpl first = TestSupport.start(TestSupport.activity(), new DralatecConfig.Builder().setUserId("u"));
        File cache = new File(first.getContext().getCacheDir(), first.getConfig().getNamespace());
        cache.mkdirs();
        List<String> networks = new ArrayList<>();
        for (NetworkProbe probe : ProbeRegistry.findProbes()) {
            ContentUrl.ChannelUrl rules = probe.getConfig();
            if (rules != null && probe.createAdapter(first.getAgent()) != null) {
                networks.add(probe.getSdkClass().getName());
                try (FileOutputStream out = new FileOutputStream(new File(cache, Integer.toHexString(rules.build().hashCode())))) {
                    out.write("{}".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        first.shutdown();
        TestSupport.reset();

        // The host hears each network's end of set-up, and one report of all of them waits in the device queue
        List<String> heard = new ArrayList<>();
        DralatecTraceback.getInstance().setConnectorStatusListener((name, sessionId, status) -> heard.add(name + " " + status));
        DralatecTracebackImpl impl = TestSupport.start(TestSupport.activity(), new DralatecConfig.Builder().setUserId("u"));
        AdsController ads = impl.getAdsManager();
        assertTrue(TestSupport.await(() -> ads.getConnectors().size() == networks.size()
                && heard.size() == ads.getBridges().size()));
        for (DralatecConnector connector : ads.getConnectors()) {
            assertTrue(connector instanceof ConfigConnector);
        }
        for (String network : networks) {
            assertTrue(heard.contains(network + " connector"));
            assertEquals(Session.State.FINISHED, ads.getSessionTracker().sessions.get(network).getState());
            assertEquals(Session.Phase.CONNECTOR, ads.getSessionTracker().sessions.get(network).getPhase());
        }
        // the report holds an object for each session
        assertTrue(TestSupport.await(() -> TestSupport.queued(impl.getContext()).stream()
                .filter(event -> networks.stream().allMatch(network -> event.contains("\"" + network + "\":{")))
                .count() == 1));
    }

    @Test
    public void freshRulesReplaceTheConnectorBuiltFromTheCachedOnes() throws Exception {
        List<ConfigCallback> asked = new ArrayList<>();
        IAgent agent = (IAgent) Proxy.newProxyInstance(IAgent.class.getClassLoader(), new Class<?>[]{IAgent.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getConfig")) {
                        asked.add((ConfigCallback) args[2]);
                        return "{}"; // the cached copy
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        Context context = RuntimeEnvironment.getApplication();
        AdsController ads = new AdsController(context, agent, null, "s", false, new SessionTracker(null));
        ads.loadNetworks(context);
        List<DralatecConnector> cached = ads.getConnectors();
        assertEquals(ads.getBridges().size(), asked.size());
        assertEquals(asked.size(), cached.size());

        asked.get(0).onResult("{}");
        List<DralatecConnector> fresh = ads.getConnectors();
        assertEquals(cached.size(), fresh.size());
        assertNotSame(cached.get(0), fresh.get(0));
        assertSame(cached.get(1), fresh.get(1));
    }
}
