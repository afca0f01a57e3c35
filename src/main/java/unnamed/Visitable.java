package unnamed;

/**
 * A value that hands itself to a visitor of its type.
 */
public abstract class Visitable<V> {
    public abstract Class<V> getVisitableType();

    public abstract void accept(V visitor);
}
