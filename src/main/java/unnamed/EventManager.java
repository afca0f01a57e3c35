package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the APM events that the monitors post to the consumers registered for them (an uploader, a log).
 */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();
    private final List<Consumer> consumers = new CopyOnWriteArrayList<>();

    /** Takes posted events. */
    public interface Consumer {
        void onEvent(Object event);
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void addConsumer(Consumer consumer) {
        consumers.add(consumer);
    }

    public void removeConsumer(Consumer consumer) {
        consumers.remove(consumer);
    }

    public void post(Object event) {
        for (Consumer consumer : consumers) {
            consumer.onEvent(event);
        }
    }
}
