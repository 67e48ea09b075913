/*
 * Places messages straight into the local conversation with BOB, with the server stopped, so the
 * screen shows only what the test stored. The tests then check the rules the chat adapter follows.
 * These are the view type chosen from the message type, the side and the ext keys, when a time
 * header shows, and how resendMessage changes the send status while the server is down and after
 * it restarts.
 */
package com.pelmevex.app277290.activity.Chat;

import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.BOB;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.openChat;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.row;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app277290.activity.Chat.adapter.ChatActivityAdapter;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.StandInServer;

/** The rules the chat list rests on: view type per kind and side, time headers, resend state. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    private Context context;
    private QfConversation conversation;
    private long t0;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // The server is started to prepare the chat support, then stopped, so the screen loads
        // only the messages placed below.
        ChatTestSupport.start();
        // Stored on this phone already: nothing to sync.
        StandInServer.stop();
        conversation = ConversationManager.INSTANCE.getConversation(BOB + "", 1);
        // One hour before now. Tests add small offsets to it so the messages keep their order.
        t0 = System.currentTimeMillis() - 3_600_000L;
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    /**
     * direct 0 stores a message received from BOB, and any other value stores one sent to BOB. The
     * id uses the current list size, giving m0, m1 and so on in insertion order. The message is
     * returned so the caller can set its ext.
     */
    private QfMessage put(int direct, int type, String content, long time) {
        QfMessage m = new QfMessage();
        m.setId("m" + conversation.getMessageList().size());
        m.setDirect(direct);
        m.setType(type);
        m.setContent(content);
        m.setChat_type(1);
        m.setFrom(direct == 0 ? BOB + "" : ChatTestSupport.ALICE + "");
        m.setTo(direct == 0 ? ChatTestSupport.ALICE + "" : BOB + "");
        m.setSend_time(time);
        conversation.putMessage(m);
        return m;
    }

    private ChatActivity open() {
        ChatActivity activity = openChat(context, BOB, "鲍勃").get();
        // The wait ends when the adapter shows every message stored in the conversation.
        waitFor(() -> activity.getAdapter().getItemCount() == conversation.getMessageList().size());
        return activity;
    }

    @Test
    public void extensionsPickTheRowInTheirOrder() {
        put(0, 1, "红包名片", t0).setExt("red_packet", "{}");
        // This gets the message just stored, so message 0 carries both the red packet and the card
        // keys.
        conversation.getMessageList().get(0).setExt("card", "{}");
        put(0, 1, "空招呼", t0 + 1).setExt("sayHi", "");
        put(1, 1, "分享", t0 + 2).setExt("shareInfo", "{\"shareType\":5}");
        put(0, 1, "分享", t0 + 3).setExt("shareInfo", "{\"shareType\":1}");
        put(0, 0, "系统", t0 + 4).setExt("sys_msg", "{\"type\":1,\"text\":\"红包已领完\"}");
        put(0, 1, "提示", t0 + 5).setExt("meet_tips", "tips");
        ChatActivityAdapter adapter = open().getAdapter();
        assertEquals(25, adapter.getItemViewType(0));   // red packet wins over card
        assertEquals(0, adapter.getItemViewType(1));    // an empty say-hi is plain text
        assertEquals(31, adapter.getItemViewType(2));   // user card share, sent
        assertEquals(28, adapter.getItemViewType(3));   // other shares, received
        assertEquals(27, adapter.getItemViewType(4));   // system notice
        assertEquals(41, adapter.getItemViewType(5));   // meet tips beat everything
    }

    @Test
    public void shareWithoutShareTypeIsAnOtherShare() {
        put(0, 1, "分享", t0).setExt("shareInfo", "{\"shareTitle\":\"文章\"}");
        // A shareInfo without shareType is treated like shareType 1 above, as view type 28.
        assertEquals(28, open().getAdapter().getItemViewType(0));
    }

    @Test
    public void systemNoticeRowShowsItsText() {
        put(0, 0, "系统", t0).setExt("sys_msg", "{\"type\":1,\"text\":\"红包已领完\"}");
        ChatActivity activity = open();
        // A sys_msg row is bound to RedPacketHintViewHolder, and its text comes from the text
        // field of the ext.
        ChatActivityAdapter.RedPacketHintViewHolder hint = (ChatActivityAdapter.RedPacketHintViewHolder) row(activity, 0);
        assertEquals("红包已领完", hint.groupNoticeText.getText().toString());
    }

    @Test
    public void timeHeaderOnlyAfterFiveMinutes() {
        // The gaps are one minute, then exactly five minutes. The first row always has a header.
        // The second, one minute later, has none, and the third, five minutes after the second,
        // shows one again.
        put(0, 1, "一", t0);
        put(0, 1, "二", t0 + 60_000);
        put(0, 1, "三", t0 + 60_000 + 5 * 60_000);
        ChatActivity activity = open();
        assertEquals(View.VISIBLE, ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(activity, 0)).timestamp.getVisibility());
        assertEquals(View.GONE, ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(activity, 1)).timestamp.getVisibility());
        assertEquals(View.VISIBLE, ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(activity, 2)).timestamp.getVisibility());
    }

    @Test
    public void resendMarksSendingThenSentOrFailed() throws IOException {
        QfMessage failed = put(1, 1, "重发", t0);
        failed.setSend_status(QfMessage.SEND_STATUS_FAIL);
        ChatActivity activity = open();
        ChatActivityAdapter adapter = activity.getAdapter();
        // The status was changed after the message was stored, so the row is rebound and the
        // failure mark reflects FAIL.
        adapter.notifyItemChanged(0);
        ChatActivityAdapter.PlaceholderTextViewHolder r = (ChatActivityAdapter.PlaceholderTextViewHolder) row(activity, 0);
        assertEquals(View.VISIBLE, r.failImage.getVisibility());
        assertEquals(View.GONE, r.sendingProgress.getVisibility());

        // Server down: sending, then failed again.
        adapter.resendMessage(failed, 0);
        // SENDING is set before the request finishes. With the server down, the wait then sees the
        // status go back to FAIL.
        assertEquals(QfMessage.SEND_STATUS_SENDING, failed.getSend_status());
        waitFor(() -> failed.getSend_status() == QfMessage.SEND_STATUS_FAIL);

        ChatTestSupport.restart();
        adapter.resendMessage(failed, 0);
        assertEquals(QfMessage.SEND_STATUS_SENDING, failed.getSend_status());
        waitFor(() -> failed.getSend_status() == QfMessage.SEND_STATUS_SUCCESS);
        // The holder is fetched again after the status changes. Both the failure mark and the
        // progress are hidden, and the server holds only this one message.
        r = (ChatActivityAdapter.PlaceholderTextViewHolder) row(activity, 0);
        assertEquals(View.GONE, r.failImage.getVisibility());
        assertEquals(View.GONE, r.sendingProgress.getVisibility());
        assertEquals(1, StandInServer.state().messages.size());
    }
}
