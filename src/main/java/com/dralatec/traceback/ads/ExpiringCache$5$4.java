package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ExpiringCache$5$4 implements PackageInfoReader.PackageNameCallback {
  private static char[] keyData = {};
  private ExpiringCache$5 outer;
  private HashMap<String, String> entries;
  private Map<String, JSONObject> filtered;

  ExpiringCache$5$4(ExpiringCache$5 outer, HashMap<String, String> entries, Map<String, JSONObject> filtered) {
    this.outer = outer;
    this.entries = entries;
    this.filtered = filtered;
  }

  @Override
  public final void onKeysFiltered(List<String> packageNames) throws UnsupportedEncodingException {
    for (String packageName : packageNames) {
      String raw = entries.get(ExpiringCache.prefixKey(packageName));
      long installTime = outer.cache.store.getFirstInstallTime(packageName);
      try {
        JSONObject object = new JSONObject(raw);
        if (installTime <= 0L) {
          object.put(decode(true, new int[]{}, null).intern(),
              System.currentTimeMillis() - (object.getLong(decode(true, new int[]{}, "").intern()) - ExpiringCache.expiryMillis));
        } else {
          object.put(decode(true, new int[]{}, "").intern(),
              installTime - (object.getLong(decode(true, new int[]{}, "").intern()) - ExpiringCache.expiryMillis));
        }
        object.put(decode(true, new int[]{}, "").intern(),
            outer.cache.getStore().getFirstInstallTime(packageName));
        filtered.put(packageName, object);
      } catch (JSONException e) {
        Logger.log(decode(false, new int[]{}, "").intern(),
            decode(true, new int[]{}, "").intern() + e.getLocalizedMessage());
      }
      outer.cache.fileStore.removePlainAsync(ExpiringCache.prefixKey(packageName));
    }

    for (String key : ExpiringCache.filterExpired(entries)) {
      outer.cache.fileStore.removePlainAsync(key);
    }

    outer.callback.onLoaded(filtered);
  }

  // Decodes a string from keyData: offset, length, shift and rotation come from params
  private static String decode(boolean reverse, int[] params, String flags) throws UnsupportedEncodingException {
    byte[] flagBytes = flags != null ? flags.getBytes("") : null;
    int start = params[0];
    int length = params[1];
    int shift = params[2];
    int rotation = params[3];
    char[] chars = new char[length];
    System.arraycopy(keyData, start, chars, 0, length);
    if (flagBytes != null) {
      char[] decoded = new char[length];
      char previous = '\0';
      for (int k = 0; k < length; k++) {
        if (flagBytes[k] == 1) {
          decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
        } else {
          decoded[k] = (char) ((chars[k] << 1) - previous);
        }
        previous = decoded[k];
      }
      chars = decoded;
    }
    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      int rest = length - rotation;
      System.arraycopy(copy, 0, chars, rest, rotation);
      System.arraycopy(copy, rotation, chars, 0, rest);
    }
    if (reverse) {
      char[] reversed = new char[length];
      for (int k = 0; k < length; k++) {
        reversed[k] = chars[length - k - 1];
      }
      chars = reversed;
    }
    if (shift > 0) {
      for (int k = 0; k < length; k++) {
        chars[k] -= shift;
      }
    }
    return new String(chars);
  }
}
