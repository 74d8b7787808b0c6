/*
 * Builds a fixed-height row with four white, black-shadowed TextViews, one in each corner: 18sp
 * titles at the top left and right, and 12sp subtitles at the bottom left and right. Each view
 * gets a hint from decodeString, and the views are public fields so callers can set their text
 * directly.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextRowLayout extends RelativeLayout {

    /**
     * Subtracted from every char in decodeString after the call's offset is added.
     */
    private static final int CHAR_BASE = 107;

    private LayoutParams layoutParams;
    public TextView leftTitle;
    public TextView rightTitle;
    public TextView leftSubtitle;
    public TextView rightSubtitle;

    public TextRowLayout(Context context) {
        super(context);

        // 64dp is converted to pixels and rounded to the nearest value; at density 2.0 this gives
        // 128.5, which truncates to 128.
        layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f));
        setLayoutParams(layoutParams);

        // 8dp on all sides; at density 1.5 this gives 12.5, which becomes 12 pixels.
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);

        leftTitle = createTextView(decodeString(4, false, 7, 194, "\0\0\0\0\0\0\0").intern(), Gravity.START, 18,
                Gravity.START, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftTitle);

        rightTitle = createTextView(decodeString(7, true, 10, 200, "\0".repeat(10)).intern(), Gravity.END, 18,
                Gravity.END, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightTitle);

        leftSubtitle = createTextView(decodeString(1, true, 9, 212, "\0".repeat(9)).intern(), Gravity.START, 12,
                Gravity.START, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftSubtitle);

        rightSubtitle = createTextView(decodeString(6, false, 10, 201, "\0".repeat(10)).intern(), Gravity.END, 12,
                Gravity.END, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightSubtitle);
    }

    /**
     * Only rules[0] and rules[1] are applied, so callers must pass at least two rules; any further
     * ones are ignored.
     */
    private TextView createTextView(String text, int gravity, int textSizeInSP, int layoutGravity, int... rules) {
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = layoutGravity;
        // The RelativeLayout params are built from the FrameLayout params, which carries over
        // their WRAP_CONTENT width and height.
        LayoutParams rlp = new LayoutParams(flp);
        for (int i = 0; i < 2; i++) {
            rlp.addRule(rules[i]);
        }
        textView.setTextColor(0xFFFFFFFF);
        textView.setShadowLayer(2, 0, 0, 0xFF000000);
        // Set as a hint, so the string shows only while the view has no text of its own.
        textView.setHint(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSP);
        textView.setGravity(gravity);
        textView.setLayoutParams(rlp);
        return textView;
    }

    // Shifts each char by (offset - CHAR_BASE), then rotates left by rotation and optionally reverses
    private static String decodeString(int rotation, boolean reverse, int length, int offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] shifted = new char[length];
        for (int i = 0; i < length; i++) {
            // Char arithmetic wraps modulo 65536, and encoded must hold at least length chars.
            shifted[i] = (char) (source[i] + offset);
            shifted[i] -= CHAR_BASE;
        }
        // After the left rotation, reversal turns "bcda" into "adcb" when reverse is true.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, shifted, split, rotation);
            System.arraycopy(copy, rotation, shifted, 0, split);
        }
        char[] result;
        if (!reverse) {
            result = shifted;
        } else {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = shifted[length - i - 1];
            }
        }
        return new String(result);
    }

}
