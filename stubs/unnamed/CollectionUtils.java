// Stands in for kotlin.collections.CollectionsKt (and its list builder) under the names the code uses.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> singletonListOf(T item) {
        return CollectionsKt.listOf(item);
    }

    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static <T> List<T> buildList(List<T> builder) {
        return CollectionsKt.build(builder);
    }

    public static <T> List<T> singletonList(T item) {
        return CollectionsKt.listOf(item);
    }

    // CollectionsKt.throwIndexOverflow (an indexed loop's guard).
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    // Compose runtime's DisposableEffect(keys, effect) and LaunchedEffect(key1, key2, block).
    public static void disposableEffect(Object[] keys, kotlin.jvm.functions.Function1 effect, UiComposer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(keys, effect, composer.composer, 0);
    }

    public static void launchedEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, UiComposer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer.composer, 0);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static int sizeOr(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /** CollectionsKt.addAll(MutableCollection, Iterable). */
    public static boolean addAll(java.util.Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }

    /** kotlinx.coroutines' hexAddress: the identity hash in hex, as RunnableTask's toString shows it. */
    public static String identityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** kotlin.ranges' Float.coerceIn(min, max). */
    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's start until end, as TimeRangeState (a library copy the program never runs) makes it. */
    public static TimeRange rangeBetween(int start, int end) {
        return new TimeRange(start, end - 1);
    }
}
