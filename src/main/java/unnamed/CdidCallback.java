package unnamed;

/**
 * Told whether the device's CDID was obtained, and the CDID that the app holds.
 */
public interface CdidCallback {
    void onResult(boolean success, String cdid);
}
