/*
 * Zero-argument factory whose kind byte selects one of many fixed values. The values include state
 * holders, Material 3 shapes and typography, serializers and serial descriptors, enum and object
 * serializers, and year-month formats. Kinds 10 and 12 store their value in result and break out
 * of the switch; every other case returns directly.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.StructureKind;

public final class SerializerFactory implements Function0 {
    public final byte kind;

    public SerializerFactory(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 is a state that starts at false.
                return StateFactory.createState(Boolean.FALSE);
            case 1:
                // Shapes takes the five shape tokens from extra small to extra large, in the
                // constructor's order.
                return new androidx.compose.material3.Shapes(ShapeTokens.extraSmall, ShapeTokens.small, ShapeTokens.medium, ShapeTokens.large, ShapeTokens.extraLarge);
            case 2:
                return new SerializerDescriptorHolder(EntryModel.Companion.serializer());
            case 3:
                // Kinds 3, 7 and 8 create holders that start at zero; kinds 7 and 8 build
                // identical LongHolders.
                return new FloatHolder(0.0f);
            case 4:
            // Kinds 4 and 5 produce null, so callers that use them must accept a null result.
            case 5:
                return null;
            case 6:
                return SharedDefault.INSTANCE;
            case 7:
                return new LongHolder(0L);
            case 8:
                return new LongHolder(0L);
            case 9:
                return EmptyDefault.INSTANCE;
            case 10:
                Descriptor[] descriptorArr = new Descriptor[0];
                // The name is a non-blank literal, so this check passes and the failure branch
                // does not run.
                if (StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
                    CheckUtils.failArgument("Blank serial names are prohibited");
                    return null;
                }
                // Builds a class descriptor with a single element, nanoseconds, of Long type. The
                // element count comes from the builder, and descriptorArr is an empty descriptor
                // array.
                ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.TimeBased");
                LongValueSerializer longSerializer = LongValueSerializer.INSTANCE;
                builder.element("nanoseconds", LongValueSerializer.DESCRIPTOR);
                result = new ClassSerialDescriptor("kotlinx.datetime.TimeBased", StructureKind.CLASS.INSTANCE, builder.elementNames.size(), ArrayUtils.toList(descriptorArr), builder);
                break;
            case 11:
                // Kinds 11, 14 to 17 and 19 each wrap PrimitiveSerializer.INSTANCE in a new
                // SerializerDescriptorHolder.
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 12:
                // Kind 12 is an object serializer for the TCP transport singleton, with no
                // annotations.
                result = new ObjectInstanceSerializer("ru.sybetec.vpn.core.model.Transport.Tcp", TcpTransport.INSTANCE, new Annotation[0]);
                break;
            case 13:
                return XhttpMode.Companion.serializer();
            case 14:
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 15:
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 16:
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 17:
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 18:
                // TypographySet receives the fifteen type tokens, display to label, in order and
                // then again: thirty arguments in all.
                return new TypographySet(TypographyTokens.displayLarge, TypographyTokens.displayMedium, TypographyTokens.displaySmall, TypographyTokens.headlineLarge, TypographyTokens.headlineMedium, TypographyTokens.headlineSmall, TypographyTokens.titleLarge, TypographyTokens.titleMedium, TypographyTokens.titleSmall, TypographyTokens.bodyLarge, TypographyTokens.bodyMedium, TypographyTokens.bodySmall, TypographyTokens.labelLarge, TypographyTokens.labelMedium, TypographyTokens.labelSmall, TypographyTokens.displayLarge, TypographyTokens.displayMedium, TypographyTokens.displaySmall, TypographyTokens.headlineLarge, TypographyTokens.headlineMedium, TypographyTokens.headlineSmall, TypographyTokens.titleLarge, TypographyTokens.titleMedium, TypographyTokens.titleSmall, TypographyTokens.bodyLarge, TypographyTokens.bodyMedium, TypographyTokens.bodySmall, TypographyTokens.labelLarge, TypographyTokens.labelMedium, TypographyTokens.labelSmall);
            case 19:
                return new SerializerDescriptorHolder(PrimitiveSerializer.INSTANCE);
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Enum serializer over all XhttpMode values, in their declaration order.
                return new EnumValuesSerializer("ru.sybetec.vpn.core.model.XhttpMode", XhttpMode.values());
            case 22:
                // Kind 22 builds a format of year, a '-' character, then month.
                CommaEscaper commaEscaper = new CommaEscaper(new HeaderList((byte) 0));
                DateFormatSteps.appendYear(commaEscaper);
                DateFormatSteps.appendChar(commaEscaper, '-');
                DateFormatSteps.appendMonth(commaEscaper);
                return new YearMonthFormat(commaEscaper.build());
            default:
                // Any other kind gives a case-insensitive java.time formatter for year and month.
                // The year has 4 to 10 digits, with a sign printed only when it needs more than 4.
                // The month is always exactly two digits.
                return new DateTimeFormatterBuilder().parseCaseInsensitive()
                        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-')
                        .appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
        }
        return result;
    }
}
