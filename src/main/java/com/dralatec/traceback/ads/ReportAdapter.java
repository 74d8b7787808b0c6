/*
 * Fills the live events log's list by binding each ReportEntry to a TextRowLayout row.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each row of the live events log: title and detail above, message and time below.
 */
final class ReportAdapter extends ArrayAdapter<ReportEntry> {
    ReportAdapter(Context context, List<ReportEntry> entries) {
        super(context, 0, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextRowLayout; any other view, or none, gets a
        // fresh row.
        TextRowLayout row = convertView instanceof TextRowLayout ? (TextRowLayout) convertView : new TextRowLayout(getContext());
        ReportEntry entry = getItem(position);
        row.leftTitle.setText(entry.getName());
        row.rightTitle.setText(entry.getVersion());
        row.leftSubtitle.setText(entry.getPath());
        // 24-hour clock with seconds, for example 14:05:09.
        row.rightSubtitle.setText(DateFormat.format("HH:mm:ss", entry.getTimestamp()));
        return row;
    }
}
