// Stand-in for the app's chat helper: sends a server-built greeting to the other user as a chat message.
package chat;

import com.qianfan.qfim.core.MessageManager;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import im.ChatMessageHelper;

public final class ChatHelper {
    public static final ChatHelper INSTANCE = new ChatHelper();

    private ChatHelper() {
    }

    public void sendGreetMessage(PaiChatEntity.PaiChatData data, MessageManager.MessageOperationCallback callback) {
        ChatMessageHelper.INSTANCE.sendMessage(data, callback);
    }
}
