// Stand-in for the vivo push SDK's click command, written into the intent the notification sends.
package lib.vivo.push.command;

import android.content.Intent;

import lib.vivo.push.model.PushMessage;

public class ReceiveCommand {
    private final String packageName;
    private final long msgId;
    private final PushMessage message;

    public ReceiveCommand(String packageName, long msgId, PushMessage message) {
        this.packageName = packageName;
        this.msgId = msgId;
        this.message = message;
    }

    public void writeTo(Intent intent) {
        intent.putExtra("package_name", packageName);
        intent.putExtra("msg_id", msgId);
        intent.putExtra("title", message.title);
        intent.putExtra("content", message.content);
    }
}
