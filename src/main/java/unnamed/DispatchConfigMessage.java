/*
 * A sync message whose base is built with the type code 2016; it carries a dispatch environment
 * and a dispatch area as ints, which are written to and read from a bundle under fixed keys after
 * the base fields.
 */
package unnamed;

public final class DispatchConfigMessage extends BaseSyncMessage {
    /**
     * Both fields stay -1 until readFields replaces them from the bundle.
     */
    private int dispatchEnvironment = -1;
    private int dispatchArea = -1;

    public DispatchConfigMessage() {
        super(2016);
    }

    public final int getDispatchArea() {
        return this.dispatchArea;
    }

    public final int getDispatchEnvironment() {
        return this.dispatchEnvironment;
    }

    @Override
    protected final void writeFields(com.vivo.push.kaituozhe bundle) {
        super.writeFields(bundle);
        bundle.juejin("key_dispatch_environment", this.dispatchEnvironment);
        bundle.juejin("key_dispatch_area", this.dispatchArea);
    }

    @Override
    protected final void readFields(com.vivo.push.kaituozhe bundle) {
        super.readFields(bundle);
        this.dispatchEnvironment = bundle.buxingzhe("key_dispatch_environment", 1);
        this.dispatchArea = bundle.buxingzhe("key_dispatch_area", 1);
    }
}
