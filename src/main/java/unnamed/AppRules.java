package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * The per-app rules (prefs key application.rules.v1; MainActivity calls it AppSelection, the view model
 * ApplicationRules): the mode and the chosen package names.
 */
public final class AppRules {
    public static final Companion Companion = new Companion();

    public final ServiceMode mode;
    public final List<String> packages;

    public AppRules(ServiceMode mode, List<String> packages) {
        this.mode = mode;
        this.packages = packages;
    }

    /** Bit 1: mode takes its default (All); bit 2: packages take theirs (none). */
    public AppRules(int mask) {
        this(ServiceMode.All, DnsServerList.EMPTY);
    }

    public static KSerializer<AppRules> serializer() {
        return AppRulesSerializer.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppRules && mode == ((AppRules) other).mode && packages.equals(((AppRules) other).packages);
    }

    @Override
    public int hashCode() {
        return mode.hashCode() * 31 + packages.hashCode();
    }

    @Override
    public String toString() {
        return "AppRules(mode=" + mode + ", packages=" + packages + ")";
    }

    public static final class Companion {
        public final KSerializer<AppRules> serializer() {
            return AppRulesSerializer.INSTANCE;
        }
    }
}
