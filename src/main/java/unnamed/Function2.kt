package unnamed

public interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    /** Call the function with two [p1] and [p2] and return the function's result. */
    public operator fun invoke(p1: P1, p2: P2): R
}
