/*
 * Command with type code 3 that carries an UnvarnishedMessage as JSON under the key "msg_v1". The
 * writeParams method stores the message and readParams rebuilds it from that JSON.
 */
package unnamed;

import android.text.TextUtils;

public final class OnMessageCommand extends BaseCommand {

  protected UnvarnishedMessage messageData;

  public OnMessageCommand() {
    super(3);
  }

  public final UnvarnishedMessage getMessage() {
    return this.messageData;
  }

  @Override protected final void writeParams(com.vivo.push.kaituozhe params) {
    super.writeParams(params);
    // Requires messageData to be set before writing.
    params.kaituozhe("msg_v1", this.messageData.toJsonCopy());
  }

  @Override protected final void readParams(com.vivo.push.kaituozhe params) {
    super.readParams(params);
    String messageJson = params.leiting("msg_v1");
    // Absent or empty JSON leaves messageData as it was, so on a fresh command getMessage and
    // getMessageText return null.
    if (!TextUtils.isEmpty(messageJson)) {
      this.messageData = new UnvarnishedMessage(messageJson);
      this.messageData.setMessageId(this.getMessageId());
    }
  }

  public final String getMessageText() {
    if (messageData == null) {
      return null;
    }
    return messageData.toJsonCopy();
  }

  @Override public final String toString() {
    return "OnMessageCommand";
  }
}
