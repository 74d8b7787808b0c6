package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Permission checks, and the id of the session that each start of the SDK opens.
 */
final class PermissionChecker {
    private PermissionChecker() {
    }

    static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /** A new session id for this start of the SDK. */
    static String getSessionId(Context context) {
        return UUID.randomUUID().toString();
    }
}
