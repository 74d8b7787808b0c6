/*
 * Runs on the main thread to pass the records gathered by a FetchEntriesTask to its ListCallback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class DeliverListTask extends SafeRunnable {
	private List<JsonRecord> list;
	private FetchEntriesTask outer;

	DeliverListTask(final FetchEntriesTask outer, final List<JsonRecord> list) {
		this.outer = outer;
		this.list = list;
	}

	@Override
	public final void safeRun() {
		outer.callback.onList(list);
	}
}
