package unnamed;

/**
 * The task of push command 100.
 */
final class Command100Task extends PushCommandTask {
    Command100Task(com.vivo.push.a command) {
        super(command);
    }
}
