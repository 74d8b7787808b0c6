package com.dralatec.traceback.ads;

import java.util.List;

/**
 * A callback that a script makes from one of its actions and that Java code can call.
 */
public interface ScriptCallback {
    Object call(List<Object> args);
}
