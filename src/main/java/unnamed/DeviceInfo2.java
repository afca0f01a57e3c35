package unnamed;

/**
 * The device's battery capacity, in mAh, from Android's power profile; 0 when it cannot be read.
 */
public class DeviceInfo2 {

    public static double getBatteryCapacity() {
        try {
            Object profile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(android.content.Context.class).newInstance(AppContext.getContext());
            return (double) profile.getClass().getMethod("getBatteryCapacity").invoke(profile);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }
}
