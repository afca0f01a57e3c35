package unnamed

public interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R> {
    /** Call the function with three [p1], [p2] and [p3] and return the function's result. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
