/*
 * A kotlinx.serialization serializer for RoutingPolicy with twelve elements, each marked optional.
 * Decoding reads elements in whatever order the decoder reports them and records each index it
 * sees as a bit in a mask. It then passes that mask to the RoutingPolicy constructor along with
 * the values. Encoding writes an element only when it differs from its default or when the format
 * asks for defaults. Element indices, names and serializer slots must stay aligned across the
 * descriptor, childSerializers, deserialize and serialize.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoutingPolicySerializer implements GeneratedSerializer {
   /**
    * This single shared instance is created in the static block before the descriptor that refers
    * to it.
    */
   public static final RoutingPolicySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Elements 7 to 9 and 11 use the built-in String and Boolean serializers directly instead of
      // a lazy slot.
      Lazy[] lazySerializers = RoutingPolicy.serializers;
      // The array order matches element indices 0 to 11 in the descriptor.
      return new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)lazySerializers[1].getValue(), (KSerializer)lazySerializers[2].getValue(), (KSerializer)lazySerializers[3].getValue(), (KSerializer)lazySerializers[4].getValue(), (KSerializer)lazySerializers[5].getValue(), (KSerializer)lazySerializers[6].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)lazySerializers[10].getValue(), BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Each local starts as null or false, and an element missing from the input keeps that value
      // when passed to the constructor.
      List ruleOrder = null;
      RoutingMode mode = null;
      List directDomains = null;
      List directIps = null;
      List proxyDomains = null;
      List proxyIps = null;
      List blockDomains = null;
      List blockIps = null;
      String domainStrategy = null;
      String remoteDnsUrl = null;
      String domesticDnsAddress = null;
      boolean dpiFragment = false;
      SerialDescriptor descriptor = RoutingPolicySerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = RoutingPolicy.serializers;
      boolean reading = true;
      // Bit n is set once element n has been read
      int seenMask = 0;

      // The loop runs until decodeElementIndex returns -1, which is CompositeDecoder.DECODE_DONE
      // and marks the end of the structure.
      while (reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The current value is passed as the previous value, so the decoder may merge or
               // replace an element that appears more than once.
               mode = (RoutingMode)compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), mode);
               seenMask |= 1;
               break;
            case 1:
               directDomains = (List)compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), directDomains);
               seenMask |= 2;
               break;
            case 2:
               directIps = (List)compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer)lazySerializers[2].getValue(), directIps);
               seenMask |= 4;
               break;
            case 3:
               proxyDomains = (List)compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer)lazySerializers[3].getValue(), proxyDomains);
               seenMask |= 8;
               break;
            case 4:
               proxyIps = (List)compositeDecoder.decodeSerializableElement(descriptor, 4, (KSerializer)lazySerializers[4].getValue(), proxyIps);
               // From here the masks are written in hex but still equal 1 shifted left by the
               // index, so element 4 sets 0x10.
               seenMask |= 0x10;
               break;
            case 5:
               blockDomains = (List)compositeDecoder.decodeSerializableElement(descriptor, 5, (KSerializer)lazySerializers[5].getValue(), blockDomains);
               seenMask |= 0x20;
               break;
            case 6:
               blockIps = (List)compositeDecoder.decodeSerializableElement(descriptor, 6, (KSerializer)lazySerializers[6].getValue(), blockIps);
               seenMask |= 0x40;
               break;
            case 7:
               domainStrategy = compositeDecoder.decodeStringElement(descriptor, 7);
               seenMask |= 0x80;
               break;
            case 8:
               remoteDnsUrl = compositeDecoder.decodeStringElement(descriptor, 8);
               seenMask |= 0x100;
               break;
            case 9:
               domesticDnsAddress = compositeDecoder.decodeStringElement(descriptor, 9);
               seenMask |= 0x200;
               break;
            case 10:
               ruleOrder = (List)compositeDecoder.decodeSerializableElement(descriptor, 10, (KSerializer)lazySerializers[10].getValue(), ruleOrder);
               seenMask |= 0x400;
               break;
            case 11:
               dpiFragment = compositeDecoder.decodeBooleanElement(descriptor, 11);
               seenMask |= 0x800;
               break;
            default:
               // An index outside 0 to 11 does not belong to the descriptor, so decoding fails
               // with UnknownFieldException.
               throw new UnknownFieldException(index);
         }
      }

      // endStructure runs after the loop and before the result is built, which lets the decoder
      // complete the structure.
      compositeDecoder.endStructure(descriptor);
      // For input holding only mode and dpiFragment, the mask passed here is 1 | 0x800 = 0x801.
      return new RoutingPolicy(seenMask, mode, directDomains, directIps, proxyDomains, proxyIps, blockDomains, blockIps, domainStrategy, remoteDnsUrl, domesticDnsAddress, ruleOrder, dpiFragment);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RoutingPolicy self = (RoutingPolicy)value;
      // All fields are copied into locals first, and each one is then compared with its default
      // below.
      boolean dpiFragment = self.dpiFragment;
      List ruleOrder = self.ruleOrder;
      String domesticDnsAddress = self.domesticDnsAddress;
      String remoteDnsUrl = self.remoteDnsUrl;
      String domainStrategy = self.domainStrategy;
      List blockIps = self.blockIps;
      List blockDomains = self.blockDomains;
      List proxyIps = self.proxyIps;
      List proxyDomains = self.proxyDomains;
      List directIps = self.directIps;
      List directDomains = self.directDomains;
      RoutingMode mode = self.mode;
      SerialDescriptor descriptor = RoutingPolicySerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] lazySerializers = RoutingPolicy.serializers;
      // Elements equal to their defaults are skipped unless defaults must be encoded
      if (output.shouldEncodeElementDefault(descriptor, 0) || mode != RoutingMode.All) {
         // The default mode is RoutingMode.All, so any other mode is always written.
         KSerializer serializer = (KSerializer)lazySerializers[0].getValue();
         output.encodeSerializableElement(descriptor, 0, serializer, mode);
      }
      boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
      // The six domain and IP lists default to the empty list. The comparison uses list equality,
      // so any empty List counts as the default and is skipped.
      EmptyList emptyList = EmptyList.INSTANCE;
      if (encodeDefaults || !Intrinsics.areEqual(directDomains, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[1].getValue();
         output.encodeSerializableElement(descriptor, 1, serializer, directDomains);
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(directIps, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[2].getValue();
         output.encodeSerializableElement(descriptor, 2, serializer, directIps);
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(proxyDomains, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[3].getValue();
         output.encodeSerializableElement(descriptor, 3, serializer, proxyDomains);
      }
      if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(proxyIps, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[4].getValue();
         output.encodeSerializableElement(descriptor, 4, serializer, proxyIps);
      }
      if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(blockDomains, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[5].getValue();
         output.encodeSerializableElement(descriptor, 5, serializer, blockDomains);
      }
      if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(blockIps, emptyList)) {
         KSerializer serializer = (KSerializer)lazySerializers[6].getValue();
         output.encodeSerializableElement(descriptor, 6, serializer, blockIps);
      }
      // domainStrategy is skipped only when it equals "IPIfNonMatch".
      if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(domainStrategy, "IPIfNonMatch")) {
         output.encodeStringElement(descriptor, 7, domainStrategy);
      }
      // remoteDnsUrl and domesticDnsAddress are likewise compared with their own fixed default
      // strings.
      if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(remoteDnsUrl, "https://cloudflare-dns.com/dns-query")) {
         output.encodeStringElement(descriptor, 8, remoteDnsUrl);
      }
      if (output.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(domesticDnsAddress, "9.9.9.9")) {
         output.encodeStringElement(descriptor, 9, domesticDnsAddress);
      }
      // ruleOrder defaults to block, direct, proxy in that order. The same three entries in a
      // different order count as a change and are written.
      if (output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(ruleOrder, CollectionUtils.listOf(new String[]{"block", "direct", "proxy"}))) {
         KSerializer serializer = (KSerializer)lazySerializers[10].getValue();
         output.encodeSerializableElement(descriptor, 10, serializer, ruleOrder);
      }
      // dpiFragment defaults to false, so only true is written unless defaults are requested.
      if (output.shouldEncodeElementDefault(descriptor, 11) || dpiFragment) {
         output.encodeBooleanElement(descriptor, 11, dpiFragment);
      }
      output.endStructure(descriptor);
   }

   static {
      INSTANCE = new RoutingPolicySerializer();
      // The descriptor is named for RoutingPolicy and sized for 12 elements, and the addElement
      // order below fixes each element's index.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.sybetec.vpn.core.config.RoutingPolicy", INSTANCE, 12);
      // The true flag marks every element optional, which is why deserialize accepts input that
      // lacks any of them.
      generatedDescriptor.addElement("mode", true);
      generatedDescriptor.addElement("directDomains", true);
      generatedDescriptor.addElement("directIps", true);
      generatedDescriptor.addElement("proxyDomains", true);
      generatedDescriptor.addElement("proxyIps", true);
      generatedDescriptor.addElement("blockDomains", true);
      generatedDescriptor.addElement("blockIps", true);
      generatedDescriptor.addElement("domainStrategy", true);
      generatedDescriptor.addElement("remoteDnsUrl", true);
      generatedDescriptor.addElement("domesticDnsAddress", true);
      generatedDescriptor.addElement("ruleOrder", true);
      generatedDescriptor.addElement("dpiFragment", true);
      // The descriptor is stored only after all twelve elements have been added.
      descriptor = generatedDescriptor;
   }
}
