package unnamed;

/**
 * What a push command hands the app: a message (id and content) or an action's state and data.
 */
public final class PushPayload {
    private final long messageId;
    private final String content;
    private final int status;
    private final String data;

    public PushPayload(long messageId, String content, int status, String data) {
        this.messageId = messageId;
        this.content = content;
        this.status = status;
        this.data = data;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
