package unnamed;

/**
 * An event that the APM state machine's states hear.
 */
public final class StateEvent2 {
}
