// Stands in for Compose UI's text LocaleList: its locales (a collection of LocaleSpec).
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LocaleListSpec implements Iterable<LocaleSpec> {
    public final List<LocaleSpec> locales;

    public LocaleListSpec(List<LocaleSpec> locales) {
        this.locales = locales;
    }

    @Override
    public Iterator<LocaleSpec> iterator() {
        return locales.iterator();
    }
}
