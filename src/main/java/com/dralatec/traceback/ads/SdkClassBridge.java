package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge for a network whose SDK is reached only through its classes: it reads the SDK version from the
 * SDK's main class and resolves the SDK's known classes by name; the scripts call the SDK's own methods by
 * reflection. Only the base handlers (label, class lookup) are registered.
 */
abstract class SdkClassBridge extends AbstractBridge {
    /** A version-like value of a static String field, e.g. "7.3.1" or "7.3.1.2-beta". */
    static final String VERSION_PATTERN = "\\d+(\\.\\d+)+.*";

    private final Class[] sdkClasses;

    SdkClassBridge(String name, IAgent agent, Class... sdkClasses) {
        super(name, agent);
        this.sdkClasses = sdkClasses;
    }

    @Override
    public String computeLabel() {
        for (Class sdkClass : sdkClasses) {
            String version = getAgent().getFirstString(sdkClass, VERSION_PATTERN);
            if (version != null) {
                return version;
            }
        }
        return null;
    }

    @Override
    Class findClassByName(String name) {
        for (Class sdkClass : sdkClasses) {
            if (sdkClass.getName().equals(name) || sdkClass.getSimpleName().equals(name)) {
                return sdkClass;
            }
        }
        return null;
    }

    @Override
    Map<String, Handler2> createHandlers() {
        return new HashMap<>();
    }
}
