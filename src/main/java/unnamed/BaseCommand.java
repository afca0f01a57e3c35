package unnamed;

import com.vivo.push.kaituozhe;

/**
 * A push command that carries a message id, with the fields of its own written and read after it.
 */
public abstract class BaseCommand extends com.vivo.push.a {
    private static final String KEY_MESSAGE_ID = "command_message_id";
    private long messageId = -1;

    public BaseCommand(int type) {
        super(type);
    }

    public final long getMessageId() {
        return messageId;
    }

    public final void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    protected final void qishi(kaituozhe params) {
        writeParams(params);
    }

    @Override
    protected final void taiyang(kaituozhe params) {
        readParams(params);
    }

    protected void writeParams(kaituozhe params) {
        params.kaituozhe(KEY_MESSAGE_ID, String.valueOf(messageId));
    }

    protected void readParams(kaituozhe params) {
        String id = params.leiting(KEY_MESSAGE_ID);
        messageId = id == null ? -1 : Long.parseLong(id);
    }
}
