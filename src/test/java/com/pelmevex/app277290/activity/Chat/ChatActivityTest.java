package com.pelmevex.app277290.activity.Chat;

import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.ALICE;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.ALICE_TOKEN;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.BOB;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.BOB_TOKEN;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.menuItems;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.openChat;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.row;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.tapMenu;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app277290.activity.Chat.adapter.ChatActivityAdapter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;
import server.State;

/** The conversation screen's jobs, from the Intent the profile pages and JumpUtils build. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private Context context;
    /**
     * The server state returned by start. A test that restarts the server must read it again,
     * because later checks need the running server's state.
     */
    private State state;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        state = ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    /** What the other phone does: posts a message through the chat server. */
    private void post(String token, int to, int type, String content, String ext) throws IOException {
        // A random id keeps each post a separate message. The ext value is sent as raw JSON text.
        FormBody form = new FormBody.Builder().add("id", java.util.UUID.randomUUID().toString()).add("to", "" + to)
                .add("chat_type", "1").add("type", "" + type).add("content", content).add("ext", ext).build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + ChatTestSupport.port + "/v5_0/im/send")
                .header("authorization", token).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A body without ret 0 fails the test at the post, before any screen checks run.
            assertTrue(response.body().string().contains("\"ret\":0"));
        }
    }

    private ChatActivity chatWithBob() {
        ChatActivity activity = openChat(context, BOB, "鲍勃").get();
        // With no posts the counts are both zero, so the wait ends at once. With posts, it ends
        // only when every stored message is in the list.
        waitFor(() -> activity.getAdapter().getItemCount() == state.messages.size());
        return activity;
    }

    private void send(ChatActivity activity, String text) {
        activity.contentEdit.setText(text);
        activity.findViewById(com.pelmevex.app277290.R.id.btn_send).performClick();
    }

    /**
     * This throws on an empty list, so every wait checks getItemCount() first. The && stops before
     * last() runs.
     */
    private QfMessage last(ChatActivity activity) {
        return activity.getAdapter().messages.get(activity.getAdapter().getItemCount() - 1);
    }

    @Test
    public void listShowsEachKindWithItsLayoutAndSide() throws IOException {
        // Each line is a type, a content and an ext. Index i here matches index i of the received,
        // sent, receivedRows and sentRows arrays below.
        String[][] kinds = {
                {"1", "你好", "{}"},
                {"2", "{\"url\":\"http://127.0.0.1/a.png\",\"width\":100,\"height\":80}", "{}"},
                {"3", "{\"url\":\"\",\"length\":5}", "{}"},
                {"4", "{\"url\":\"http://127.0.0.1/v.mp4\",\"cover\":\"\",\"width\":100,\"height\":80,\"duration\":3}", "{}"},
                {"5", "{\"address\":\"人民广场\",\"lat\":31.23,\"lng\":121.47}", "{}"},
                {"1", "[名片]", "{\"card\":{\"title\":\"名片\",\"icon\":\"\"}}"},
                {"1", "[红包]", "{\"red_packet\":{\"red_packet_id\":7,\"red_packet_msg\":\"恭喜发财\"}}"},
                {"1", "[打招呼]", "{\"sayHi\":{\"image\":\"\",\"text\":\"嗨\"}}"},
        };
        // BOB's eight posts become rows 0 to 7, received. ALICE's eight, sent by this device's
        // user, become rows 8 to 15.
        for (String[] k : kinds) post(BOB_TOKEN, ALICE, Integer.parseInt(k[0]), k[1], k[2]);
        for (String[] k : kinds) post(ALICE_TOKEN, BOB, Integer.parseInt(k[0]), k[1], k[2]);
        // showData is a JSON string inside the ext JSON, so its quotes are escaped twice. This
        // service message becomes row 16 and the type -1 recall becomes row 17.
        post(BOB_TOKEN, ALICE, 1, "[服务]", "{\"showType\":101,\"showData\":\"{\\\"title\\\":\\\"订单通知\\\",\\\"date\\\":\\\"今天\\\",\\\"content\\\":\\\"已发货\\\"}\"}");
        post(BOB_TOKEN, ALICE, -1, "对方撤回了一条消息", "{}");

        ChatActivity activity = chatWithBob();
        ChatActivityAdapter adapter = activity.getAdapter();
        int[] received = {0, 3, 7, 9, 5, 23, 25, 20};
        int[] sent = {1, 2, 6, 8, 4, 24, 26, 21};
        Class<?>[] receivedRows = {ChatActivityAdapter.ReceivedReferenceViewHolder.class, ChatActivityAdapter.ReceivedPictureViewHolder.class,
                ChatActivityAdapter.ItemVoice_ReceivedViewHolder.class, ChatActivityAdapter.ReceiveImageViewHolder.class,
                ChatActivityAdapter.LocationReceivedViewHolder.class, ChatActivityAdapter.ReceivedGiftViewHolder.class,
                ChatActivityAdapter.ReceivedRedPacketViewHolder.class, ChatActivityAdapter.ReceivedSayHiViewHolder.class};
        Class<?>[] sentRows = {ChatActivityAdapter.PlaceholderTextViewHolder.class, ChatActivityAdapter.ImageViewHolder.class,
                ChatActivityAdapter.VoiceSentViewHolder.class, ChatActivityAdapter.SentImageViewHolder.class,
                ChatActivityAdapter.LocationSentViewHolder.class, ChatActivityAdapter.SentGiftViewHolder.class,
                ChatActivityAdapter.SentRedPacketViewHolder.class, ChatActivityAdapter.SentPictureViewHolder.class};
        // For example, with i = 1 the picture kind is view type 3 with ReceivedPictureViewHolder
        // at row 1, and view type 2 with ImageViewHolder at row 9.
        for (int i = 0; i < received.length; i++) {
            assertEquals("received kind " + i, received[i], adapter.getItemViewType(i));
            assertEquals(receivedRows[i], row(activity, i).getClass());
            assertEquals("sent kind " + i, sent[i], adapter.getItemViewType(i + received.length));
            assertEquals(sentRows[i], row(activity, i + received.length).getClass());
        }
        assertEquals(37, adapter.getItemViewType(16));
        assertEquals(ChatActivityAdapter.ServiceTemplateViewHolder.class, row(activity, 16).getClass());
        assertEquals("订单通知", ((ChatActivityAdapter.ServiceTemplateViewHolder) row(activity, 16)).titleView.getText().toString());
        assertEquals(40, adapter.getItemViewType(17));
        assertEquals("对方撤回了一条消息", ((ChatActivityAdapter.TimeRecallViewHolder) row(activity, 17)).recallView.getText().toString());
        assertEquals("你好", ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(activity, 0)).contentText.getText().toString());
        // Row 8 is the first sent row, the sent copy of the plain text kind.
        assertEquals("你好", ((ChatActivityAdapter.PlaceholderTextViewHolder) row(activity, 8)).contentText.getText().toString());
        // The first row carries the time header.
        assertEquals(View.VISIBLE, ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(activity, 0)).timestamp.getVisibility());
    }

    @Test
    public void sentTextShowsInTheOtherUsersConversation() {
        ChatActivity alice = chatWithBob();
        send(alice, "你好鲍勃");
        // The wait needs both the one row and its SUCCESS status, so the server has stored the
        // message before the test checks it.
        waitFor(() -> alice.getAdapter().getItemCount() == 1 && last(alice).getSend_status() == QfMessage.SEND_STATUS_SUCCESS);
        assertEquals("你好鲍勃", state.messages.get(0).content);
        assertEquals(1, alice.getAdapter().getItemViewType(0));

        // On BOB's phone the same message loads from the server as a received row of view type 0.
        ChatTestSupport.switchPhone(BOB, BOB_TOKEN, "鲍勃");
        ChatActivity bob = openChat(context, ALICE, "爱丽丝").get();
        waitFor(() -> bob.getAdapter().getItemCount() == 1);
        assertEquals(0, bob.getAdapter().getItemViewType(0));
        assertEquals("你好鲍勃", ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(bob, 0)).contentText.getText().toString());
    }

    @Test
    public void failedMessageIsSentAgainFromItsFailureMark() throws IOException {
        ChatActivity alice = chatWithBob();
        // With the server stopped, the send fails and the row shows its failure mark.
        StandInServer.stop();
        send(alice, "在吗");
        waitFor(() -> alice.getAdapter().getItemCount() == 1 && last(alice).getSend_status() == QfMessage.SEND_STATUS_FAIL);
        ChatActivityAdapter.PlaceholderTextViewHolder row = (ChatActivityAdapter.PlaceholderTextViewHolder) row(alice, 0);
        assertEquals(View.VISIBLE, row.failImage.getVisibility());

        ChatTestSupport.restart();
        // The restarted server's state is the one that receives the resent message, so the check
        // below reads it at index 0.
        state = StandInServer.state();
        // Tapping the failure mark opens a confirm dialog, and the message is sent again only once
        // its OK button is pressed.
        row.failImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Custom2btnDialog);
        ((Custom2btnDialog) dialog).getOkButton().performClick();
        waitFor(() -> last(alice).getSend_status() == QfMessage.SEND_STATUS_SUCCESS);
        assertEquals("在吗", StandInServer.state().messages.get(0).content);
        // The row is fetched again instead of using the holder from before, since the list can
        // bind a new holder after the status changes.
        assertEquals(View.GONE, ((ChatActivityAdapter.PlaceholderTextViewHolder) row(alice, 0)).failImage.getVisibility());
    }

    @Test
    public void recallTurnsTheMessageIntoANoticeOnBothSides() {
        ChatActivity alice = chatWithBob();
        send(alice, "撤回我");
        waitFor(() -> alice.getAdapter().getItemCount() == 1 && last(alice).getSend_status() == QfMessage.SEND_STATUS_SUCCESS);
        ((ChatActivityAdapter.PlaceholderTextViewHolder) row(alice, 0)).contentText.performLongClick();
        tapMenu("撤回");
        // The message stays at index 0, but its view type changes to 40, the type of a
        // TimeRecallViewHolder row. The sender's text and the receiver's text differ.
        waitFor(() -> alice.getAdapter().getItemViewType(0) == 40);
        assertEquals("你撤回了一条消息", ((ChatActivityAdapter.TimeRecallViewHolder) row(alice, 0)).recallView.getText().toString());

        ChatTestSupport.switchPhone(BOB, BOB_TOKEN, "鲍勃");
        ChatActivity bob = openChat(context, ALICE, "爱丽丝").get();
        waitFor(() -> bob.getAdapter().getItemCount() == 1);
        assertEquals(40, bob.getAdapter().getItemViewType(0));
        assertEquals("对方撤回了一条消息", ((ChatActivityAdapter.TimeRecallViewHolder) row(bob, 0)).recallView.getText().toString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws IOException {
        post(BOB_TOKEN, ALICE, 1, "复制这段", "{}");
        ChatActivity alice = chatWithBob();
        ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(alice, 0)).contentText.performLongClick();
        // The long press opens the menu and tapMenu picks an item by its label. Copy puts the text
        // on the clipboard and shows a toast.
        tapMenu("复制");
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制这段", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatReturnedToOpensItsMenuOnItsOwnScreen() throws IOException {
        post(BOB_TOKEN, ALICE, 1, "在吗", "{}");
        ChatActivity alice = chatWithBob();
        // a second chat screen opens over it and is closed
        openChat(context, BOB, "鲍勃").pause().stop().destroy();
        ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(alice, 0)).contentText.performLongClick();
        assertSame(alice, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getContext());
    }

    @Test
    public void quoteSendsTheReplyWithTheQuotedMessage() throws IOException {
        post(BOB_TOKEN, ALICE, 1, "晚上吃什么", "{}");
        ChatActivity alice = chatWithBob();
        ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(alice, 0)).contentText.performLongClick();
        tapMenu("引用");
        assertEquals(View.VISIBLE, alice.quoteBar.getVisibility());
        // The quote bar shows the sender's name, a full-width colon and the quoted text.
        assertEquals("鲍勃：晚上吃什么", alice.quoteText.getText().toString());

        send(alice, "火锅");
        waitFor(() -> alice.getAdapter().getItemCount() == 2 && last(alice).getSend_status() == QfMessage.SEND_STATUS_SUCCESS);
        assertEquals(View.GONE, alice.quoteBar.getVisibility());
        ChatActivityAdapter.PlaceholderTextViewHolder reply = (ChatActivityAdapter.PlaceholderTextViewHolder) row(alice, 1);
        assertEquals(View.VISIBLE, reply.referenceLayout.getVisibility());
        assertEquals("鲍勃：晚上吃什么", ((android.widget.TextView) reply.referenceLayout
                .findViewById(com.pelmevex.app277290.R.id.tv_reference)).getText().toString());
        // BOB's message is index 0 on the server, so the reply is index 1. Its ext carries the
        // quoted message.
        assertTrue(state.messages.get(1).ext.contains("reference_message"));
    }

    @Test
    public void deleteRemovesTheMessageFromThisPhone() throws IOException {
        post(BOB_TOKEN, ALICE, 1, "第一条", "{}");
        post(BOB_TOKEN, ALICE, 1, "第二条", "{}");
        ChatActivity alice = chatWithBob();
        ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(alice, 0)).contentText.performLongClick();
        tapMenu("删除");
        // Only this phone's list loses the message. The server still holds both, so the other
        // phone keeps it.
        waitFor(() -> alice.getAdapter().getItemCount() == 1);
        assertEquals("第二条", alice.getAdapter().messages.get(0).getContent());
        // The server and the other phone keep it.
        assertEquals(2, state.messages.size());
    }

    @Test
    public void saveWritesTheReceivedPictureToThePicturesFolder() throws IOException {
        // The picture's url is a file path in the cache directory. The test compares only lengths,
        // so the bytes do not matter.
        File picture = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        post(BOB_TOKEN, ALICE, 2, "{\"url\":\"" + picture.getAbsolutePath() + "\",\"width\":10,\"height\":10}", "{}");
        ChatActivity alice = chatWithBob();
        ((ChatActivityAdapter.ReceivedPictureViewHolder) row(alice, 0)).pictureImage.performLongClick();
        // A received picture's menu has save in place of copy.
        assertEquals(Arrays.asList("保存", "引用", "删除"), menuItems());
        tapMenu("保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Save writes one file to the app's external Pictures folder, the same length as the
        // source file.
        File[] saved = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertEquals(picture.length(), saved[0].length());
    }

    @Test
    public void longPressMenuOffersTheItemsOfEachKind() throws IOException {
        // The posting order sets the rows: three received messages at rows 0 to 2, then two sent
        // at rows 3 and 4.
        post(BOB_TOKEN, ALICE, 1, "收到的字", "{}");
        post(BOB_TOKEN, ALICE, 5, "{\"address\":\"人民广场\",\"lat\":31.23,\"lng\":121.47}", "{}");
        post(BOB_TOKEN, ALICE, 3, "{\"url\":\"\",\"length\":5}", "{}");
        post(ALICE_TOKEN, BOB, 1, "发出的字", "{}");
        post(ALICE_TOKEN, BOB, 5, "{\"address\":\"外滩\",\"lat\":31.24,\"lng\":121.49}", "{}");
        ChatActivity alice = chatWithBob();

        ((ChatActivityAdapter.ReceivedReferenceViewHolder) row(alice, 0)).contentText.performLongClick();
        assertEquals(Arrays.asList("复制", "引用", "删除"), menuItems());
        ((ChatActivityAdapter.LocationReceivedViewHolder) row(alice, 1)).locationLayout.performLongClick();
        assertEquals(Arrays.asList("引用", "删除"), menuItems());
        ((ChatActivityAdapter.ItemVoice_ReceivedViewHolder) row(alice, 2)).voiceLayout.performLongClick();
        assertEquals(Arrays.asList("引用", "删除"), menuItems());
        ((ChatActivityAdapter.PlaceholderTextViewHolder) row(alice, 3)).contentText.performLongClick();
        // Only sent rows offer recall, and only text rows offer copy.
        assertEquals(Arrays.asList("复制", "引用", "删除", "撤回"), menuItems());
        ((ChatActivityAdapter.LocationSentViewHolder) row(alice, 4)).locationLayout.performLongClick();
        List<String> sentLocation = menuItems();
        assertEquals(Arrays.asList("引用", "删除", "撤回"), sentLocation);
    }
}
