package unnamed;

/**
 * The task of push command 11.
 */
final class Command11Task extends PushCommandTask {
    Command11Task(com.vivo.push.a command) {
        super(command);
    }
}
