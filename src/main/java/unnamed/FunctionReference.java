/*
 * Dispatches a one-argument function reference by kind to a static ProxyLinkParser method, casting
 * the argument to the type that method takes. The superclass keeps the name, signature and
 * receiver that Kotlin reflection reports.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The program's function references (a merged class over kotlin's FunctionReferenceImpl): kind 24 is
 * ProxyLinkParser::parse, kind 25 ProxyLinkParser::isInformationRow.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 24:
                return ProxyLinkParser.parse((String) value);
            case 25:
                return ProxyLinkParser.isInformationRow((ProxyNode) value);
            default:
                // The constructor accepts any byte, so an unlisted kind fails only when the
                // reference is invoked.
                throw new IllegalStateException("Unknown function reference " + kind);
        }
    }
}
