/*
 * A horizontal bar, aligned to the end, with a Clear and a Minimize button. Minimize toggles a
 * local flag, relabels itself, hides Clear while minimized and tells the one registered listener
 * the new state. Clear clicks go straight to the listener given to setOnEraseButtonClicked.
 * updateOffset slides the whole bar sideways.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The live events log's bar: a button that minimizes and expands the log, and one that clears it.
 */
final class ControlBar extends LinearLayout {
    private final Button minimizeButton;
    private final Button eraseButton;
    private MinimizeListener minimizeListener;
    /**
     * Starts false, so the first click minimizes.
     */
    private boolean minimized;

    ControlBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        minimizeButton = makeButton(context, "Minimize");
        eraseButton = makeButton(context, "Clear");
        minimizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                minimized = !minimized;
                minimizeButton.setText(minimized ? "Expand" : "Minimize");
                // GONE removes Clear from the layout, so the end-aligned Minimize button keeps its
                // place.
                eraseButton.setVisibility(minimized ? GONE : VISIBLE);
                // The flag, label and Clear visibility change even when no listener is set.
                if (minimizeListener != null) {
                    if (minimized) {
                        minimizeListener.onMinimize();
                    } else {
                        minimizeListener.onExpand();
                    }
                }
            }
        });
        // Clear is added first, so it sits to the left of Minimize.
        addView(eraseButton);
        addView(minimizeButton);
    }

    private static Button makeButton(Context context, String label) {
        Button button = new Button(context);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        // An opaque ARGB color, since the top byte is FF.
        button.setBackgroundColor(0xFF3F51B5);
        return button;
    }

    void setOnMinimizeListener(MinimizeListener listener) {
        minimizeListener = listener;
    }

    void setOnEraseButtonClicked(OnClickListener listener) {
        eraseButton.setOnClickListener(listener);
    }

    // Keeps the buttons inside the visible part of the log while its width changes
    void updateOffset(float offset) {
        // The offset is negated, so an offset of 40 moves the bar 40 pixels to the left.
        setTranslationX(-offset);
    }
}
