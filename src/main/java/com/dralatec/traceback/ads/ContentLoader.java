/*
 * Serves content from a per-namespace cache folder and refreshes it from the server. load turns a
 * ContentUrl into a path, reads the cached file named after that path, and returns that cached
 * text to its caller. Before returning, and only when an SDK config with a "content" service URL
 * and a remote loader both exist, it sends a JSON request with app key, namespace and path. A good
 * reply overwrites the cache file and is passed to the callback, so the caller gets the old copy
 * from the return value and the new one later. read and write share only the file that load
 * computed.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads content (remote configuration, connector scripts) from the server's {@code content}
 * service and keeps a copy of each in the app's cache directory. {@link #load} returns the cached copy
 * at once and calls back with the fresh one once it arrives.
 */
final class ContentLoader {
    private static final String TAG = "ContentLoader";

    private final String appKey;
    private final String namespace;
    private final File cacheDir;

    ContentLoader(Context context, String appKey, String namespace) {
        this.appKey = appKey;
        this.namespace = namespace;
        // Each namespace gets its own subfolder of the app cache directory, so the same path under
        // two namespaces maps to two files.
        this.cacheDir = new File(context.getCacheDir(), namespace);
    }

    /**
     * @return the cached copy of the content, or null when there is none
     */
    String load(ContentUrl url, final ConfigCallback callback) {
        final String path = url.build();
        // The file name is the hex form of the path's String hashCode: a hash of 255 gives "ff".
        // Two paths with equal hashes share one file, and the later write wins.
        final File file = new File(cacheDir, Integer.toHexString(path.hashCode()));
        String cached = read(file);

        String serverUrl = AgentSingleton.getInstance().getSdkConfig() != null
                ? AgentSingleton.getInstance().getSdkConfig().getServiceUrl("content") : null;
        RemoteLoader loader = DralatecTracebackImpl.getInstance().remoteLoader;
        // Without a config, a content service URL or a loader, no request is sent and only the
        // cached copy, possibly null, comes back.
        if (serverUrl == null || loader == null) {
            return cached;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("appKey", appKey);
            request.put("namespace", namespace);
            request.put("path", path);
        } catch (JSONException e) {
            Logger.error(TAG, "request", e);
            // If building the request fails, nothing is sent and the cached copy is still
            // returned.
            return cached;
        }
        loader.load(serverUrl, request, new ResultHandler() {
            @Override
            public void onSuccess(TraceEntry entry) {
                String content = entry.getJson();
                // A status of 400 or more, or an empty body, is routed into this handler's own
                // onFailure, so it is only logged and neither the cache nor the callback sees it.
                if (entry.getSource().getCode() >= 400 || TextUtils.isEmpty(content)) {
                    onFailure(entry, "status " + entry.getSource().getCode());
                    return;
                }
                // The cache is written before the callback runs, so the new content is stored even
                // if the callback throws.
                write(file, content);
                callback.onResult(content);
            }

            @Override
            public void onFailure(TraceEntry entry, String message) {
                Logger.warning(TAG, "content not fetched: " + message);
            }
        });
        // Returned whether or not a request was sent; with no cache file this is null, and the
        // content reaches the caller only through the callback.
        return cached;
    }

    private static String read(File file) {
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized from the file length at the time of reading; the loop is needed
        // because one read call may return fewer bytes, and if the stream ends early only the
        // bytes actually read are decoded.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A failed read is treated like a missing cache.
            Logger.error(TAG, "cache not read", e);
            return null;
        }
    }

    private static void write(File file, String content) {
        // mkdirs creates the namespace folder on the first write and its result is ignored; if the
        // folder is still missing, the FileOutputStream constructor throws, and that is logged. An
        // existing file is truncated and replaced.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(TAG, "cache not written", e);
        }
    }
}
