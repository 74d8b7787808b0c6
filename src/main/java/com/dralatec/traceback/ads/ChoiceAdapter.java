/*
 * Adapter over the key list of a StringPairs. The row at each position shows that key as title and
 * the value at the same index as subtitle, so the key and value lists must keep equal length and
 * matching order.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Lists an event's fields, name and value, in the details dialog of the live events log.
 */
final class ChoiceAdapter extends ArrayAdapter<String> {
    private final StringPairs pairs;

    ChoiceAdapter(Context context, StringPairs pairs) {
        super(context, 0, pairs.getKeys());
        this.pairs = pairs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextRowLayout; anything else is
        // replaced by a new row.
        TextRowLayout row = convertView instanceof TextRowLayout ? (TextRowLayout) convertView : new TextRowLayout(getContext());
        row.leftTitle.setText(pairs.getKeys().get(position));
        row.leftSubtitle.setText(pairs.getValues().get(position));
        // The colours are set on every bind, so a reused row never keeps colours from an earlier
        // bind.
        row.leftTitle.setTextColor(0xFF000000);
        row.leftSubtitle.setTextColor(0xFF333333);
        return row;
    }
}
