package unnamed;

/**
 * The task of push command 2006.
 */
final class Command2006Task extends PushCommandTask {
    Command2006Task(com.vivo.push.a command) {
        super(command);
    }
}
