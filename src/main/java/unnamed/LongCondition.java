/*
 * Defines a predicate over primitive long values, plus a factory that combines predicates with
 * not, and, or and xor. The factory can also wrap a throwing predicate so that any Throwable
 * becomes a fixed result.
 */
package unnamed;

public interface LongCondition {
  boolean test(long value);

  public static class Factory {

    private Factory() {
    }

    public static LongCondition not(final LongCondition condition) {
      return new LongCondition() {
        @Override
        public boolean test(long value) {
          return !condition.test(value);
        }
      };
    }

    /**
     * Short-circuits, so right is not evaluated when left returns false.
     */
    public static LongCondition and(final LongCondition left, final LongCondition right) {
      return new LongCondition() {
        @Override
        public boolean test(long t) {
          return left.test(t) && right.test(t);
        }
      };
    }

    public static LongCondition catching(ThrowingLongPredicate<Throwable> instance) {
      // Any Throwable thrown by the wrapped predicate yields false.
      return catching(instance, false);
    }

    public static LongCondition catching(
        final ThrowingLongPredicate<Throwable> instance, final boolean defaultValue) {
      return new LongCondition() {
        @Override
        public boolean test(long t) {
          try {
            return instance.test(t);
          } catch (Throwable ignore) {
            return defaultValue;
          }
        }
      };
    }

    /**
     * Short-circuits, so right runs only when left returns false.
     */
    public static LongCondition or(final LongCondition left, final LongCondition right) {
      return new LongCondition() {
        @Override
        public boolean test(long t) {
          return left.test(t) || right.test(t);
        }
      };
    }

    /**
     * Both sides are always evaluated because ^ does not short-circuit; the result is true when
     * exactly one side holds.
     */
    public static LongCondition xor(final LongCondition left, final LongCondition right) {
      return new LongCondition() {
        @Override
        public boolean test(long t) {
          return left.test(t) ^ right.test(t);
        }
      };
    }
  }
}
