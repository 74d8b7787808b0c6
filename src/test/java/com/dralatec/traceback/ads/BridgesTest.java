package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.traceback.DralatecConfig;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK finds the ad SDKs the app holds (all stand-ins are on the class path) and builds their bridges; each
 * bridge's handlers wrap the SDK's listeners so that every callback reaches the bridge context and the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void aStartedSdkHasABridgeForEachNetworkItsProbesFind() throws Exception {
        DralatecTracebackImpl impl = TestSupport.start(TestSupport.activity(), new DralatecConfig.Builder().setUserId("u"));
        List<Class<?>> expected = new ArrayList<>();
        for (NetworkProbe probe : ProbeRegistry.findProbes()) {
            AbstractBridge bridge = probe.createAdapter(impl.getAgent());
            if (bridge != null) {
                expected.add(bridge.getClass());
            }
        }
        AdsController ads = impl.getAdsManager();
        assertTrue(TestSupport.await(() -> ads.getBridges().size() >= expected.size()));
        List<Class<?>> built = new ArrayList<>();
        for (AbstractBridge bridge : ads.getBridges()) {
            built.add(bridge.getClass());
        }
        assertEquals(expected, built);
        assertEquals(32, built.size());
    }

    @Test
    public void aBridgesHandlerWrapsTheHostsListenerAndTheHostStillHearsItsCallbacks() throws Exception {
        int wrapped = 0;
        for (NetworkProbe probe : ProbeRegistry.findProbes()) {
            wrapped += relays(probe);
        }
        assertTrue(wrapped > 0);
    }

    /**
     * For each listener wrapper of the probe's bridge, finds a handler (in the bridge's own handler map) that wraps
     * a listener into it, and calls every callback of the wrapper as the SDK would. The app's listener is itself such
     * a wrapper (around a plain stand-in listener), so that reaching it shows in the bridge context too: each callback
     * must reach the context first from the wrapper, then from the app's listener. Returns the wrappers found (which
     * of them a handler reaches depends on the handlers' hidden names, so no count is checked).
     */
    private static int relays(NetworkProbe probe) throws Exception {
        Field handlersField = AbstractBridge.class.getDeclaredField("handlers");
        handlersField.setAccessible(true);
        List<Object> heard = new ArrayList<>();
        BridgeContext context = (event, args) -> heard.add(args.get(0));
        int found = 0;
        AbstractBridge bridge = probe.createAdapter(null);
        if (bridge != null) {
            bridge.registerHandlers();
            Set<String> names = ((Map<String, ?>) handlersField.get(bridge)).keySet();
            for (Class<?> wrapperType : wrapperTypes(bridge.getClass(), new LinkedHashSet<>())) {
                Class<?> listenerType = listenerType(wrapperType);
                for (String name : names) {
                    Object app = bridge.invoke(name, new ArrayList<>(Arrays.asList(sample(listenerType))), context, null);
                    if (!wrapperType.isInstance(app)) {
                        continue;
                    }
                    Object wrapper = bridge.invoke(name, new ArrayList<>(Arrays.asList(app)), context, null);
                    for (Method callback : listenerType.getMethods()) {
                        if (Modifier.isStatic(callback.getModifiers()) || callback.getDeclaringClass() == Object.class) {
                            continue;
                        }
                        heard.clear();
                        Object[] args = new Object[callback.getParameterCount()];
                        for (int i = 0; i < args.length; i++) {
                            args[i] = sample(callback.getParameterTypes()[i]);
                        }
                        try {
                            callback.invoke(wrapper, args);
                        } catch (InvocationTargetException e) {
                            if (e.getCause() instanceof ClassCastException) {
                                continue; // the SDK passes a narrower type than the callback declares
                            }
                            throw e;
                        }
                        assertEquals(callback.toString(), Arrays.asList(wrapper, app), heard);
                    }
                    found++;
                    break;
                }
            }
        }
        return found;
    }

    // The listener wrappers: classes of the bridge's file that implement AdCallback
    private static Set<Class<?>> wrapperTypes(Class<?> type, Set<Class<?>> seen) {
        if (type != null && type != AbstractBridge.class && seen.add(type)) {
            for (Class<?> inner : type.getDeclaredClasses()) {
                wrapperTypes(inner, seen);
            }
            wrapperTypes(type.getEnclosingClass(), seen);
            wrapperTypes(type.getSuperclass(), seen);
        }
        Set<Class<?>> wrappers = new LinkedHashSet<>();
        for (Class<?> candidate : seen) {
            if (AdCallback.class.isAssignableFrom(candidate) && !candidate.isInterface()
                    && listenerType(candidate) != null) {
                wrappers.add(candidate);
            }
        }
        return wrappers;
    }

    private static Class<?> listenerType(Class<?> wrapperType) {
        for (Class<?> type : wrapperType.getInterfaces()) {
            if (!AdCallback.class.isAssignableFrom(type)) {
                return type;
            }
        }
        Class<?> parent = wrapperType.getSuperclass();
        return parent != null && !parent.getName().startsWith("java") ? parent : null;
    }

    // A value of the type: zero, empty, a stand-in made with its no-arg constructor, or a listener that does nothing
    private static Object sample(Class<?> type) {
        if (type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE : type == void.class ? null : Array.get(Array.newInstance(type, 1), 0);
        }
        if (type == String.class) {
            return "";
        }
        if (type.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>();
        }
        if (type.isAssignableFrom(HashMap.class)) {
            return new HashMap<>();
        }
        if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> method.getReturnType().isPrimitive() ? sample(method.getReturnType()) : null);
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return type.isAssignableFrom(Exception.class) ? new Exception() : null;
        }
    }
}
