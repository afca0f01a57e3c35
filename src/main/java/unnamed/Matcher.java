/*
 * Declares a single-method test that decides whether a given object matches.
 */
package unnamed;

public interface Matcher<T>{
    public boolean matches(T object);
}
