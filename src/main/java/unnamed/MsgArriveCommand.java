/*
 * Push command carrying one message tag, created with type code 2013 and saved to or restored from
 * a parameter bundle under a fixed key.
 */
package unnamed;

public final class MsgArriveCommand extends com.vivo.push.a {

    private String msgTag;

    public MsgArriveCommand() {
        super(2013);
    }

    @Override
    protected final void qishi(com.vivo.push.kaituozhe params) {
        params.kaituozhe("MsgArriveCommand.MSG_TAG", this.msgTag);
    }

    @Override
    protected final void taiyang(com.vivo.push.kaituozhe params) {
        // Reads back the key that qishi writes, so both methods must use the same string for the
        // tag to survive.
        this.msgTag = params.leiting("MsgArriveCommand.MSG_TAG");
    }

    /**
     * Chains to the no-argument constructor so the 2013 type code is set before the tag is stored.
     */
    public MsgArriveCommand(String msgTag) {
        this();
        this.msgTag = msgTag;
    }
}
