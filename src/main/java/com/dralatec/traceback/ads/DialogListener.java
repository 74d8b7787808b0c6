package com.dralatec.traceback.ads;

/**
 * Shows the details of a row of the live events log.
 */
interface DialogListener {
    void showDialog(ReportEntry entry);
}
