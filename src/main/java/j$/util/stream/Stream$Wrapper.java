/*
 * Adapts a j$.util.stream.Stream to the platform java.util.stream.Stream interface by forwarding
 * each call to the stream held in field a. Calls that return plain values, arrays, iterators or
 * lists pass the inner result straight back. Calls that return a stream send the new inner stream
 * through convert, IntStream$Wrapper.convert, B_2.j, k0_2.j or f_2.j, so a chained pipeline keeps
 * returning platform-typed streams. Collectors going in and Optionals, mappers and spliterators
 * crossing the boundary are converted at the same point. The wrapper keeps no state besides a, so
 * closing, parallel mode and ordering are read from and changed on the wrapped stream.
 */
package j$.util.stream;

import j$.util.Spliterator$Wrapper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Spliterator;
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
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;

public final class Stream$Wrapper implements java.util.stream.Stream {
    /**
     * The wrapped stream that every method delegates to; it is final and set only by the
     * constructor, which does not check for null, so only convert guards against a null argument.
     */
    public final Stream a;

    public Stream$Wrapper(Stream stream) {
        this.a = stream;
    }

    /**
     * Null maps to null. If the argument is a W2_2, that object's a field is handed back unchanged
     * and no new wrapper is built; any other stream gets a fresh Stream$Wrapper around it.
     */
    public static java.util.stream.Stream convert(Stream stream) {
        if (stream == null) {
            return null;
        }
        return stream instanceof W2_2 ? ((W2_2) stream).a : new Stream$Wrapper(stream);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final boolean allMatch(Predicate predicate) {
        return this.a.allMatch(predicate);
    }

    public final boolean anyMatch(Predicate predicate) {
        return this.a.anyMatch(predicate);
    }

    public final void close() {
        // Whatever the inner close throws, checked or not, reaches the caller as the original
        // throwable. The throw in front of rethrow only lets Java see that this branch ends,
        // because rethrow never returns normally.
        try {
            this.a.close();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final Object collect(Supplier supplier, BiConsumer biConsumer, BiConsumer biConsumer2) {
        return this.a.collect(supplier, biConsumer, biConsumer2);
    }

    /**
     * The inner collect takes this package's Collector, so the platform collector is converted
     * first: null stays null, a j_2 yields its own a field, and any other collector is wrapped in
     * a new i_2.
     */
    public final Object collect(java.util.stream.Collector collector) {
        Collector converted;
        Stream stream = this.a;
        if (collector == null) {
            converted = null;
        } else if (collector instanceof j_2) {
            converted = ((j_2) collector).a;
        } else {
            converted = new i_2(collector);
        }
        return stream.collect(converted);
    }

    public final long count() {
        return this.a.count();
    }

    public final java.util.stream.Stream distinct() {
        return convert(this.a.distinct());
    }

    public final java.util.stream.Stream dropWhile(Predicate predicate) {
        return convert(this.a.dropWhile(predicate));
    }

    /**
     * A Stream$Wrapper argument is replaced by its inner stream, so two wrappers around the same
     * stream compare through that inner stream; any other object goes to the inner equals
     * unchanged. hashCode below also delegates to a, which keeps the two methods in step.
     */
    public final boolean equals(Object obj) {
        Stream stream = this.a;
        if (obj instanceof Stream$Wrapper) {
            obj = ((Stream$Wrapper) obj).a;
        }
        return stream.equals(obj);
    }

    public final java.util.stream.Stream filter(Predicate predicate) {
        return convert(this.a.filter(predicate));
    }

    /**
     * The inner findAny returns j$.util.Optional, as declared in Stream, so the value passes
     * through a_2.D to yield the java.util.Optional this method returns; findFirst, max, min and
     * reduce(BinaryOperator) follow the same path.
     */
    public final Optional findAny() {
        return j$.com.android.tools.r8.a_2.D(this.a.findAny());
    }

    public final Optional findFirst() {
        return j$.com.android.tools.r8.a_2.D(this.a.findFirst());
    }

    /**
     * The inner flatMap takes a j$.desugar.sun.nio.fs.g rather than a Function, so the mapper goes
     * through u1.K first. The three flatMapTo methods below adapt the mapper the same way before
     * converting their results.
     */
    public final java.util.stream.Stream flatMap(Function function) {
        return convert(this.a.flatMap(u1.K(function)));
    }

    /**
     * The inner result is handed to B_2.j to produce the DoubleStream return type, as k0_2.j does
     * for LongStream and IntStream$Wrapper.convert for IntStream.
     */
    public final DoubleStream flatMapToDouble(Function function) {
        return B_2.j(this.a.flatMapToDouble(u1.K(function)));
    }

    public final java.util.stream.IntStream flatMapToInt(Function function) {
        return IntStream$Wrapper.convert(this.a.flatMapToInt(u1.K(function)));
    }

    public final java.util.stream.LongStream flatMapToLong(Function function) {
        return k0_2.j(this.a.flatMapToLong(u1.K(function)));
    }

    public final void forEach(Consumer consumer) {
        this.a.forEach(consumer);
    }

    public final void forEachOrdered(Consumer consumer) {
        this.a.forEachOrdered(consumer);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final boolean isParallel() {
        return this.a.isParallel();
    }

    public final Iterator iterator() {
        return this.a.iterator();
    }

    public final java.util.stream.Stream limit(long maxSize) {
        return convert(this.a.limit(maxSize));
    }

    /**
     * Unlike flatMap, the mapper is passed through untouched, because the inner map is declared
     * with a plain Function.
     */
    public final java.util.stream.Stream map(Function function) {
        return convert(this.a.map(function));
    }

    public final DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction) {
        return B_2.j(this.a.mapToDouble(toDoubleFunction));
    }

    public final java.util.stream.IntStream mapToInt(ToIntFunction toIntFunction) {
        return IntStream$Wrapper.convert(this.a.mapToInt(toIntFunction));
    }

    public final java.util.stream.LongStream mapToLong(ToLongFunction toLongFunction) {
        return k0_2.j(this.a.mapToLong(toLongFunction));
    }

    public final Optional max(Comparator comparator) {
        return j$.com.android.tools.r8.a_2.D(this.a.max(comparator));
    }

    public final Optional min(Comparator comparator) {
        return j$.com.android.tools.r8.a_2.D(this.a.min(comparator));
    }

    public final boolean noneMatch(Predicate predicate) {
        return this.a.noneMatch(predicate);
    }

    /**
     * onClose, parallel, sequential and unordered are declared on BaseStream, so each routes its
     * inner result through f_2.j rather than through convert.
     */
    public final BaseStream onClose(Runnable runnable) {
        return f_2.j(this.a.onClose(runnable));
    }

    public final BaseStream parallel() {
        // The inner stream is switched with parallel_2, not parallel; the same holds for
        // sequential_2 below.
        return f_2.j(this.a.parallel_2());
    }

    public final java.util.stream.Stream peek(Consumer consumer) {
        return convert(this.a.peek(consumer));
    }

    public final Object reduce(Object identity, BiFunction biFunction, BinaryOperator binaryOperator) {
        return this.a.reduce(identity, biFunction, binaryOperator);
    }

    public final Object reduce(Object identity, BinaryOperator binaryOperator) {
        return this.a.reduce(identity, binaryOperator);
    }

    public final Optional reduce(BinaryOperator binaryOperator) {
        return j$.com.android.tools.r8.a_2.D(this.a.reduce(binaryOperator));
    }

    public final BaseStream sequential() {
        return f_2.j(this.a.sequential_2());
    }

    public final java.util.stream.Stream skip(long n) {
        return convert(this.a.skip(n));
    }

    public final java.util.stream.Stream sorted() {
        return convert(this.a.sorted());
    }

    public final java.util.stream.Stream sorted(Comparator comparator) {
        return convert(this.a.sorted(comparator));
    }

    /**
     * The inner spliterator goes through Spliterator$Wrapper.convert, whereas iterator above
     * returns the inner result with no conversion.
     */
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(this.a.spliterator());
    }

    public final java.util.stream.Stream takeWhile(Predicate predicate) {
        return convert(this.a.takeWhile(predicate));
    }

    /**
     * The array from the inner stream is returned as is, as are the results of the generator form
     * and toList below.
     */
    public final Object[] toArray() {
        return this.a.toArray();
    }

    public final Object[] toArray(IntFunction intFunction) {
        return this.a.toArray(intFunction);
    }

    public final List toList() {
        return this.a.toList();
    }

    public final BaseStream unordered() {
        return f_2.j(this.a.unordered());
    }
}
