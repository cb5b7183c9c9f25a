package unnamed;

import kotlin.UShort;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class UShortArraySerializer extends PrimitiveArraySerializer {

    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer(BuiltinSerializersKt.serializer(UShort.Companion));

    @Override
    public final int collectionSize(Object arrayBox) {
        UShortArrayBox array = (UShortArrayBox) arrayBox;
        short[] values = array.storage;
        return values.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object builderArg) {
        UShortArrayBuilder builder = (UShortArrayBuilder) builderArg;
        builder.getClass();
        short element = compositeDecoder.decodeInlineElement(descriptor, index).decodeShort();
        PrimitiveArrayBuilder.ensureCapacity(builder);
        // Writes at position and then advances it, so position counts the stored elements.
        // PrimitiveArrayBuilder.ensureCapacity runs before every write.
        builder.buffer[builder.position++] = element;
    }

    @Override
    public final Object toBuilder(Object arrayBox) {
        short[] collection = ((UShortArrayBox) arrayBox).storage;
        UShortArrayBuilder builder = new UShortArrayBuilder();
        // The builder starts from the existing array and its full length.
        builder.buffer = collection;
        builder.position = collection.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // Empty array used as the starting value.
        short[] shortArray = new short[0];
        return new UShortArrayBox(shortArray);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object arrayBox, int size) {
        short[] arr = ((UShortArrayBox) arrayBox).storage;
        compositeEncoder.getClass();
        // Writes only the first size elements; size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeInlineElement(this.descriptor, i).encodeShort(arr[i]);
        }
    }

    public UShortArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
