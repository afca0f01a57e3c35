package unnamed;

/**
 * The task of a push command that needs nothing of its own.
 */
final class GenericCommandTask extends PushCommandTask {
    GenericCommandTask(com.vivo.push.a command) {
        super(command);
    }
}
