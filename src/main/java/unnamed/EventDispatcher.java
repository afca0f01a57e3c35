package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands an event to its subscribers on the app's event bus.
 */
public class EventDispatcher {

    public static void dispatch(Object event) {
        EventBus.getDefault().post(event);
    }
}
