package unnamed;

import com.vivo.push.kaituozhe;

/**
 * A push command that the push service syncs to the app, with the fields of its own.
 */
public abstract class BaseSyncMessage extends com.vivo.push.a {

    public BaseSyncMessage(int type) {
        super(type);
    }

    @Override
    protected final void qishi(kaituozhe data) {
        writeFields(data);
    }

    @Override
    protected final void taiyang(kaituozhe data) {
        readFields(data);
    }

    protected void writeFields(kaituozhe data) {
    }

    protected void readFields(kaituozhe data) {
    }
}
