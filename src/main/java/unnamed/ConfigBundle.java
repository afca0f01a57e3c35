package unnamed;

/**
 * The pull-to-refresh layout, as its parts see it.
 */
public interface ConfigBundle {
    ConfigBundle setEnableNestedScroll(boolean enabled);
}
