package unnamed;

/**
 * The task of push command 2016.
 */
final class Command2016Task extends PushCommandTask {
    Command2016Task(com.vivo.push.a command) {
        super(command);
    }
}
