// Stands in for the request-code generator of ActivityResultRegistry (Random.nextInt(Int.MAX_VALUE - 0xffff) + 0x10000).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RequestCodes implements Function0<Integer> {
    public final byte kind;

    public RequestCodes(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return Random.Default.nextInt(2147418112) + 65536;
    }
}
