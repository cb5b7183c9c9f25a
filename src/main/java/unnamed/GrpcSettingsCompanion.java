package unnamed;

/** The companion of {@link GrpcSettings} (Transport.Grpc); its serializer is {@link Transport}'s. */
public final class GrpcSettingsCompanion {
}
