package unnamed;

/**
 * The statistics SDK's own identity.
 */
public final class SdkInfo {
    /** The SDK's own AppLog app id, apart from the host app's; empty until the host gives the SDK one. */
    public static String selfAid = "";
}
