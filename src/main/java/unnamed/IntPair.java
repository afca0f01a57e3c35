package unnamed;

public final class IntPair<T> {

    private final int first;
    private final T second;

    public IntPair(int first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (IntPair.class != obj.getClass()) {
            return false;
        }
        final IntPair<?> other = (IntPair<?>) obj;
        if (this.first != other.first) {
            return false;
        }
        if (this.second != other.second && (this.second == null || !this.second.equals(other.second))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + this.first;
        hash = 97 * hash + (this.second != null ? this.second.hashCode() : 0);
        return hash;
    }

    public T getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    @Override
    public String toString() {
        return "IntPair[" + this.first + ", " + this.second + "]";
    }

}
