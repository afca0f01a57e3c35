package unnamed;

/**
 * The task of push command 101.
 */
final class Command101Task extends PushCommandTask {
    Command101Task(com.vivo.push.a command) {
        super(command);
    }
}
