package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import session.UserSession;

/**
 * Adapter for one conversation's message list, built on an AppCompatActivity context. It also
 * drives list refreshes and scrolls through the handler below.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    public static final int VIEW_TYPE_6 = 6;
    public static final int VIEW_TYPE_7 = 7;
    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    public static final int VIEW_TYPE_11 = 11;
    public static final int VIEW_TYPE_12 = 12;
    public static final int VIEW_TYPE_13 = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_19 = 19;
    public static final int VIEW_TYPE_20 = 20;
    public static final int VIEW_TYPE_21 = 21;
    public static final int VIEW_TYPE_22 = 22;
    public static final int VIEW_TYPE_23 = 23;
    public static final int VIEW_TYPE_24 = 24;
    public static final int VIEW_TYPE_25 = 25;
    public static final int VIEW_TYPE_26 = 26;
    public static final int VIEW_TYPE_27 = 27;
    public static final int VIEW_TYPE_28 = 28;
    public static final int VIEW_TYPE_29 = 29;
    public static final int VIEW_TYPE_30 = 30;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public static final int VIEW_TYPE_33 = 33;
    public static final int VIEW_TYPE_34 = 34;
    public static final int VIEW_TYPE_35 = 35;
    public static final int VIEW_TYPE_36 = 36;
    public static final int VIEW_TYPE_37 = 37;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_40 = 40;
    public static final int VIEW_TYPE_41 = 41;
    /**
     * These codes match the cases in handleMessage: 0 rebuilds the message lists, 1 scrolls to the
     * last item, and 2 scrolls to the position carried in arg1.
     */
    public static final int MSG_REFRESH = 0;
    public static final int MSG_SCROLL_TO_BOTTOM = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String userId;
    public final String currentUserId;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String ownAvatar;
    public final String conversationId;
    public final QfConversation conversation;
    public final MessageManager.MessageOperationCallback conversationCallback;
    public String chatId;
    public int currentPosition;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public final float baseSize;
    public final float density;
    public final float density2;
    public final float minWidth;
    public final float density3;
    public VoicePlayListener clickListener = null;
    public Map<String, VoicePlayListener> cachedEntries = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public final Map<String, Timer> messageTimers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    public List<QfMessage> unlistenedMessages;
    public String copyText = "";
    /**
     * refreshMessages fills this with image URLs or local paths in list order. Each image
     * message's imagePosition is an index into it.
     */
    public final List<String> failedMessageIds = new ArrayList<>();
    public String currentTag;
    public int selectedPosition = -1;
    public boolean isPlaying = false;
    public List<QfMessage> messages = new ArrayList<>();
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public MessageQuoteListener quoteListener;
    public KeywordClickListener keywordClickListener;
    public TextActionListener textActionListener;
    public boolean isGroup;
    /**
     * Static, so every adapter instance shares this one list.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();

    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

    public interface KeywordClickListener {
        void onAddress(String address);
    }

    private void notifyStringListener(String address) {
        if (keywordClickListener != null) {
            keywordClickListener.onAddress(address);
        }
    }


    public interface TextActionListener {
        void onTextAction(String action, String targetId);
    }

    /**
     * With no Looper argument, this Handler runs on the looper of the thread that builds the
     * adapter. Every branch catches its own exception, so a failed refresh or scroll is only
     * printed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        refreshMessages();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:

                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // An empty list would give index -1, so the scroll is skipped then.
                            if (messages.size() > 0) {
                                listView.scrollToPositionWithOffset(messages.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        int i = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getListView().scrollToPosition(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        // Rebuilds all derived state from scratch. It clears first so indices never carry over
        // between refreshes. Order matters: fetch, sort, mark read, prepare, then index images, so
        // that image positions follow the sorted order.
        public final void refreshMessages() {
            try {
                pendingIds.clear();
                failedMessageIds.clear();
                unlistenedMessages = new ArrayList<>();


                if (conversation != null) {
                    messages = conversation.getMessageList();
                    sortMessagesByTime(messages);
                    // Marking read is skipped once the activity is destroyed. Sorting and indexing
                    // still run.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(UserSession.INSTANCE.getUserId());
                    }

                }
                prepareMessages(messages);


                for (QfMessage msg : messages) {
                    if (msg.getType() == 2) {
                        QfImageMessageContent imageContent = (QfImageMessageContent) msg.getContentObject();
                        // Uses the remote URL when direct is 0, or when direct is 1 and
                        // send_status is 2. Every other image uses its local path.
                        if (msg.getDirect() == 0 || (msg.getDirect() == 1 && msg.getSend_status() == 2)) {
                            failedMessageIds.add(imageContent.getUrl());
                        } else {
                            failedMessageIds.add(imageContent.getLocal_path());
                        }
                        // Points the message at the entry just added. For example, the third image
                        // in the list gets position 2.
                        msg.setImagePosition(failedMessageIds.size() - 1);
                    }
                    if (msg.getType() == 1) {
                        if (msg.containsKey("showType") && (msg.getIntExt("showType") == 200)) {
                            ServicePushImageEntity pushImageEntity = JSON.parseObject(msg.getStringExt("showData"), ServicePushImageEntity.class);
                            failedMessageIds.add(pushImageEntity.getIcon());
                        }
                        // This runs even when no icon was added. The message then holds the index
                        // of the latest earlier entry, or -1 if there is none.
                        msg.setImagePosition(failedMessageIds.size() - 1);
                    }
                    // Only type 3 messages with direct 0 that are not yet listened to are
                    // collected.
                    if (msg.getType() == 3 && msg.getDirect() == 0 && !((QfVoiceMessageContent) msg.getContentObject()).getListened()) {
                        unlistenedMessages.add(msg);
                    }
                }
                // An exception before this line leaves the lists partly rebuilt and skips the
                // notify.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final Handler handler2;

    public ChatActivityAdapter(Context context, String userId, String currentUser,
                               String avatarUrl, String icon, final String conversationId, int channelType,
                               String userAvatarUrl, Handler handler, MessageManager.MessageOperationCallback callback, boolean ispublic) {

        this.inflater = LayoutInflater.from(context);
        // Static, so each new adapter overwrites it with its own context.
        appContext = context;
        // Throws ClassCastException if the context is not an AppCompatActivity.
        this.activity = (AppCompatActivity) context;
        this.userId = userId;
        this.currentUserId = currentUser;
        this.avatarUrl = avatarUrl;
        this.conversationId = conversationId;
        this.handler2 = handler;
        this.avatarUrl2 = icon;
        this.ownAvatar = userAvatarUrl;

        this.conversation = ConversationManager.INSTANCE.getConversation(userId, channelType);

        this.isGroup = ispublic;
        if (conversation != null) {
            conversation.markAllMessageRead(UserSession.INSTANCE.getUserId());
        }
        this.conversationCallback = callback;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Example at a display density of 2.0: 145dp gives 290px, density is about 317, density2
        // is 362.5, minWidth is about 127, and density3 is 145.
        baseSize = DensityUtil.dp2px(context, 145.0f);
        density = baseSize * 1.094F;
        density2 = baseSize * 1.25F;
        minWidth = density / 2.5F;
        density3 = density2 / 2.5F;

        // A missing conversation or a null list both give an empty list and a currentPosition of
        // 0. Otherwise currentPosition starts at the message count.
        List<QfMessage> messageList = conversation != null ? conversation.getMessageList() : null;
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.currentPosition = 0;
        } else {
            this.currentPosition = messageList.size();
        }
        prepareMessages(messageList);
    }


    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }

        bindTime(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindMessageText(message, viewHolder.receiveName);
        // View holders are reused, so both branches must set the margin: 7dp when the sender name
        // shows, and 0 when it does not.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(appContext, 7f);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(appContext, 0f);
        }

        QfVoiceMessageContent voice = (QfVoiceMessageContent) message.getContentObject();
        int seconds = voice.getLength();
        // A length of 0 or less hides the label but keeps its space, so the bubble layout does not
        // shift.
        if (seconds > 0) {
            viewHolder.voiceLength.setText(seconds + "\"");
            viewHolder.voiceLength.setVisibility(View.VISIBLE);
        } else {
            viewHolder.voiceLength.setVisibility(View.INVISIBLE);
        }
        // 语音未播放过的红点
        boolean isListened = voice.getListened();
        // One listener per message id. Rebinding replaces the cached listener, so the entry always
        // matches the current views.
        VoicePlayListener playListener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.unreadVoice, this, !isListened);
        cachedEntries.remove(message.getId());
        cachedEntries.put(message.getId(), playListener);

        viewHolder.voiceLayout.setOnClickListener(playListener);

        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext)
                        .setDirection(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });

        // After a rebind, the message that is playing restarts its animation. The drawable must be
        // an AnimationDrawable or the cast throws. Any other message shows the static frame.
        if ((getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId()))) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (voice.getListened()) {
            viewHolder.unreadVoice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadVoice.setVisibility(View.VISIBLE);
        }

        int downloadStatus = voice.getDownload_status();
        // Statuses 0 and 3 both start a download on every bind while the message stays in either
        // state. Status 1 shows progress, status 2 hides it, and any other value leaves the view
        // unchanged.
        switch (downloadStatus) {
            case 3:
            case 0:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                this.downloadVoice(message, position);
                break;
            case 1:
                viewHolder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds an outgoing voice bubble. Unlike the received side, its width scales with the recorded
     * length, and the long-press menu adds recall.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final VoiceSentViewHolder viewHolder = (VoiceSentViewHolder) holder;
        bindTime(viewHolder.timeView, position);
        bindOwnAvatar(viewHolder.headImage);

        bindStatusViews(viewHolder.ackView, viewHolder.deliveredView, message);

        QfVoiceMessageContent voiceContent = ((QfVoiceMessageContent) message.getContentObject());
        int seconds = voiceContent.getLength();
        if (seconds > 0) {
            viewHolder.lengthView.setText(seconds + "\"");
            viewHolder.lengthView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthView.setVisibility(View.INVISIBLE);
        }
        setVoiceWidth(seconds, viewHolder.voiceLayout);
        VoicePlayListener listener =
                new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        cachedEntries.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext)
                        .setDirection(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });
        if ((getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId()))) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusIcon);

        // The listener is attached only while send_status is 1. Success, error and progress all
        // just schedule a redraw.
        if (message.getSend_status() == 1){
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onSuccess() {
                    scheduleUpdate();
                }

                @Override
                public void onError(int code, String reason) {
                    scheduleUpdate();
                }

                @Override
                public void onProgress(int progress) {
                    scheduleUpdate();
                }
            });

        }

    }


    /**
     * Clears the static list, which affects every adapter instance.
     */
    public void clearFreeCopyItems(){
        if (!freeCopyItems.isEmpty()){
            freeCopyItems.clear();
        }
    }

    /**
     * The menu closes even when no clipboard service was obtained.
     */
    public final void copyToClipboard() {
        if (clipboardManager != null) {
            ClipData data = ClipData.newPlainText(null, "" + this.copyText);
            clipboardManager.setPrimaryClip(data);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        closeMenu();
    }

    /**
     * Removes the message by position from the conversation's own list and then from storage. If
     * the message is null, nothing is removed, but the refresh and scroll still run. A null
     * conversation throws there, and the exception is caught and printed.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (null != message) {
                conversation.getMessageList().remove(position);
                UserSession.INSTANCE.deleteMessage(message);
            }
            // The refresh is queued before the scroll, so on this looper it runs first. The scroll
            // target is computed now, from the count before the refresh.
            handler.sendEmptyMessage(0);
            Message pMsg = handler.obtainMessage(2);
            pMsg.arg1 = getItemCount() - 1;
            handler.sendMessage(pMsg);
            closeMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the listener runs, whether or not a listener is set.
                    closeMenu();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }

                }
            };
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversation != null) {
                        // Conversation type 1 is recalled as a private message and every other
                        // type as a group message. Nothing happens without a conversation.
                        if (conversation.getType() == 1) {
                            MessageManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            MessageManager.INSTANCE.recallGroupMessage(message);
                        }

                    }
                }
            };
        }
    }

}
