/*
 * Routes JSON events into an on-screen log panel and shows a list dialog for an entry. The
 * constructor builds one TraceConfig and hands it to both a filter and a parser; postEvent filters
 * each event, parses it into a record and queues a ReportEntry onto the main thread for the panel.
 * attachToActivity must run before entries can appear, since it creates the panel and inserts it
 * into the activity's content view; detachFromActivity takes it out. The panel gets this manager
 * as its DialogListener, and showDialog needs an attached activity.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public final class TracebackDialogManager implements DialogListener {

    /**
     * Decides which events pass while it reports itself enabled; otherwise every event passes.
     */
    private JsonValueFilter eventFilter;

    /**
     * Host for dialogs; cleared only when that same activity is detached.
     */
    private Activity activity;

    private ReportParser configResolver;
    /**
     * Created on the first attach and then reused, moving between content views.
     */
    LogPanel overlay;

    /**
     * Bound to the main looper so panel updates from postEvent run on the UI thread whatever
     * thread calls it.
     */
    private static Handler mainHandler;

    /**
     * Subtracted from every character in decodeString.
     */
    private static int sKeyOffset;

    static {
        // Must run before any decodeString call in this class, because the offset otherwise stays
        // at its default of zero.
        initKey();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public TracebackDialogManager(JSONObject rawConfig) {
        TraceConfig config = new TraceConfig(rawConfig);
        this.configResolver = new ReportParser(config);
        this.eventFilter = new JsonValueFilter(config);
    }

    public final void postEvent(final JSONObject data) {
        final JSONObject postData;
        if (eventFilter.getEnabled()) {
            // Non-matching events become null and are dropped below.
            postData = (!eventFilter.matches(data)) ? null : data;
        } else {
            postData = data;
        }
        if (postData != null) {
            // Parsing happens even when no panel exists; the record is then discarded.
            final ErrorRecord log = configResolver.parse(postData);
            if (overlay != null) {
                // Record fields are read here, on the calling thread, so the posted runnable only
                // touches the panel.
                final ReportEntry entry = new
                        ReportEntry(
                        log.stackTrace, log.detail,
                        log.message, log.timestamp,
                        log.category);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        overlay.addItem(entry);
                    }
                });
            }
        }
    }

    public final void attachToActivity(Activity act) {
        this.activity = act;
        ViewGroup contentView = (act != null) ? (ViewGroup) act.findViewById(android.R.id.content) : null;
        if (contentView != null) {
            // If a view with this tag already exists under the content view, the method adds
            // nothing.
            View log = contentView.findViewWithTag(
                    decodeString(5, false, 16, 126,
                            "\0".repeat(16)).intern());
            if (log == null) {
                if (overlay == null) {
                    overlay = new LogPanel(contentView.getContext(), this);
                }

                // Move the overlay from a previous parent to the current content view
                ViewGroup oldHandle = (ViewGroup) overlay.getParent();
                // A View may have only one parent, and addView throws if the panel is still
                // attached elsewhere.
                if (oldHandle != null) {
                    oldHandle.removeView(overlay);
                }
                contentView.addView(overlay);
            }
        }
    }

    public final void detachFromActivity(Activity act) {
        // Only the matching activity is forgotten, so detaching an older activity after a newer
        // attach keeps the newer one.
        if (this.activity == act) {
            this.activity = null;
        }
        ViewGroup contentView = (act != null) ? (ViewGroup) act.findViewById(android.R.id.content) : null;
        // removeView does nothing if the panel currently sits in another content view.
        if (overlay != null) {
            if (contentView == null) {
                return;
            }
            contentView.removeView(overlay);
        }
    }

    @Override
    public final void showDialog(ReportEntry logObject) {
        // Without an attached activity the request is ignored, since the dialog needs an activity
        // context.
        if (activity != null) {
            StringPairs source = logObject.getSource();

            ChoiceAdapter adapter = new ChoiceAdapter(activity, source);
            // The Material alert theme exists from API 21; older devices get the device-default
            // light dialog.
            int skinRes = (Build.VERSION.SDK_INT < 21) ?
                    android.R.style.Theme_DeviceDefault_Light_Dialog :
                    android.R.style.Theme_Material_Light_Dialog_Alert;

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, skinRes);
            // No click listener: rows are display-only, matching the non-clickable list and
            // transparent selector set below.
            dialogBuilder.setAdapter(adapter, null);

            AlertDialog listDialog = dialogBuilder.create();
            listDialog.setTitle(decodeString(6, false, 10, 118, "\0".repeat(10)).intern());
            listDialog.setCancelable(true);

            // The empty listener still lets the button close the dialog, because AlertDialog
            // buttons dismiss by default.
            listDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    decodeString(3, true, 5, 126, "\0\0\0\0\0").intern(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            listDialog.getListView().setDivider(new ColorDrawable(0xFFCCCCCC));
            listDialog.getListView().setClickable(false);
            listDialog.getListView().setDividerHeight(1);
            listDialog.getListView().setItemsCanFocus(false);
            listDialog.getListView().setSelector(new ColorDrawable(0));

            listDialog.show();
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates left and optionally reverses
    private static String decodeString(int alternation, boolean shouldReverse, int chars, int enums, String code) {
        char[] base = (code != null) ? code.toCharArray() : null;
        char[] rotation = new char[chars];
        // Each char becomes base[i] plus enums minus sKeyOffset; with enums 126 and an offset of
        // 26 the net shift is 100. code must hold at least chars characters.
        for (int i = 0; i < chars; i++) {
            rotation[i] = (char) (base[i] + enums);
            rotation[i] -= sKeyOffset;
        }
        // Rotates left by alternation: for chars 5 and alternation 2, [a,b,c,d,e] becomes
        // [c,d,e,a,b].
        if (alternation > 0) {
            char[] temp = new char[chars];
            System.arraycopy(rotation, 0, temp, 0, chars);
            System.arraycopy(temp, 0, rotation,
                    chars - alternation, alternation);
            System.arraycopy(temp, alternation, rotation,
                    0, chars - alternation);
        }

        char[] result;
        // Reversal runs after rotation, so swapping the two steps would give a different string.
        if (!shouldReverse) {
            result = rotation;
        } else {
            result = new char[chars];
            for (int i = 0; i < chars; i++) {
                result[i] = rotation[chars - i - 1];
            }
        }

        return new String(result);
    }

    /**
     * Called from the static initializer; changing the value later would alter every string
     * decoded afterwards.
     */
    static void initKey() {
        sKeyOffset = 26;
    }

}
