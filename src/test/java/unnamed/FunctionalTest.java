/*
 * Plain JUnit tests that fix the behavior of small functional helpers: IntOptional and IntPair,
 * the Converter and condition and callback factories, lazy primitive and look-ahead iterators
 * drained by StreamArrays, collection and array checks, and the Kotlin-style CharRange,
 * ReversedComparator, ObservableProperty and Function2. The upTo helper builds a fresh counting
 * iterator on each call, so no iterator state is shared between checks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import kotlin.reflect.KProperty;

public class FunctionalTest {

    /** Counts from 1 to max. */
    static PrimitiveIterators.BaseIntIterator upTo(int max) {
        // computeNext reports through two fields: ready says whether value holds an item.
        return new PrimitiveIterators.BaseIntIterator() {
            private int next = 1;

            @Override
            protected void computeNext() {
                ready = next <= max;
                // next++ makes max 3 yield 1, 2 and 3; the fourth call sets ready false while
                // value becomes 4, and that value is never handed out.
                value = next++;
            }
        };
    }

    @Test
    public void intOptionalRules() {
        IntOptional five = IntOptional.of(5);
        // 5 mapped by x*2 gives 10; filter drops the value when the test fails, and filterNot
        // keeps it.
        assertEquals(10, five.mapToInt(x -> x * 2).getAsInt());
        assertFalse(five.filter(x -> x > 5).isPresent());
        assertTrue(five.filterNot(x -> x > 5).isPresent());
        // mapToObj leaves the int type behind and returns a java.util.Optional.
        assertEquals(Optional.of("5"), five.mapToObj(String::valueOf));
        assertEquals(7, IntOptional.empty().orElse(7));
        assertEquals(8, IntOptional.empty().orElseGet(() -> 8));
        // On empty, orElse and orElseGet supply the fallback and orElseThrow throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> IntOptional.empty().orElseThrow());
        List<Integer> seen = new ArrayList<>();
        // ifPresent runs only when a value is present, so seen ends with just 5.
        five.ifPresent(seen::add);
        IntOptional.empty().ifPresent(seen::add);
        assertEquals(List.of(5), seen);
        assertEquals(IntOptional.of(5), five);
        // ofNullable(null) must equal empty(), and equality compares the held value.
        assertEquals(IntOptional.empty(), IntOptional.ofNullable(null));
        assertNotEquals(IntOptional.empty(), five);
        // IntPair equality uses both parts.
        assertEquals(new IntPair<>(1, "a"), new IntPair<>(1, "a"));
        assertEquals("a", new IntPair<>(1, "a").getSecond());
    }

    @Test
    public void functionFactoriesCompose() {
        Converter<String, Integer> length = String::length;
        // chain applies length and then doubles: "abc" has length 3, which gives 6.
        assertEquals(Integer.valueOf(6), Converter.Converters.chain(length, (Integer n) -> n * 2).apply("abc"));
        // withFallback turns a thrown exception into the given -1; of, just below, turns it into
        // null.
        assertEquals(Integer.valueOf(-1), Converter.Converters.<String, Integer>withFallback(s -> {
            throw new IllegalStateException();
        }, -1).apply("x"));
        assertNull(Converter.Converters.<String, Integer>of(s -> {
            throw new IllegalStateException();
        }).apply("x"));
        // Each Factory.of adapter ignores the index argument: 3 is dropped and "ab" becomes "b".
        assertEquals("b", IndexedFunction.Factory.of((String s) -> s.substring(1)).apply(3, "ab"));
        assertEquals("ab", Converter2.Factory.of((String a, String b) -> a + b).convert(1, "a", "b"));
        assertEquals("2.5", IntDoubleFunction.Factory.of(String::valueOf).apply(1, 2.5));
        // DoubleConverter2.Factory.create() is expected to pass the double through, so index 9 and
        // 2.5 map to 2.5.
        assertEquals(2.5, IntDoubleMapper.Factory.of(DoubleConverter2.Factory.create()).map(9, 2.5), 0);

        LongCondition even = value -> value % 2 == 0;
        LongCondition positive = value -> value > 0;
        assertTrue(LongCondition.Factory.not(even).test(3));
        // -2 is even but not positive, so and gives false and or gives true; 2 is both, so xor
        // gives false.
        assertFalse(LongCondition.Factory.and(even, positive).test(-2));
        assertTrue(LongCondition.Factory.or(even, positive).test(-2));
        assertFalse(LongCondition.Factory.xor(even, positive).test(2));
        // catching turns a thrown exception into false.
        assertFalse(LongCondition.Factory.catching(value -> {
            throw new Exception();
        }).test(1));

        List<String> calls = new ArrayList<>();
        // combine calls both callbacks in order with the same value; guarded hands the failing
        // value to the second callback; ofConsumers splits its two ints between two consumers.
        LongCallback.Factory.combine(v -> calls.add("a" + v), v -> calls.add("b" + v)).accept(1);
        LongCallback.Factory.guarded(v -> {
            throw new Exception();
        }, v -> calls.add("handled" + v)).accept(2);
        DualIntCallback.Callbacks.ofConsumers(v -> calls.add("current" + v), v -> calls.add("max" + v)).accept(3, 4);
        assertEquals(List.of("a1", "b1", "handled2", "current3", "max4"), calls);
    }

    @Test
    public void iteratorsGiveTheirItemsInOrderAndStopAtTheEnd() {
        PrimitiveIterators.BaseIntIterator numbers = upTo(3);
        // toIntArray drains the iterator completely, so the nextInt after it has nothing left and
        // throws.
        assertArrayEquals(new int[]{1, 2, 3}, StreamArrays.toIntArray(numbers));
        assertThrows(NoSuchElementException.class, numbers::nextInt);

        // Starting at position 10 with a step of 5, two items move the position to 20: 10 + 2 * 5.
        CountingIterators.CountingIntIterator counting = new CountingIterators.CountingIntIterator(10, 5, upTo(2));
        counting.nextInt();
        counting.nextInt();
        assertEquals(20, counting.position());
        assertFalse(counting.hasNext());

        LookAheadIterator<String> letters = new LookAheadIterator<String>() {
            private int index;

            @Override
            protected void computeNext() {
                // The same contract as upTo, but through hasNextValue and nextValue; past the end,
                // null is stored.
                hasNextValue = index < 2;
                nextValue = hasNextValue ? String.valueOf((char) ('a' + index++)) : null;
            }
        };
        assertEquals(List.of("a", "b"), StreamArrays.toList(letters));
        assertThrows(NoSuchElementException.class, letters::next);

        // The array factory sizes the result, so the elements come back typed as String[].
        String[] array = StreamArrays.toObjectArray(List.of("x", "y").iterator(), String[]::new);
        assertArrayEquals(new String[]{"x", "y"}, array);
    }

    @Test
    public void collectionChecks() {
        // isEmpty treats null the same as an empty list.
        assertTrue(CollectionUtils.isEmpty(null));
        assertTrue(CollectionUtils.isEmpty(List.of()));
        assertFalse(CollectionUtils.isEmpty(List.of(1)));
        // The first argument is the length: 3 with items 1 and 2 pads the last slot with null.
        assertArrayEquals(new Integer[]{1, 2, null}, ArrayChecks.copyOf(3, 1, 2));
        // MAX_ARRAY_SIZE itself is rejected, so the limit is exclusive.
        assertThrows(IllegalArgumentException.class, () -> ArrayChecks.checkStreamSize(ArrayChecks.MAX_ARRAY_SIZE));
    }

    @Test
    public void kotlinCopies() {
        CharRange range = new CharRange('a', 'c');
        assertTrue(range.contains('b'));
        // A range whose start is after its end is empty, and 'z'..'a' must equal the shared EMPTY
        // range.
        assertTrue(new CharRange('c', 'a').isEmpty());
        assertEquals(new CharRange('z', 'a'), CharRange.Companion.getEMPTY());

        Comparator<Integer> natural = Comparator.naturalOrder();
        // Reversing natural order makes 1 compare after 2.
        assertTrue(new ReversedComparator<>(natural).compare(1, 2) > 0);

        List<String> hooks = new ArrayList<>();
        // beforeChange vetoes values that are not positive; afterChange runs only after a change
        // is accepted.
        ObservableProperty<Integer> property = new ObservableProperty<Integer>(1) {
            @Override
            protected boolean beforeChange(KProperty<?> p, Integer oldValue, Integer newValue) {
                hooks.add("before " + oldValue + "->" + newValue);
                return newValue > 0;
            }

            @Override
            protected void afterChange(KProperty<?> p, Integer oldValue, Integer newValue) {
                hooks.add("after " + newValue);
            }
        };
        // Any KProperty can serve as the handle because these hooks ignore it; the first member
        // property of CharRange is used.
        KProperty<?> first = kotlin.reflect.full.KClasses.getMemberProperties(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(CharRange.class)).iterator().next();
        property.setValue(null, first, 2);
        // beforeChange rejects -1, so the value stays 2 and no "after" entry is added.
        property.setValue(null, first, -1);
        assertEquals(Integer.valueOf(2), property.getValue(null, first));
        assertEquals(List.of("before 1->2", "after 2", "before 2->-1"), hooks);

        Function2<Integer, Integer, Integer> sum = (a, b) -> a + b;
        assertEquals(Integer.valueOf(3), sum.invoke(1, 2));
    }
}
