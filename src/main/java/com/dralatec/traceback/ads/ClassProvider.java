package com.dralatec.traceback.ads;

import com.facebook.ads.internal.dynamicloading.DynamicLoader;

/**
 * The class that FacebookBridge's class table gives last: the type of the loader that its loader handler
 * hands out.
 */
final class ClassProvider {
    static Class<?> getProvidedClass() {
        return DynamicLoader.class;
    }
}
