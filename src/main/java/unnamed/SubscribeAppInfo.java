/*
 * A value object pairing a package name with a target status and an actual subscription status,
 * using the constants 1 for subscribing and 2 for subscribed.
 */
package unnamed;

public class SubscribeAppInfo {
    /**
     * 正在订阅	1
     */
    public static final int STATE_SUBSCRIBING = 1;
    /**
     * 订阅	2
     */
    public static final int STATE_SUBSCRIBED = 2;

    private String mName = null;
    private int mTargetStatus = 0;
    private int mActualStatus = 0;

    public SubscribeAppInfo(String packageName, int targetStatus, int actualStatus) {
        mName = packageName;
        mTargetStatus = targetStatus;
        mActualStatus = actualStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass is used rather than instanceof, so a subclass instance is never equal to a
        // plain SubscribeAppInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SubscribeAppInfo other = (SubscribeAppInfo) obj;
        if (mName == null) {
            if (other.mName != null) {
                return false;
            }
        } else if (!mName.equals(other.mName)) {
            return false;
        }
        // actualStatus is not compared, so two entries that differ only in actual status are equal
        // and collapse into one entry in a set.
        if (mTargetStatus != other.mTargetStatus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same two fields that equals compares, with a null name contributing 0, which
        // keeps equal objects at equal hashes.
        result = prime * result + ((mName == null) ? 0 : mName.hashCode());
        result = prime * result + mTargetStatus;
        return result;
    }

    public String getName() {
        return mName;
    }

    /**
     * Changing the name or target status changes equals and hashCode, so this must not happen
     * while the object is a key in a hash-based collection.
     */
    public void setName(String packageName) {
        mName = packageName;
    }

    public int getTargetStatus() {
        return mTargetStatus;
    }

    public void setTargetStatus(int status) {
        mTargetStatus = status;
    }

    public int getActualStatus() {
        return mActualStatus;
    }

    public void setActualStatus(int status) {
        mActualStatus = status;
    }

    @Override
    public String toString() {
        return "SubscribeAppInfo [mName=" + mName + ", mTargetStatus=" + mTargetStatus + ", mActualStatus="
                + mActualStatus + "]";
    }
}
