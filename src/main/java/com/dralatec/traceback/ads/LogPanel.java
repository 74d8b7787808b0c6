/*
 * Builds a panel pinned to the bottom end of a FrameLayout that lists ReportEntry items, with a
 * header, a ListView backed by a ReportAdapter over a shared list, and a ControlBar below. Items
 * are added or cleared through synchronized methods that notify the adapter, and tapping a row
 * hands its entry to a DialogListener. The ControlBar calls back through MinimizeListener, and
 * each callback animates the inner layout's width between the measured full width and 80 dp.
 * Header and list stay hidden while minimized. Dragging the ControlBar moves the whole panel
 * vertically, held between the parent's top and its own layout top.
 */
package com.dralatec.traceback.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class LogPanel extends RelativeLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, MinimizeListener {
    /**
     * Subtracted from every char in decodeString after the multiplier is added. It is static and
     * shared by every call.
     */
    private static int decodeShift = 39;
    private TextView headerTextView;
    private RelativeLayout outerLayout;
    private ControlBar controlBar;
    private ListView listView;
    private List<ReportEntry> adapterItems;
    private ReportAdapter adapter;
    private int originalWidth;
    private int minimizedWidth;
    private boolean minimized;

    public LogPanel(Context context, final DialogListener panel) {
        super(context);
        setTag(decodeString(11, true, 16, 139, "\0".repeat(16)).intern());
        // generateViewId needs API 17. Older devices fall back to hashCode, which is not
        // guaranteed to be unique among siblings.
        setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? generateViewId() : hashCode());
        setClickable(true);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // This is the same list the adapter reads, so addItem and clearItems change it directly
        // and then notify the adapter.
        adapterItems = new ArrayList<>(20);
        final int width = 80;
        // Collapsed width of the inner layout. For example, at density 2.0 it is 160 px.
        minimizedWidth = convertDpToPixels(width);
        final RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // At density 1.5 this is 4 * 1.5 + 0.5 = 6.5, which truncates to 6 px.
        int padding = convertDpToPixels(4);
        headerTextView = new TextView(getContext());
        // Each child gets an id before any BELOW rule refers to it, since the rules are keyed by
        // id.
        headerTextView.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? headerTextView.generateViewId() : headerTextView.hashCode());
        headerTextView.setLayoutParams(headerLayoutParams);
        headerTextView.setGravity(Gravity.CENTER);
        headerTextView.setPadding(padding, padding, padding, padding);
        headerTextView.setBackgroundColor(0xAA656565);
        headerTextView.setTextColor(Color.WHITE);
        headerTextView.setShadowLayer(1, 0, 0, Color.BLACK);
        headerTextView.setText(decodeString(21, true, 25, 124, "\0".repeat(25)).intern());
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        listView = new ListView(getContext());
        listView.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? listView.generateViewId() : listView.hashCode());
        // The list height is 30% of the full system display height, for example 600 px on a 2000
        // px tall display.
        final RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) (Resources.getSystem().
                getDisplayMetrics().heightPixels) * 0.3));
        listLayoutParams.addRule(RelativeLayout.BELOW, headerTextView.getId());
        listView.setLayoutParams(listLayoutParams);
        adapter = new ReportAdapter(getContext(), adapterItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes adapterItems directly, which matches the rows because the
                // adapter was built over this same list.
                final ReportEntry item = adapterItems.get(position);
                panel.showDialog(item);
            }
        });
        controlBar = new ControlBar(getContext());
        controlBar.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? controlBar.generateViewId() : controlBar.hashCode());
        controlBar.setBackgroundColor(0xAA656565);
        // Despite its name, this value is the control bar's height of 56 dp.
        final int minimizeButtonWidth = 56;
        final RelativeLayout.LayoutParams controlBarLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                convertDpToPixels(minimizeButtonWidth));
        // The vertical order, header then list then control bar, comes from the BELOW rules, not
        // from the order in which views are added.
        controlBarLayoutParams.addRule(RelativeLayout.BELOW, listView.getId());
        controlBar.setLayoutParams(controlBarLayoutParams);
        controlBar.setOnMinimizeListener(this);
        // The listener sits on the control bar but moves this whole panel.
        controlBar.setOnTouchListener(new DragListener());
        controlBar.setOnEraseButtonClicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearItems();
            }
        });
        FrameLayout.LayoutParams outerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        outerLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(outerLayoutParams);
        // ALIGN_PARENT_END exists only from API 17, so older devices get ALIGN_PARENT_BOTTOM
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        outerLayout = new RelativeLayout(getContext());
        outerLayout.setLayoutParams(layoutParams);
        outerLayout.setBackgroundColor(0xEE757575);
        outerLayout.addView(controlBar);
        outerLayout.addView(headerTextView);
        outerLayout.addView(listView);
        outerLayout.setSaveEnabled(true);
        addView(outerLayout);
    }

    /**
     * Synchronizing on this panel serializes addItem and clearItems against each other.
     */
    public synchronized void addItem(ReportEntry item) {
        adapterItems.add(item);
        adapter.notifyDataSetChanged();
    }

    public synchronized void clearItems() {
        adapterItems.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Each integer step goes to onAnimationUpdate and the finish goes to onAnimationEnd, both
     * handled by this panel. The animation runs for 200 ms.
     */
    private void animateWidth(int fromWidth, int toWidth) {
        ValueAnimator va = ValueAnimator.ofInt(fromWidth, toWidth);
        va.addUpdateListener(this);
        va.addListener(this);
        va.setDuration(200);
        va.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility follows the minimized flag at the end. After an expand, header and list
        // reappear only once the full width is restored.
        headerTextView.setVisibility(minimized ? GONE : VISIBLE);
        listView.setVisibility(minimized ? GONE : VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is a boxed Integer because the animator was created with ofInt.
        final int v = (Integer) (animation.getAnimatedValue());
        final ViewGroup.LayoutParams layoutParams = outerLayout.getLayoutParams();
        layoutParams.width = v;
        outerLayout.setLayoutParams(layoutParams);
        updateViewLayout(outerLayout, layoutParams);
        // On each step, the inner layout's current x is passed to the control bar.
        controlBar.updateOffset(outerLayout.getX());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The measured width is recorded even while minimized, so a later onExpand animates back
        // to the latest full width.
        originalWidth = w;
        // While minimized, the inner layout keeps its collapsed width and only originalWidth is
        // updated.
        if (!minimized) {
            final ViewGroup.LayoutParams layoutParams = outerLayout.getLayoutParams();
            layoutParams.width = originalWidth;

            outerLayout.setLayoutParams(layoutParams);
            updateViewLayout(outerLayout, layoutParams);
        }
        // The layout request is posted to the message queue, so it runs in a later pass rather
        // than inside the one reporting this size change.
        this.post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The display height can change, for example after rotation, so the 30% list height is
        // recomputed here.
        final RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) (Resources.getSystem().
                getDisplayMetrics().heightPixels) * 0.3));
        listLayoutParams.addRule(RelativeLayout.BELOW, headerTextView.getId());
        listView.setLayoutParams(listLayoutParams);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onMinimize() {
        minimized = true;
        // Header and list are hidden before shrinking starts, so only the control bar is visible
        // while the width animates down.
        headerTextView.setVisibility(GONE);
        listView.setVisibility(GONE);
        animateWidth(originalWidth, minimizedWidth);
    }

    @Override
    public void onExpand() {
        minimized = false;
        // Header and list stay hidden until onAnimationEnd sees minimized is false.
        animateWidth(minimizedWidth, originalWidth);
    }


    private int convertDpToPixels(int dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    // Moves the panel vertically while the control bar is dragged.
    public final class DragListener implements OnTouchListener {
        /**
         * The raw screen y of the finger at ACTION_DOWN. It is not updated on moves, so direction
         * checks compare against the down point.
         */
        private float lastY;
        /**
         * The panel's y minus the finger's raw y at the down event, which keeps the grab point
         * under the finger.
         */
        private float yOffset;
        private LogPanel parent;
        private float maxHeight;

        public DragListener() {
            this.parent =  LogPanel.this;
            this.yOffset = 0;
            this.lastY = 0;
            this.maxHeight = 0;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            final float parentY;

            // The limit is recomputed on every event from the panel's layout top. Setting y to it
            // leaves a translation of zero, so the panel cannot go below its laid-out position.
            maxHeight = parent.getTop();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    parentY = parent.getY();
                    // For example, with the panel at y 500 and the finger at raw y 1200, the
                    // offset is -700. Moving the finger to 1100 places the panel at 400.
                    yOffset = parent.getY() - motionEvent.getRawY();
                    lastY = motionEvent.getRawY();
                    parent.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    parent.setPressed(false);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    final float currentY = parent.getY();
                    final float currentRawY = motionEvent.getRawY();

                    // A move is applied when the panel is below the parent's top or the finger is
                    // below its down point. Otherwise the panel is snapped to 0 if it went above
                    // the top.
                    if (currentY > 0 || lastY < currentRawY) {
                        // If the panel is at or below its layout top and the finger has not moved
                        // above its down point, any overshoot is pulled back to the limit and the
                        // move is dropped.
                        if (currentY >= maxHeight && lastY <= currentRawY) {
                            if (currentY > maxHeight)
                                parent.setY(maxHeight);
                            return false;
                        }
                        parent.setY(motionEvent.getRawY() + yOffset);
                        // Re-applying its own layout params makes the panel request a new layout
                        // after the move.
                        parent.setLayoutParams((FrameLayout.LayoutParams) parent.getLayoutParams());
                        parent.invalidate();
                        break;
                    }

                    if (currentY < 0)
                        parent.setY(0);
                    return false;

                default:
                    // Any other action, such as cancel, is reported as consumed without moving the
                    // panel.
                    return true;
            }
            return false;
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates the result by offset and optionally reverses it.
    private static String decodeString(int offset, boolean reverse, int length, int multiplier, String characters) {
        // Only the first length chars of characters are read. Each one is shifted up by multiplier
        // and down by decodeShift, with the result kept to 16 bits by the char cast.
        char[] chars = characters != null ? characters.toCharArray() : null;
        char[] array = new char[length];
        for (int k = 0; k < length; k++) {
            array[k] = (char)(chars[k] + multiplier);
            array[k] -= decodeShift;
        }
        // Rotates left by offset, which must not exceed length. For example, with length 5 and
        // offset 2, "abcde" becomes "cdeab".
        if (offset > 0) {
            char[] cArray = new char[length];
            System.arraycopy(array, 0, cArray, 0, length);
            int partLength = length - offset;
            System.arraycopy(cArray, 0, array, partLength, offset);
            System.arraycopy(cArray, offset, array, 0, partLength);
        }
        // Reversal is applied after the rotation, so the two steps do not commute. For example,
        // "cdeab" becomes "baedc".
        if (reverse) {
            char[] reverseArray = new char[length];
            for (int i = 0; i < length; i++) {
                reverseArray[i] = array[length - 1 - i];
            }
            array = reverseArray;
        }
        return new String(array);
    }
}
