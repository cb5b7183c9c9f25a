/*
 * Kotlinx serializer for any JsonElement. Decoding hands the whole value to the JSON decoder's
 * decodeJsonElement. Encoding picks the library serializer for the concrete subtype (primitive,
 * object or array) and calls the encoder again with it. The descriptor is built once, in the
 * static block, as a sealed kind named after JsonElement, and getDescriptor returns that shared
 * instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonElementSerializer implements KSerializer {

   public static final JsonElementSerializer INSTANCE;
   public static final SerialDescriptorImpl descriptor;

   static {
      INSTANCE = new JsonElementSerializer();
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      BuilderAction builder = new BuilderAction((byte)23);
      // The descriptor has no type parameters; its elements come from the BuilderAction passed to
      // buildSerialDescriptor.
      descriptor = new SerialDescriptorImpl(CommonHelpers.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", SealedKind.INSTANCE, typeParameters, builder), true);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return State.asJsonDecoder(decoder).decodeJsonElement();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonElement element = (JsonElement)value;
      // Dereferences the element, so a null value fails here before anything is encoded.
      element.getClass();
      State.asJsonEncoder(encoder);
      if(element instanceof JsonPrimitive) {
         // Each branch passes the work to the library's own serializer for that subtype, so the
         // output format is decided there.
         encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, (JsonPrimitive) element);
      } else if(element instanceof JsonObject) {
         encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, (JsonObject) element);
      } else if(element instanceof JsonArray) {
         encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, (JsonArray) element);
      } else {
         // JsonElement's subtypes are primitive, object and array, so this branch is not expected
         // to run.
         throw new IllegalStateException("unreachable");
      }
   }
}
