/*
 * Consumer taking an object together with a double value and returning nothing.
 */
package unnamed;

public interface ValueAcceptor<T> {
    public void accept(T t, double value);
}
