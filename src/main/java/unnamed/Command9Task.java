package unnamed;

/**
 * The task of push command 9.
 */
final class Command9Task extends PushCommandTask {
    Command9Task(com.vivo.push.a command) {
        super(command);
    }
}
