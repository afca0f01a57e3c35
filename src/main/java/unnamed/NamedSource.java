/*
 * A Source that also exposes a name through getName.
 */
package unnamed;

public interface NamedSource extends Source {

    String getName();
}
