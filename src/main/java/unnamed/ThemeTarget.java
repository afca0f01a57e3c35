package unnamed;

/**
 * What a theme is applied to.
 */
public interface ThemeTarget {
}
