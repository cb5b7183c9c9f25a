// Stands in for kotlin.collections.MapsKt under the name the code uses: toMap of (key, value) pairs.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(List<ValuePair> pairs) {
        List<Pair<Object, Object>> real = new ArrayList<>();
        for (ValuePair pair : pairs) {
            real.add(new Pair<>(pair.first, pair.second));
        }
        return kotlin.collections.MapsKt.toMap(real);
    }

    // kotlin.collections.MapsKt.getValue-like read of the previous value under a key.
    public static Object previousValue(Object key, Map map) {
        return map.get(key);
    }

    public static Object getValue(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
