package unnamed;

import java.util.List;

/**
 * A merged helper class (unrelated helpers under one name): the geo tags a policy uses ({@link PolicyTags});
 * other helpers append their roles (ConnectionContent calls Compose's currentCompositeKeyHash here).
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static List<String> geoTags(RoutingPolicy policy) {
        return PolicyTags.all(policy);
    }

    // Compose runtime's currentCompositeKeyHash folded to an int (the bottom-sheet copy's name).
    public static int compositeKeyHash(UiComposer composer) {
        return Long.hashCode(composer.composer.getCompositeKeyHashCode());
    }
}
