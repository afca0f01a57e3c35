package unnamed;

/**
 * Takes the valid items of the monitor queue, on the queue's thread.
 */
public interface MonitorableHandler {
    void handle(Monitorable monitorable);
}
