package unnamed;

public interface TimedConsumer<T> {
    void accept(T times, long elapsedMillis);
}
