package unnamed;

/**
 * The task of push command 7.
 */
final class Command7Task extends PushCommandTask {
    Command7Task(com.vivo.push.a command) {
        super(command);
    }
}
