package unnamed;

/**
 * The task of push command 1.
 */
final class Command1Task extends PushCommandTask {
    Command1Task(com.vivo.push.a command) {
        super(command);
    }
}
