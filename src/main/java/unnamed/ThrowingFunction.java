package unnamed;

public interface ThrowingFunction<I, R, E extends Throwable> {

    R apply(I i) throws E;
}
