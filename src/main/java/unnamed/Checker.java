package unnamed;

import android.content.Context;

/**
 * One link of a chain of handlers: the first that claims the data handles it, else it goes on to the next.
 */
public abstract class Checker {
    private Checker next;

    public void setNext(Checker next) {
        this.next = next;
    }

    public boolean check(Context context, String data) {
        return handle(context, data) || (next != null && next.check(context, data));
    }

    public abstract boolean handle(Context context, String data);
}
