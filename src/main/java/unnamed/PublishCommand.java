/*
 * Sync message built with the fixed value 6; its field reading and writing only delegate to
 * BaseSyncMessage, so it adds no fields.
 */
package unnamed;

public final class PublishCommand extends BaseSyncMessage {
    public PublishCommand() {
        super(6);
    }

    @Override
    public final String toString() {
        return "OnPublishCommand";
    }

    @Override
    protected final void writeFields(com.vivo.push.kaituozhe data) {
        super.writeFields(data);
    }

    @Override
    protected final void readFields(com.vivo.push.kaituozhe data) {
        super.readFields(data);
    }
}
