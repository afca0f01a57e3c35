package unnamed;

/**
 * The task of push command 2007.
 */
final class Command2007Task extends PushCommandTask {
    Command2007Task(com.vivo.push.a command) {
        super(command);
    }
}
