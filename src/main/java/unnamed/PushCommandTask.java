package unnamed;

/**
 * The task of a push command: run, it processes its command.
 */
public class PushCommandTask extends com.vivo.push.qishiliuren {
    private static final String TAG = "PushCommandTask";

    public PushCommandTask(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected final void huojian(com.vivo.push.a command) {
        processCommand(command);
    }

    protected void processCommand(com.vivo.push.a command) {
        com.vivo.push.util.a.huren(TAG, "command " + command.laoying() + " arrived: " + command);
    }
}
