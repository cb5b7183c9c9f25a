package unnamed;

/** Kind 9 of a merged lambda class: the settings of the sing-box JSON reader in SingboxOutboundParser (JsonConfig's). */
public final class MergedLambda extends JsonConfig {
    public MergedLambda(byte kind) {
        super(kind);
    }
}
