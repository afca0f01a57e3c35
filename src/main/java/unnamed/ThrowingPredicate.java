package unnamed;

public interface ThrowingPredicate<T, E extends Throwable> {

    /**
     * Tests an object.
     *
     * @param object the object to test
     * @return the result of the test
     * @throws E if the test throws
     */
    boolean test(T object) throws E;

}
