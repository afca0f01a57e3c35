package unnamed;

/**
 * An item for the monitor queue; one that is not valid is dropped.
 */
public interface Monitorable {
    boolean isValid();
}
