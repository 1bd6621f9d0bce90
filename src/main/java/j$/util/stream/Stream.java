/*
 * Declares the stream operations that Stream$Wrapper forwards to, in the shape of the platform
 * Stream but with this library's types in several signatures. Optional results are
 * j$.util.Optional, flatMap mappers are typed as j$.desugar.sun.nio.fs.g instead of Function, and
 * the double-valued operations return C_2. Members that Stream$Wrapper also calls, such as close,
 * spliterator and parallel_2, come from the super-interface g.
 */
package j$.util.stream;

import j$.util.Optional;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public interface Stream<T> extends g {
    /**
     * The whole array is passed as the range 0 to t.length, and false is passed to D3_2.a. Calling
     * of() with no arguments gives an empty array and so a range of length zero; a null array cast
     * to T[] throws NullPointerException at t.length.
     */
    static <T> Stream<T> of(T... t) {
        return D3_2.a(j$.com.android.tools.r8.a_2.a0(t, 0, t.length), false);
    }

    boolean allMatch(Predicate predicate);

    boolean anyMatch(Predicate<? super T> predicate);

    <R, A> R collect(Collector<? super T, A, R> collector);

    Object collect(Supplier supplier, BiConsumer biConsumer, BiConsumer biConsumer2);

    long count();

    Stream distinct();

    Stream dropWhile(Predicate predicate);

    Stream<T> filter(Predicate<? super T> predicate);

    Optional findAny();

    Optional<T> findFirst();

    /**
     * Stream$Wrapper reaches these four flatMap methods only after adapting a platform Function
     * with u1.K.
     */
    Stream flatMap(j$.desugar.sun.nio.fs.g mapper);

    C_2 flatMapToDouble(j$.desugar.sun.nio.fs.g mapper);

    IntStream flatMapToInt(j$.desugar.sun.nio.fs.g mapper);

    LongStream flatMapToLong(j$.desugar.sun.nio.fs.g mapper);

    void forEach(Consumer consumer);

    void forEachOrdered(Consumer consumer);

    Stream limit(long maxSize);

    Stream map(Function function);

    C_2 mapToDouble(ToDoubleFunction toDoubleFunction);

    IntStream mapToInt(ToIntFunction toIntFunction);

    LongStream mapToLong(ToLongFunction<? super T> toLongFunction);

    Optional max(Comparator comparator);

    Optional min(Comparator comparator);

    boolean noneMatch(Predicate predicate);

    Stream peek(Consumer consumer);

    Optional reduce(BinaryOperator binaryOperator);

    Object reduce(Object identity, BiFunction biFunction, BinaryOperator binaryOperator);

    Object reduce(Object identity, BinaryOperator binaryOperator);

    Stream skip(long n);

    Stream sorted();

    Stream<T> sorted(Comparator<? super T> comparator);

    Stream takeWhile(Predicate predicate);

    Object[] toArray();

    <A> A[] toArray(IntFunction<A[]> intFunction);

    List toList();
}
