/*
 * Handles a command by casting it to ResultCommand and passing a CommandResultRunnable to
 * com.vivo.push.kaierteren.leiting.
 */
package unnamed;

final class CommandResultTask extends PushCommandTask {
    CommandResultTask(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected final void processCommand(com.vivo.push.a command) {
        // Any command that is not a ResultCommand throws ClassCastException here.
        ResultCommand resultCommand = (ResultCommand) command;
        com.vivo.push.kaierteren.leiting(new CommandResultRunnable(this, resultCommand));
    }
}
