/*
 * Builds, once at class load, a table from decoded string keys to lists of NetworkProbe instances,
 * and answers which probes' SDK classes can be found at run time. The static block first fills the
 * key material through initKeys, then decodes each key from a slice of it and registers the probe
 * lists. A put override also collects every non-null list into one flat list in insertion order.
 * Lookups by name go through the read-only table, while findProbes walks the flat list. Each query
 * calls probeSucceeds afresh, so no result is cached between calls.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProbeRegistry {

    /**
     * Source characters for all keys, where each key reads its own slice; the array must reach the
     * furthest offset plus its length, and 399 + 7 = 406 here.
     */
    private static char[] keyChars;
    /**
     * Multiplied by the character position in decodeString, so each position in a key gets a
     * different term; the cast to char keeps only the low 16 bits of the product.
     */
    private static long keyMask;
    /**
     * Assigned once, at the end of the static block, as a read-only view; some keys map to null,
     * meaning no probe is registered for that name.
     */
    private static Map<String, List<? extends NetworkProbe>> probeTable;
    /**
     * Filled only while the static block runs, in the order the lists are put, and read by
     * findProbes.
     */
    private static final List<NetworkProbe> allProbes = new ArrayList<>();

    static {
        // Must come before the first decodeString call, which reads keyChars and keyMask; with the
        // order reversed keyChars would still be null, the first decode would throw, and class
        // initialization would fail.
        initKeys();

        // Every probe is also kept in order apart from the keys, so that none is lost when two keys decode alike
        Map<String, List<? extends NetworkProbe>> table = new LinkedHashMap<String, List<? extends NetworkProbe>>() {
            @Override
            public List<? extends NetworkProbe> put(String key, List<? extends NetworkProbe> probes) {
                // Null values are skipped here but still stored as keys below, so those names are
                // listed by getProbeNames yet never reported present.
                if (probes != null) allProbes.addAll(probes);
                return super.put(key, probes);
            }
        };
        // Each key is decoded from its own slice (length, then offset) with a per-key mask and
        // interned, so equal keys share one String instance; the slices lie end to end, for
        // example 8 chars at offset 0, then the next slice at offset 8.
        table.put(decodeString(8,   0, (char)0x42d0).intern(), Arrays.asList(new AdColonyAdapter()));
        table.put(decodeString(8,   8, (char)0x0000).intern(), null);
        table.put(decodeString(5,  16, (char)0x0000).intern(), Arrays.asList(new AdMobProvider()));
        table.put(decodeString(7,  21, (char)0x0000).intern(), Arrays.asList(new AerServAdapter()));
        table.put(decodeString(9,  28, (char)0x0000).intern(), Arrays.asList(new AmazonAdsProvider()));
        table.put(decodeString(8,  37, (char)0x1587).intern(), Arrays.asList(new JsonValueFilter.AppLovinAdapter(),
                                                                             new JsonValueFilter.UpsightAppLovinAdapter()));
        table.put(decodeString(7,  45, (char)0x0000).intern(), null);
        table.put(decodeString(8,  52, (char)0x0000).intern(), null);
        table.put(decodeString(9,  60, (char)0x0000).intern(), Arrays.asList(new PangleAdapter()));
        table.put(decodeString(10, 69, (char)0x6277).intern(), Arrays.asList(new ChartboostAdapter()));
        table.put(decodeString(10, 79, (char)0x3dac).intern(), null);
        table.put(decodeString(12, 89, (char)0x0000).intern(), null);
        table.put(decodeString(11, 101, (char)0x541f).intern(), null);
        table.put(decodeString(8,  112, (char)0xfa47).intern(), Arrays.asList(new FacebookAdapter()));
        table.put(decodeString(6,  120, (char)0x0000).intern(), Arrays.asList(new FiveCorpAdapter()));
        table.put(decodeString(6,  126, (char)0x272d).intern(), Arrays.asList(new FlurryProvider()));
        table.put(decodeString(5,  132, (char)0x42e3).intern(), Arrays.asList(new FyberNetworkInfo()));
        table.put(decodeString(4,  137, (char)0x3ec0).intern(), Arrays.asList(new FuseNetworkInfo()));
        table.put(decodeString(6,  141, (char)0x0000).intern(), Arrays.asList(new CacheStats.HeyzapNetworkInfo()));
        table.put(decodeString(6,  147, (char)0x0000).intern(), Arrays.asList(new ProviderGroup.Primary(),
                                                                              new ProviderGroup.Backup()));
        table.put(decodeString(6,  153, (char)0xa8d1).intern(), Arrays.asList(new InMobiNetworkInfo()));
        table.put(decodeString(11, 159, (char)0xb8ec).intern(), Arrays.asList(new InneractiveAdapters.InneractiveAdapter()));
        table.put(decodeString(10, 170, (char)0x0000).intern(), Arrays.asList(new IronSourceProvider()));
        table.put(decodeString(4,  180, (char)0x0000).intern(), null);
        table.put(decodeString(8,  184, (char)0x0000).intern(), Arrays.asList(new AppTrackerAdapter()));
        table.put(decodeString(10, 192, (char)0x0518).intern(), Arrays.asList(new SlotControllerAdapter()));
        table.put(decodeString(4,  202, (char)0x0000).intern(), Arrays.asList(new MaioProvider()));
        table.put(decodeString(6,  206, (char)0xdf1f).intern(), null);
        table.put(decodeString(9,  212, (char)0x0b53).intern(), Arrays.asList(new MediaBrixProvider()));
        table.put(decodeString(10, 221, (char)0x5232).intern(), Arrays.asList(new MillennialProvider()));
        table.put(decodeString(9,  231, (char)0x0000).intern(), Arrays.asList(new MintegralProvider()));
        table.put(decodeString(7,  240, (char)0x0a3a).intern(), null);
        table.put(decodeString(6,  247, (char)0xd63d).intern(), Arrays.asList(new MobFoxProbe()));
        table.put(decodeString(10, 253, (char)0x0000).intern(), null);
        table.put(decodeString(8,  263, (char)0x6b97).intern(), null);
        table.put(decodeString(5,  271, (char)0xa657).intern(), Arrays.asList(new MoPubProvider()));
        table.put(decodeString(7,  276, (char)0x0000).intern(), null);
        table.put(decodeString(5,  283, (char)0x6edb).intern(), Arrays.asList(new PresageProvider()));
        table.put(decodeString(5,  288, (char)0x0000).intern(), Arrays.asList(new OpenXProbe()));
        table.put(decodeString(9,  293, (char)0x0000).intern(), null);
        table.put(decodeString(9,  302, (char)0x0000).intern(), null);
        table.put(decodeString(6,  311, (char)0x0000).intern(), null);
        table.put(decodeString(7,  317, (char)0x0000).intern(), Arrays.asList(new AdManagerProbe()));
        table.put(decodeString(6,  324, (char)0x44a3).intern(), Arrays.asList(new SmaatoProviders.SmaatoValuesProvider(),
                                                                              new SmaatoProviders.SmaatoSdkProvider()));
        table.put(decodeString(8,  330, (char)0xf52c).intern(), null);
        table.put(decodeString(6,  338, (char)0x0000).intern(), Arrays.asList(new TapjoyAdapter()));
        table.put(decodeString(8,  344, (char)0x79cd).intern(), null);
        table.put(decodeString(8,  352, (char)0x0000).intern(), Arrays.asList(new Adapters.AdUnitActivityAdapter(),
                                                                              new Adapters.UnityServicesAdapter(),
                                                                              new Adapters.UnityAdsAdapter()));
        table.put(decodeString(7,  360, (char)0x0000).intern(), Arrays.asList(new GenericProvider()));
        table.put(decodeString(6,  367, (char)0x3795).intern(), Arrays.asList(new VungleAdapters.VunglePubAdapter(),
                                                                              new VungleAdapters.VungleWarrenAdapter(),
                                                                              new VungleAdapters.VungleApiAdapter()));
        table.put(decodeString(5,  373, (char)0x673c).intern(), null);
        table.put(decodeString(6,  378, (char)0x0000).intern(), null);
        table.put(decodeString(8,  384, (char)0x5c91).intern(), Arrays.asList(new CloudTechProvider()));
        table.put(decodeString(7,  392, (char)0xba4b).intern(), Arrays.asList(new YouAppiAdapter()));
        table.put(decodeString(7,  399, (char)0x0000).intern(), null);

        // Wrapping stops later changes through probeTable; after this point the put override can
        // no longer be reached.
        probeTable = Collections.unmodifiableMap(table);
    }

    /**
     * Returns a fresh copy of the keys in insertion order, including keys mapped to null; callers
     * may change the copy without touching the table.
     */
    static List<String> getProbeNames() {
        return new ArrayList<>(probeTable.keySet());
    }

    /**
     * False both for a name missing from the table and for one mapped to null; otherwise true as
     * soon as one probe in its list succeeds.
     */
    static boolean isProbePresent(String name) {
        List<? extends NetworkProbe> probes = probeTable.get(name);
        return probes != null && anyProbeActive(probes);
    }

    /**
     * Keeps every succeeding probe from the named list, in list order; an unknown or null-mapped
     * name yields an empty list, never null.
     */
    static List<NetworkProbe> getActiveProbes(String name) {
        List<NetworkProbe> out = new ArrayList<>();
        List<? extends NetworkProbe> probes = probeTable.get(name);
        if (probes == null) return out;
        Iterator<? extends NetworkProbe> iterator = probes.iterator();
        while (iterator.hasNext()) {
            NetworkProbe p = iterator.next();
            if (probeSucceeds(p)) out.add(p);
        }
        return out;
    }

    /** The probes, in table order, whose ad SDK the app holds (their getConfig() names each network's rules). */
    static List<NetworkProbe> findProbes() {
        List<NetworkProbe> found = new ArrayList<>();
        for (NetworkProbe probe : allProbes) {
            if (probeSucceeds(probe)) found.add(probe);
        }
        return found;
    }

    /**
     * Stops at the first success, so the probes after it in the list are not tried.
     */
    private static boolean anyProbeActive(List<? extends NetworkProbe> probes) {
        for (NetworkProbe p : probes) {
            if (probeSucceeds(p)) return true;
        }
        return false;
    }

    // A probe counts as present if its lookup completes without throwing.
    private static boolean probeSucceeds(NetworkProbe probe) {
        try {
            // Two routes: when Prode reports ready, the probe's own getSdkClass is called and its
            // result ignored; otherwise the class named by getNetworkName is loaded through
            // Class.forName, which also initializes that class.
            if (Prode.isReady()) {
                probe.getSdkClass();
                return true;
            }
            Class.forName(probe.getNetworkName());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // XOR-decodes a slice of keyChars with a position-dependent mask.
    private static String decodeString(int length, int offset, char mask) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            // Position 0 gets no keyMask term because keyMask * 0 is 0, so its character is only
            // the key character XOR mask; from position 1 on, the low 16 bits of keyMask * i add a
            // term that varies with the position.
            buf[i] = (char) (keyChars[offset + i] ^ (keyMask * i) ^ mask);
        }
        return new String(buf);
    }

    static void initKeys() {
        // Replaces both values on every call, so calling it again after class load would change
        // what later decodeString calls produce, while the table built in the static block keeps
        // the keys it already has.
        keyChars = new char[406];
        keyMask = -5062409959049276195L;
    }
}
