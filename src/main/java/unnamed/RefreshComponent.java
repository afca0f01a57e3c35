package unnamed;

/**
 * A part (header or footer) of a pull-to-refresh layout.
 */
public interface RefreshComponent {
}
