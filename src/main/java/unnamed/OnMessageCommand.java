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
    params.kaituozhe("msg_v1", this.messageData.toJsonCopy());
  }

  @Override protected final void readParams(com.vivo.push.kaituozhe params) {
    super.readParams(params);
    String str = params.leiting("msg_v1");
    if (!TextUtils.isEmpty(str)) {
      this.messageData = new UnvarnishedMessage(str);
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
