/*
 * Command that carries an integer mode, written to and read back from a wrapper under a fixed key.
 */
package unnamed;

public final class PushModeCommand extends com.vivo.push.a {
    private int mode = 0;

    public final int getMode() {
        return this.mode;
    }

    @Override
    protected final void qishi(com.vivo.push.kaituozhe wrapper) {
        wrapper.juejin("com.bbk.push.ikey.MODE_TYPE", this.mode);
    }

    @Override
    protected final void taiyang(com.vivo.push.kaituozhe wrapper) {
        // 0 is passed with the key, the same as the field's initial value.
        this.mode = wrapper.buxingzhe("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    public PushModeCommand() {
        super(2011);
    }

    @Override
    public final boolean jueshi() {
        return true;
    }

    @Override
    public final String toString() {
        return "PushModeCommand";
    }
}
