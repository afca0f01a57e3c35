package unnamed;

/**
 * Gives the parts of a pull-to-refresh layout the layout they are in.
 */
public interface CoordinatorHost {
    ConfigBundle getRenderer();
}
