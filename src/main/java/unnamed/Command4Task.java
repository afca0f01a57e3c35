package unnamed;

/**
 * The task of push command 4.
 */
final class Command4Task extends PushCommandTask {
    Command4Task(com.vivo.push.a command) {
        super(command);
    }
}
