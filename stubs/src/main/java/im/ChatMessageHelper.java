// Stand-in for the app's IM helper: relays a server-built greeting to the other user as a chat message.
package im;

import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import account.LoginManager;

public final class ChatMessageHelper {
    public static final ChatMessageHelper INSTANCE = new ChatMessageHelper();

    private ChatMessageHelper() {
    }

    public void sendMessage(PaiChatEntity.PaiChatData data, MessageManager.MessageOperationCallback callback) {
        QfMessage message = new QfMessage();
        message.setId(String.valueOf(System.currentTimeMillis()));
        message.setFrom(String.valueOf(LoginManager.getInstance().getUserId()));
        message.setTo(String.valueOf(data.getUid()));
        message.setChat_type(1);
        message.setContent(data.getMessage());
        message.setExt("nickname", data.getUsername());
        message.setExt("avatar", data.getAvatar());
        MessageManager.INSTANCE.send(message, callback);
    }
}
