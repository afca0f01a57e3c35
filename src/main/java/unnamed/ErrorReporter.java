package unnamed;

/**
 * Sends an error report; whether it was taken.
 */
public interface ErrorReporter {
    boolean report(String report);
}
