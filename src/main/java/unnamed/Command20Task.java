package unnamed;

/**
 * The task of push command 20.
 */
final class Command20Task extends PushCommandTask {
    Command20Task(com.vivo.push.a command) {
        super(command);
    }
}
