package unnamed;

import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalLong;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.IntSupplier;
import java.util.function.IntToDoubleFunction;
import java.util.function.IntToLongFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

import java.util.NoSuchElementException;

public final class IntOptional {
  private static final IntOptional EMPTY = new IntOptional();

  private final boolean present;

  private final int value;

  private IntOptional() {
    this.present = false;
    this.value = 0;
  }

  public static IntOptional empty() {
    return EMPTY;
  }

  private IntOptional(int value) {
    this.present = true;
    this.value = value;
  }

  public static IntOptional of(int value) {
    return new IntOptional(value);
  }

  public static IntOptional ofNullable(Integer value) {
    return value == null ? EMPTY : new IntOptional(value);
  }

  public int getAsInt() {
    if (!present) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  public boolean isPresent() {
    return present;
  }

  public boolean isEmpty()
  {
    return !present;
  }

  public void ifPresent(IntConsumer consumer)
  {
    if (present) {
      consumer.accept(value);
    }
  }

  public void ifPresentOrElse(IntConsumer action, Runnable emptyAction) {
    if (present) {
      action.accept(value);
    } else {
      emptyAction.run();
    }
  }

  public IntOptional filter(IntPredicate predicate) {
    if (!isPresent())
      return this;
    return predicate.test(value) ? this : empty();
  }

  public IntOptional filterNot(IntPredicate predicate) {
    return filter(predicate.negate());
  }

  public IntOptional ifAbsent(Runnable action) {
    if (!isPresent())
      action.run();
    return this;
  }

  public <U> Optional<U> mapToObj(IntFunction<U> mapper)
  {
    if (!isPresent())
      return Optional.empty();
    return Optional.of(mapper.apply(value));
  }

  public IntOptional mapToInt(IntUnaryOperator mapper)
  {
    if (!isPresent())
      return empty();
    return IntOptional.of(mapper.applyAsInt(value));
  }

  public OptionalLong mapToLong(IntToLongFunction mapper)
  {
    if (!isPresent())
      return OptionalLong.empty();
    return OptionalLong.of(mapper.applyAsLong(value));
  }

  public OptionalDouble mapToDouble(IntToDoubleFunction mapper)
  {
    if (!isPresent())
      return OptionalDouble.empty();
    return OptionalDouble.of(mapper.applyAsDouble(value));
  }

  public <R> R map(Converter<IntOptional, R> converter)
  {
    Objects.requireNonNull(converter);
    return converter.apply(this);
  }

  public IntOptional peek(IntConsumer action)
  {
    ifPresent(action);
    return this;
  }

  public IntOptional or(Supplier<IntOptional> supplier) {
    if (isPresent())
      return this;
    else
    {
      Objects.requireNonNull(supplier);
      return Objects.requireNonNull(supplier.get());
    }
  }

  public int orElse(int other) {
    return present ? value : other;
  }

  public int orElseGet(IntSupplier other) {
    return present ? value : other.getAsInt();
  }

  public int orElseThrow() {
    return getAsInt();
  }

  public <X extends Throwable> int orElseThrowSupplied(Supplier<X> exceptionSupplier) throws X {
    if (present) {
      return value;
    } else {
      throw exceptionSupplier.get();
    }
  }

  public Optional<Integer> toOptional() {
    return !isPresent() ? Optional.empty() : Optional.of(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof IntOptional))
      return false;

    IntOptional other = (IntOptional) obj;
    return (present && other.present) ? value == other.value
            : (present == other.present);
  }

  @Override
  public int hashCode() {
    return present ? value : 0;
  }

  @Override
  public String toString() {
    return present
            ? String.format("OptionalInt[%s]", value)
            : "OptionalInt.empty";
  }
}
