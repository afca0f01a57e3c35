package unnamed;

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

  public void ifPresent(IntConsumerFunc consumer)
  {
    if (present) {
      consumer.accept(value);
    }
  }

  public void ifPresentOrElse(IntConsumerFunc action, Runnable emptyAction) {
    if (present) {
      action.accept(value);
    } else {
      emptyAction.run();
    }
  }

  public IntOptional filter(IntPredicateFunc predicate) {
    if (!isPresent())
      return this;
    return predicate.test(value) ? this : empty();
  }

  public IntOptional filterNot(IntPredicateFunc predicate) {
    return filter(IntPredicateFunc.Util.negate(predicate));
  }

  public IntOptional ifAbsent(Runnable action) {
    if (!isPresent())
      action.run();
    return this;
  }

  public <U> OptionalGeneric<U> mapToObj(ArrayFactory<U> mapper)
  {
    if (!isPresent())
      return OptionalGeneric.empty();
    return OptionalGeneric.of(mapper.apply(value));
  }

  public IntOptional mapToInt(IntUnaryFunc mapper)
  {
    if (!isPresent())
      return empty();
    return IntOptional.of(mapper.applyAsInt(value));
  }

  public LongOptional mapToLong(IntToLongFunc mapper)
  {
    if (!isPresent())
      return LongOptional.empty();
    return LongOptional.of(mapper.applyAsLong(value));
  }

  public DoubleOptional mapToDouble(IntToDoubleFunc mapper)
  {
    if (!isPresent())
      return DoubleOptional.empty();
    return DoubleOptional.of(mapper.applyAsDouble(value));
  }

  public <R> R map(Converter<IntOptional, R> converter)
  {
    Preconditions.requireNonNull(converter);
    return converter.apply(this);
  }

  public IntOptional peek(IntConsumerFunc action)
  {
    ifPresent(action);
    return this;
  }

  public IntOptional or(SupplierFunc<IntOptional> supplier) {
    if (isPresent())
      return this;
    else
    {
      Preconditions.requireNonNull(supplier);
      return Preconditions.requireNonNull(supplier.get());
    }
  }

  public int orElse(int other) {
    return present ? value : other;
  }

  public int orElseGet(IntSupplierFunc other) {
    return present ? value : other.getAsInt();
  }

  public int orElseThrow() {
    return getAsInt();
  }

  public <X extends Throwable> int orElseThrowSupplied(SupplierFunc<X> exceptionSupplier) throws X {
    if (present) {
      return value;
    } else {
      throw exceptionSupplier.get();
    }
  }

  public OptionalObject toOptional() {
    return !isPresent() ? OptionalObject.empty() : OptionalObject.of(value);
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
