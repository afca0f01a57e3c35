package unnamed;

/**
 * The task of push command 3.
 */
final class Command3Task extends PushCommandTask {
    Command3Task(com.vivo.push.a command) {
        super(command);
    }
}
