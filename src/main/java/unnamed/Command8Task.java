package unnamed;

/**
 * The task of push command 8.
 */
final class Command8Task extends PushCommandTask {
    Command8Task(com.vivo.push.a command) {
        super(command);
    }
}
