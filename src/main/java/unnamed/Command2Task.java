package unnamed;

/**
 * The task of push command 2.
 */
final class Command2Task extends PushCommandTask {
    Command2Task(com.vivo.push.a command) {
        super(command);
    }
}
