package unnamed;

/**
 * The task of push command 5.
 */
final class Command5Task extends PushCommandTask {
    Command5Task(com.vivo.push.a command) {
        super(command);
    }
}
