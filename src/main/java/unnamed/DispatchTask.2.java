package unnamed;

import java.util.List;

/**
 * Defers one dispatch so it can run elsewhere; the arguments are fixed when the task is built.
 */
final class DispatchTask implements Runnable {

    final int type;
    final List first;
    final List second;
    final String string;
    final MessageDispatcher dispatcher;

    DispatchTask(MessageDispatcher dispatcher, int type, List first, List second, String string) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.first = first;
        this.second = second;
        this.string = string;
    }

    @Override
    public final void run() {
        MessageDispatcher messageDispatcher = this.dispatcher;
        // Listener and target are read from the dispatcher when the task runs, not when it is
        // built.
        messageDispatcher.listener.onDispatch(messageDispatcher.target, this.type, this.first, this.second, this.string);
    }
}
