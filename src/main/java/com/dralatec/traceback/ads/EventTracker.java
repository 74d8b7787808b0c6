package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event pipeline. Each event is built by {@link EventReporter} with the user's state, corrected by
 * {@link TimeSync}, handed to the {@link EventListener}s, saved in the device queue ({@link EntryStore})
 * and uploaded in batches through {@link RemoteLoader} to the server's {@code events} service. An
 * uploaded batch leaves the queue; a failed one stays and is tried again later. Without a server
 * address nothing is sent and the events wait in the queue.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final int BATCH_SIZE = 50;
    private static final long RETRY_DELAY_MS = 60000L;

    private final SdkConfig config;
    private final boolean startedFromActivity;
    private final EventReporter reporter;
    private final TimeSync timeSync;
    private final EntryStore queue;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<KeyValueStore.CallbackListener> pendingJobs = new ArrayList<>();
    // Queued entries not uploaded yet, by id
    private final Map<String, JsonRecord> pending = new LinkedHashMap<>();
    private boolean restored;
    private boolean uploading;
    private boolean retryPosted;
    private boolean stopped;

    public EventTracker(Context context, TraceState state, SdkConfig config, boolean startedFromActivity, String sessionId) {
        this.config = config;
        this.startedFromActivity = startedFromActivity;
        // Tells this run's events from those of earlier runs, whose elapsed times no longer hold
        int sourceId = 2 + new Random().nextInt(Integer.MAX_VALUE - 2);
        this.reporter = new EventReporter(context, state, sourceId, sessionId);
        this.timeSync = new TimeSync(context, sourceId);
        this.queue = new EntryStore("events", "event.", new KeyValueStore(context, config.getStoreKey(), ""));
        restoreQueue();
    }

    public void sendEvent(String name, JSONObject data) {
        track(name, data, null, false);
    }

    /** Sends an ad event; {@code tracking} holds the values that describe where it came from. */
    public void trackEvent(String type, JSONObject data, JSONObject tracking) {
        track(type, data, tracking, true);
    }

    public void sendInitialEvent() {
        sendEvent("initial", sessionFlags());
    }

    public void sendRefreshEvent() {
        sendEvent("refresh", sessionFlags());
    }

    /** The payload of an error report. */
    public static JSONObject createEventPayload(String category, String action, String label, String value, JSONObject data) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("category", category);
            payload.put("action", action);
            payload.put("label", label);
            payload.put("value", value);
            if (data != null) {
                payload.put("data", data);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "error payload", e);
        }
        return payload;
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Runs the job once the events of earlier runs are back in the queue. */
    public void addPendingJob(KeyValueStore.CallbackListener job) {
        synchronized (this) {
            if (!restored) {
                pendingJobs.add(job);
                return;
            }
        }
        job.onDone();
    }

    /** Uploads nothing more; the events still being built are queued for the next run. */
    public synchronized void stop() {
        stopped = true;
    }

    private void track(String name, JSONObject data, JSONObject tracking, boolean userActivity) {
        synchronized (this) {
            if (stopped) {
                Logger.warning(TAG, "stopped: event " + name + " dropped");
                return;
            }
        }
        reporter.postEvent(name, data != null ? data : new JSONObject(), tracking, userActivity, new EventReporter.OnEventListener() {
            @Override
            public void onEventGenerated(JSONObject event) {
                onEvent(event);
            }
        });
    }

    private JSONObject sessionFlags() {
        JSONObject data = new JSONObject();
        try {
            data.put("startedFromActivity", startedFromActivity);
        } catch (JSONException e) {
            Logger.error(TAG, "session flags", e);
        }
        return data;
    }

    // On the main thread: a built event goes to the listeners, then to the queue and the server
    private void onEvent(JSONObject event) {
        timeSync.applyTimeCorrection(event);
        for (EventListener listener : listeners) {
            try {
                listener.onEventReceived(event);
            } catch (Throwable t) {
                Logger.error(TAG, "event listener failed", t);
            }
        }
        final JsonRecord record = EntryStore.fromJson(event);
        synchronized (this) {
            if (pending.size() < queue.limit) {
                pending.put(record.getId(), record);
            }
        }
        queue.saveEntry(record, new SafeRunnable() {
            @Override
            public void safeRun() {
                flush();
            }
        });
    }

    // Puts the events that earlier runs left in the queue back in line, then runs the waiting jobs
    private void restoreQueue() {
        queue.fetchEntries(queue.limit, new EntryStore.ListCallback() {
            @Override
            public void onList(List<JsonRecord> entries) {
                List<KeyValueStore.CallbackListener> jobs;
                synchronized (EventTracker.this) {
                    for (JsonRecord entry : entries) {
                        pending.put(entry.getId(), entry);
                    }
                    restored = true;
                    jobs = new ArrayList<>(pendingJobs);
                    pendingJobs.clear();
                }
                for (KeyValueStore.CallbackListener job : jobs) {
                    job.onDone();
                }
                flush();
            }
        });
    }

    // Uploads the next batch of queued events, if there is a server and no upload runs
    private void flush() {
        final List<JsonRecord> batch = new ArrayList<>();
        String url = config.getServiceUrl("events");
        final RemoteLoader loader = DralatecTracebackImpl.getInstance().remoteLoader;
        synchronized (this) {
            if (stopped || uploading || pending.isEmpty()) {
                return;
            }
            if (url == null || loader == null) {
                Logger.debug(TAG, pending.size() + " events wait in the queue: no server set");
                return;
            }
            for (JsonRecord record : pending.values()) {
                if (batch.size() >= BATCH_SIZE) {
                    break;
                }
                batch.add(record);
            }
            uploading = true;
        }
        JSONArray events = new JSONArray();
        for (JsonRecord record : batch) {
            events.put(record.getPayload());
        }
        final String target = url;
        reporter.postEventArray(events, false, new EventReporter.OnEventListener() {
            @Override
            public void onEventGenerated(JSONObject body) {
                loader.load(target, body, new ResultHandler() {
                    @Override
                    public void onSuccess(TraceEntry entry) {
                        if (entry.getSource().getCode() >= 400) {
                            onFailure(entry, "status " + entry.getSource().getCode());
                            return;
                        }
                        synchronized (EventTracker.this) {
                            for (JsonRecord record : batch) {
                                pending.remove(record.getId());
                            }
                            uploading = false;
                        }
                        for (JsonRecord record : batch) {
                            queue.deleteEntry(record);
                        }
                        flush();
                    }

                    @Override
                    public void onFailure(TraceEntry entry, String message) {
                        Logger.warning(TAG, "upload failed, retried later: " + message);
                        synchronized (EventTracker.this) {
                            uploading = false;
                        }
                        retryLater();
                    }
                });
            }
        });
    }

    private void retryLater() {
        synchronized (this) {
            if (retryPosted || stopped) {
                return;
            }
            retryPosted = true;
        }
        TaskDispatcher.postToMainDelayed(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (EventTracker.this) {
                    retryPosted = false;
                }
                flush();
            }
        }, RETRY_DELAY_MS);
    }
}
