// Compile-only: stands in for androidx.navigationevent's NavigationEventTransitionState (the base of Idle and
// InProgressState), in library copies the program never runs.
package unnamed;

public abstract class State {

    // Another meaning of the name: JsonElementSerializer calls kotlinx.serialization.json's Decoder.asJsonDecoder()
    // and Encoder.asJsonEncoder() as State.asJsonDecoder/asJsonEncoder.
    public static kotlinx.serialization.json.JsonDecoder asJsonDecoder(kotlinx.serialization.encoding.Decoder decoder) {
        return kotlinx.serialization.json.JsonElementSerializersKt.asJsonDecoder(decoder);
    }

    public static kotlinx.serialization.json.JsonEncoder asJsonEncoder(kotlinx.serialization.encoding.Encoder encoder) {
        return kotlinx.serialization.json.JsonElementSerializersKt.asJsonEncoder(encoder);
    }
}
