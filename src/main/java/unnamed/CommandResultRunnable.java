package unnamed;

/**
 * Hands the state of an action that a result command carries to the app.
 */
final class CommandResultRunnable implements Runnable {
    private final CommandResultTask task;
    private final ResultCommand command;

    CommandResultRunnable(CommandResultTask task, ResultCommand command) {
        this.task = task;
        this.command = command;
    }

    @Override
    public void run() {
        PushMessageCallback callback = PushClientHelper.getCallback();
        if (callback != null) {
            callback.onResult(AppContext.getContext(), command.getResult(), command.getData());
        }
    }
}
