package unnamed;

/**
 * The task of push command 6 (Publish).
 */
final class Command6Task extends PushCommandTask {
    Command6Task(com.vivo.push.a command) {
        super(command);
    }
}
