package unnamed;

/**
 * The task of push command 12.
 */
final class Command12Task extends PushCommandTask {
    Command12Task(com.vivo.push.a command) {
        super(command);
    }
}
