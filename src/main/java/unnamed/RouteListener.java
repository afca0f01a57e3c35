package unnamed;

/**
 * Waits for a route to be handed on; RouteHolder keeps one until it is taken.
 */
public interface RouteListener {
}
