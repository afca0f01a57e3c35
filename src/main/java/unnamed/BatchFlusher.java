/*
 * Buffers stat records in a StatDispatchHandler and triggers its check either directly through
 * flush or 15 seconds after a state change, via a Handler. The constructor sends init and a count
 * check of 1, then schedules the first delayed run. The volatile scheduled flag keeps at most one
 * delayed run pending until run clears it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchFlusher implements StatTracker, Runnable, StatCallback {

	private static final int BATCH_SIZE = 20;
	/**
	 * 15 seconds, i.e. 15000 ms between a state change and the deferred check.
	 */
	private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

	private final StatDispatchHandler buffer;

	private volatile boolean scheduled;

	private Handler handler;

	public BatchFlusher(StatContext item) {
		buffer = new StatDispatchHandler(item, this);
		handler = StatUtils.createHandler(com.obraren.game.commongamenew.StringDecoder.decode(""));
		buffer.sendInit();

		buffer.sendCheckCount(1);

		onStateChanged(STATE_ONE);
	}

	@Override
	public void flush() {

		buffer.requestCheck();
	}

	@Override
	public void onStateChanged(int state) {
		StatUtils.log(com.obraren.game.commongamenew.StringDecoder.decode("") + state);

		// A state change while a run is pending posts nothing, so that one run covers both.
		if (scheduled) {
			return;
		}

		scheduled = true;
		StatUtils.log(com.obraren.game.commongamenew.StringDecoder.decode("") + state);
		handler.postDelayed(this, FLUSH_DELAY_MS);
	}

	@Override
	public void add(String dataJson, JSONObject extJson) {
		buffer.enqueueStat(dataJson, extJson);
		// Each added record triggers a count check with the batch size of 20, unlike the count of
		// 1 sent at construction.
		buffer.sendCheckCount(BATCH_SIZE);
		onStateChanged(STATE_THREE);
	}

	public void enqueue(JSONObject json) {
		buffer.enqueueJson(json);
	}

	public void cancel() {
		if (scheduled && handler != null) {
			handler.removeCallbacks(this);
			handler = null;
		}
	}

	@Override
	public void run() {
		// Cleared before the check so the next state change can post a fresh run.
		scheduled = false;
		buffer.requestCheck();
	}
}
