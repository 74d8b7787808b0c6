/*
 * Runs on the main thread to hand a CountEntriesTask's count to that task's callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DeliverCountTask extends SafeRunnable {
	private int count;
	private CountEntriesTask outer;

	DeliverCountTask(final CountEntriesTask outer, final int count) {
		this.outer = outer;
		this.count = count;
	}

	@Override
	public final void safeRun() {
		outer.callback.onCount(count);
	}
}
