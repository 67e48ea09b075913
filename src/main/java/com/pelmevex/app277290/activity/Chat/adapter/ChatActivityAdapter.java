/*
 * Renders one conversation's QfMessage list as chat rows in a RecyclerView. getItemViewType maps
 * each message to an int from its message type, direction and extension keys. onCreateViewHolder
 * inflates a layout and holder for that int, and onBindViewHolder picks a bind method by holder
 * class, so all three must change together. Rows share adapter state: the messages list, the image
 * list that picture previews page through, cached voice listeners and the static popup and
 * text-selection lists. Deletes, resends and send callbacks queue work on the inner handler, whose
 * refresh reloads and sorts the conversation's list and redraws every row.
 */
package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.Pai.VideoPlayActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app277290.util.ChatTimeUtil;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.LatLng;
import com.pelmevex.app277290.util.MessageContentUtils;
import com.pelmevex.app277290.util.SmileUtils;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app277290.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app277290.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import image.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.qianfanyun.base.wedgit.freecopy.SelectableTextHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import account.LoginManager;
import api.ExpressionApi;
import audio.AudioFocusHelper;
import callback.ApiCallback;
import callback.DataCallback;
import chatlimit.MessageLimitChecker;
import config.AppConfig;
import dialog.ProgressDialogUtil;
import download.DownloadListener;
import download.DownloadManager;
import fileutil.FileSizeUtil;
import fileutil.FileUriUtils;
import imageload.QfImageLoader;
import imageloader.ImageDisplayer;
import image.ImageOptions;
import listener.NoDoubleClickListener;
import map.LocationAddressHelper;
import map.MapHelper;
import mapnav.MapNavigation;
import messagecheck.MessageTypeChecker;
import network.RetrofitClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import session.UserSession;
import settings.AppSettings;
import pd.DateUtil;
import util.UrlHelper;
import urlutils.ImageUrlUtils;
import voice.VoiceDownloadCallback;
import voice.VoiceDownloader;

/**
 * Holds per-screen state that the constructor sets once, plus maps and lists that rows fill or
 * replace as they bind. The static lists freeCopyItems and selectableTexts are shared by every
 * instance, so popups and text selections opened by one chat screen are visible to another.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen this adapter was built on; each adapter keeps its own. */
    public Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    /**
     * Named copies of the numbers that getItemViewType returns and onCreateViewHolder switches on.
     * Both switches mostly use literals, so renaming or renumbering one of these constants does
     * not move a row type by itself. Only VIEW_TYPE_18 and VIEW_TYPE_20 appear by name in
     * getItemViewType.
     */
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
     * The what codes of the inner handler: 0 reloads the list through refreshMessages, 1 scrolls
     * to the last row, 2 scrolls to the row given in arg1. Most senders pass the literals;
     * DeleteMenuItem uses MSG_SCROLL_TO_POSITION by name.
     */
    public static final int MSG_REFRESH = 0;
    public static final int MSG_SCROLL_TO_BOTTOM = 1;
    public static final int MSG_SCROLL_TO_POSITION = 2;
    /**
     * Inflates every row layout in onCreateViewHolder; it is built from the constructor's context,
     * so rows take that screen's theme.
     */
    public final LayoutInflater inflater;
    /**
     * The constructor casts its context to this type, so the adapter must be built with an
     * AppCompatActivity or construction fails with ClassCastException. It is used for
     * runOnUiThread, isDestroyed checks, the fragment manager of the quote dialog and starting the
     * video player.
     */
    public final AppCompatActivity activity;
    /**
     * Passed with the channel type to ConversationManager to find the conversation, and returned
     * by getTargetUid as the uid that say-hi rows open when no redirect is given.
     */
    public final String userId;
    /**
     * Returned by getCurrentUserId; encounter rows open PersonHomeActivity with it as the uid.
     */
    public final String currentUserId;
    /**
     * The other side's avatar. bindAvatar prefers it over a message's from_avatar in one-to-one
     * chats when it is not empty; saveRedPacket and the received encounter row also read it.
     */
    public final String avatarUrl;
    /**
     * The other side's nickname: encounter headlines and red packets received from the peer in a
     * private chat use it.
     */
    public final String peerNickname;
    /**
     * Given as the constructor's userAvatarUrl; saveRedPacket stores it through setEid on every
     * red packet entity it builds.
     */
    public final String ownAvatar;
    /**
     * The signed-in user's avatar: bindAvatar(ImageView), the sent say-hi row and both encounter
     * rows load it, and red packets this side sent carry it.
     */
    public final String myAvatar;
    /**
     * Null when ConversationManager has no conversation for userId and channelType.
     * refreshMessages, markAsRead and RecallMenuItem check for that; removeMessage, DeleteMenuItem
     * and resendMessage call into it directly.
     */
    public final QfConversation conversation;
    /**
     * Handed to each MessageManager send call that resendMessage(message, position) makes, so the
     * screen hears the outcome of a resend as it does for a first send.
     */
    public final MessageManager.MessageOperationCallback conversationCallback;
    public String chatId;
    /**
     * The number of messages the conversation held when the adapter was built. insertMeetTips adds
     * the tips row at this index, so in a group chat the tips row follows the messages that
     * existed at construction.
     */
    public int currentPosition;
    /**
     * Built on the first showResendDialog call and reused afterwards; getConfirmDialog exposes it
     * to the dialog's own button listeners so they can dismiss it.
     */
    public Custom2btnDialog confirmDialog;
    /**
     * Created by the first saveVideo call and kept, so later saves reuse one dialog and only reset
     * its text to zero percent.
     */
    public ProgressDialog progressDialog;
    /**
     * 145dp in pixels, the base bubble edge for pictures. scaleImageSize bounds picture bubbles by
     * it and by the four values derived from it below.
     */
    public final float baseSize;
    /**
     * 1.094 times baseSize, the width given to very wide pictures. If dp2px gives 435 px for
     * baseSize, this is about 475.9 px.
     */
    public final float density;
    /**
     * 1.25 times baseSize, the height given to very tall pictures; with baseSize 435 px it is
     * 543.75 px.
     */
    public final float density2;
    /**
     * density divided by 2.5 (about 190.4 px for baseSize 435 px): the least height scaleImageSize
     * leaves on a very wide picture.
     */
    public final float minWidth;
    /**
     * density2 divided by 2.5 (217.5 px for baseSize 435 px): the least width scaleImageSize
     * leaves on a very tall picture.
     */
    public final float density3;
    /**
     * Stored and returned by setClickListener and getClickListener; voice rows build and attach
     * their own VoicePlayListener on each bind instead.
     */
    public VoicePlayListener clickListener = null;
    /**
     * 聊天语音播放监听
     */
    public Map<String, VoicePlayListener> cachedEntries = new HashMap<>();
    /**
     * Received-voice holders keyed by message id, filled by bindReceivedVoice. RecyclerView reuses
     * holders, so an entry can point at a holder that now shows a different message.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * A Hashtable, so each call is synchronized and a null key or value throws
     * NullPointerException.
     */
    public final Map<String, Timer> messageTimers = new Hashtable<>();
    /**
     * Cleared at the start of every refreshMessages run.
     */
    public final List<String> pendingIds = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    /**
     * Rebuilt on every refresh: the received voice messages whose content is not yet marked
     * listened, in list order.
     */
    public List<QfMessage> unlistenedMessages;
    /**
     * What copyToClipboard places on the clipboard; copySelection fills it from the last
     * long-pressed text helper before copying. It starts empty.
     */
    public String copyText = "";
    /**
     * Image sources in list order, rebuilt by refreshMessages: for each picture message its remote
     * url or local path, and for each pushed picture its icon. A message's imagePosition indexes
     * this list, and openImagePreview pages through all of it, so the gallery shows every picture
     * in the chat.
     */
    public final List<String> failedMessageIds = new ArrayList<>();
    public String currentTag;
    /**
     * Below zero, a tap on a received avatar opens the sender's PersonHomeActivity; at zero or
     * above it opens ServiceDetailActivity with this value as service_id. Starts at -1.
     */
    public int selectedPosition = -1;
    public boolean isPlaying = false;
    // List to store all chat messages
    public List<QfMessage> messages = new ArrayList<>();
    /**
     * Rounded grey placeholder for picture and video rows, taken once from the global context held
     * by ActivityUtils rather than from the screen.
     */
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent placeholder for say-hi pictures, so the slot stays blank until the picture
     * arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    /**
     * Gets the message chosen by any quote menu item; while it is null, choosing quote only closes
     * the free-copy popups.
     */
    public MessageQuoteListener quoteListener;
    /**
     * Receives keywords tapped in keyword replies, through notifyStringListener.
     */
    public KeywordClickListener keywordClickListener;
    /**
     * Receives long presses on received avatars in chats that are not one-to-one.
     */
    public TextActionListener textActionListener;
    /**
     * Set from the constructor's ispublic flag; insertMeetTips adds the tips row only when it is
     * true.
     */
    public boolean isGroup;
    /**
     * Static, so every adapter and screen shares one list; closeMenu dismisses each item in it and
     * clearFreeCopyItems empties it.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();

    public static final int MSG_TYPE_0 = 0;
    public static final int MSG_TYPE_1 = 1;
    public static final int MSG_TYPE_2 = 2;


    public static final int SEND_TYPE_0 = 0;
    public static final int SEND_TYPE_1 = 1;
    public static final int SEND_TYPE_2 = 2;

    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    // The received-file row of onCreateViewHolder (case 11; case 10 is the sent-file row). 25 and
    // 26 are the red packet rows there and in getItemViewType.
    public static final int MSG_TYPE_FILE = 11;

    public static final int MSG_TYPE_EXTRA_33 = 33;
    public static final int MSG_TYPE_EXTRA_34 = 34;
    /**
     * Another Hashtable: synchronized calls, and null keys or values throw.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public static final int MSG_TYPE_TEXT = 2;
    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_CARD = 4;
    public static final int MSG_TYPE_SAY_HI = 5;
    public static final int MSG_TYPE_GROUP_NOTICE = 6;
    public static final int MSG_TYPE_SAY_HI_SELF = 7;
    public final static int MSG_TYPE_EXTRA_36 = 36;
    /**
     * Set to an empty string in the constructor.
     */
    public final String ownName;
    /**
     * False unless set; removeMeetTips returns at once while it is false.
     */
    public boolean showMeetTips;
    /**
     * The what value that scheduleRefresh sends to the screen's handler2.
     */
    public static final int VOICE_CHANGE_COLOR_WHAT = 2;
    public static final int MSG_TYPE_SERVICE_TEMPLATE = 19;
    public final List<String> idList = new ArrayList<>();
    public Map<String, VoiceItemHolder> voiceItemHolders = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    public final Drawable cornerDrawable = ActivityUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * The display metrics density factor, read in the constructor.
     */
    public final float scale;
    // Values as getItemViewType returns them and onCreateViewHolder inflates them: red_packet
    // gives 25 (received) and 26 (sent, TYPE_SENT_PACKET), and a received voice message gives 7.
    public static final int VIEW_TYPE_RED_PACKET_RECEIVED = 25;
    public static final int VIEW_TYPE_RED_PACKET_SENT = 26;
    public static final int VIEW_TYPE_VOICE_RECEIVED = 7;

    // A received video (message type 4, direct 0) is view type 9, inflated as row_received_video.
    public final static int MSG_TYPE_RECEIVED_VIDEO = 9;
    public final static int MSG_TYPE_EXTRA_30 = 30;

    public final static int MSG_TYPE_EXTRA_31 = 31;
    public final static int MSG_TYPE_EXTRA_32 = 32;

    public static final int MSG_TYPE_EXTRA_35 = 35;
    /**
     * Both serve as case labels in onCreateViewHolder: 2 is the sent picture row and 26 the sent
     * red packet row.
     */
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_SENT_PACKET = 26;

    public static final int MSG_TYPE_EXTRA_2 = 2;

    public boolean initialized = false;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public boolean active = false;
    /**
     * Set to TAG in the constructor.
     */
    public final String label;

    /**
     * QuoteMenuItem passes the message here after closing any free-copy popups; the screen then
     * builds the quote.
     */
    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * onKeywordClick passes a keyword reply's keyword text as the argument, whatever the parameter
     * is called.
     */
    public interface KeywordClickListener {
        void onAddress(String address);
    }

    /**
     * Forwards to keywordClickListener; without a listener the keyword is dropped.
     */
    private void notifyStringListener(String address) {
        if (keywordClickListener != null) {
            keywordClickListener.onAddress(address);
        }
    }


    /**
     * bindAvatar's long press calls onTextAction with the sender's from_uid first and the sender's
     * nickname second.
     */
    public interface TextActionListener {
        void onTextAction(String action, String targetId);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * adapter, so the adapter must be built on a thread with a Looper, normally the main thread,
     * and every case below runs on it, which keeps list changes and redraws on one thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case sits in its own try so a failure only prints a stack trace and later
            // messages in the queue still run.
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
                            // Only ChatActivity exposes the list's layout manager; under any other
                            // activity both scroll cases do nothing.
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // An empty list would make the target -1, so the scroll is skipped.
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
                        // arg1 carries the target row index; removeMessage, DeleteMenuItem,
                        // showMessageMenu and postUpdate set it when they post this case.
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

        // Rebuilds all derived state from the conversation and redraws every row. Order matters:
        // the list is reloaded and sorted first, the meet-tips row goes in next, and only then are
        // image indexes assigned, so each message's imagePosition matches its place in
        // failedMessageIds. Example: a received picture with url A followed by a sending picture
        // with local path B gives failedMessageIds [A, B] and imagePositions 0 and 1.
        public final void refreshMessages() {
            try {
                // Reset before the rebuild so no entry from the previous pass survives into the
                // new indexes.
                pendingIds.clear();
                failedMessageIds.clear();
                unlistenedMessages = new ArrayList<>();


                // Without a conversation the current list is kept and only re-indexed.
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    sortMessagesByTime(messages);
                    // Marking read is skipped once the activity is destroyed.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(UserSession.INSTANCE.getUserId());
                    }

                }
                // Adds the group tips row at currentPosition and makes the list the one shown.
                prepareMessages(messages);


                for (QfMessage msg : messages) {
                    if (msg.getType() == 2) {
                        QfImageMessageContent imageContent = (QfImageMessageContent) msg.getContentObject();
                        // Received pictures, and sent ones that finished sending (status 2), use
                        // the remote url; sent pictures still sending or failed use the local
                        // file, which is what exists on this device at that point.
                        if (msg.getDirect() == 0 || (msg.getDirect() == 1 && msg.getSend_status() == 2)) {
                            failedMessageIds.add(imageContent.getUrl());
                        } else {
                            failedMessageIds.add(imageContent.getLocal_path());
                        }
                        // The index of the entry just added, which openImagePreview later opens
                        // the gallery at.
                        msg.setImagePosition(failedMessageIds.size() - 1);
                    }
                    if (msg.getType() == 1) {
                        // A type 1 message with showType 200 is a pushed picture; its icon joins
                        // the preview list so it pages together with ordinary pictures.
                        if (msg.containsKey("showType") && (msg.getIntExt("showType") == 200)) {
                            ServicePushImageEntity pushImageEntity = JSON.parseObject(msg.getStringExt("showData"), ServicePushImageEntity.class);
                            failedMessageIds.add(pushImageEntity.getIcon());
                        }
                        // This runs for every type 1 message, so one without a pushed picture gets
                        // the index of the last entry added, or -1 when none has been added yet.
                        msg.setImagePosition(failedMessageIds.size() - 1);
                    }
                    // Received voice whose content is not marked listened.
                    if (msg.getType() == 3 && msg.getDirect() == 0 && !((QfVoiceMessageContent) msg.getContentObject()).getListened()) {
                        unlistenedMessages.add(msg);
                    }
                }
                // A full redraw, since the sort and the tips row can move or add rows anywhere.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The screen's handler from the constructor: scheduleRefresh posts VOICE_CHANGE_COLOR_WHAT (2)
     * to it and saveRedPacket posts 4.
     */
    public final Handler handler2;

    /**
     * Looks up the conversation, marks it read, derives the picture size bounds from 145dp and
     * loads the messages. channelType selects the kind of conversation together with userId. When
     * no conversation exists the adapter starts with an empty list and currentPosition 0.
     */
    public ChatActivityAdapter(Context context, String userId, String currentUser,
                               String avatarUrl, String nickname, final String myAvatar, int channelType,
                               String userAvatarUrl, Handler handler, MessageManager.MessageOperationCallback callback, boolean ispublic) {

        this.inflater = LayoutInflater.from(context);
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.userId = userId;
        this.currentUserId = currentUser;
        this.avatarUrl = avatarUrl;
        this.myAvatar = myAvatar;
        this.handler2 = handler;
        this.peerNickname = nickname;
        this.ownAvatar = userAvatarUrl;

        // May return null; later steps check for that before using it.
        this.conversation = ConversationManager.INSTANCE.getConversation(userId, channelType);

        this.isGroup = ispublic;
        if (conversation != null) {
            conversation.markAllMessageRead(UserSession.INSTANCE.getUserId());
        }
        this.conversationCallback = callback;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Worked example with dp2px returning 435 px: density is about 475.9, density2 543.75,
        // minWidth about 190.4 and density3 217.5.
        baseSize = DensityUtil.dp2px(context, 145.0f);
        density = baseSize * 1.094F;
        density2 = baseSize * 1.25F;
        minWidth = density / 2.5F;
        density3 = density2 / 2.5F;

        // currentPosition is the count before the tips row is added. With 12 stored messages in a
        // group chat the tips row goes in at index 12 and becomes the last row.
        List<QfMessage> messageList = conversation != null ? conversation.getMessageList() : null;
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.currentPosition = 0;
        } else {
            this.currentPosition = messageList.size();
        }
        prepareMessages(messageList);

        // Final fields that other parts of the class declared without setting them.
        this.ownName = "";
        this.scale = context.getResources().getDisplayMetrics().density;
        this.label = TAG;
    }


    /**
     * Binds a received voice row: time, avatar and sender name, the length label, a fresh play
     * listener, the quote and delete menu, the playing animation, the unlistened dot and, by
     * download status, a new download. It runs on every bind, so while a row's status is 0 or 3
     * each bind calls downloadVoice again.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }

        bindTime(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindMessageText(message, viewHolder.receiveName);
        // With the sender name shown the avatar moves down 7dp to line up with the bubble; without
        // it the margin returns to 0, which also resets a recycled holder.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(appContext, 7f);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(appContext, 0f);
        }

        QfVoiceMessageContent voice = (QfVoiceMessageContent) message.getContentObject();
        int seconds = voice.getLength();
        // Length shows as seconds followed by a double quote, so 12 becomes 12"; zero or less
        // hides the label but keeps its space.
        if (seconds > 0) {
            viewHolder.voiceLength.setText(seconds + "\"");
            viewHolder.voiceLength.setVisibility(View.VISIBLE);
        } else {
            viewHolder.voiceLength.setVisibility(View.INVISIBLE);
        }
        // 语音未播放过的红点
        boolean isListened = voice.getListened();
        // The last argument is the negated listened flag, so it is true while the unread dot is
        // showing; the adapter is passed so the listener can report playback back to it.
        VoicePlayListener playListener = new VoicePlayListener(message, viewHolder.voiceIcon, viewHolder.unreadVoice, this, !isListened);
        cachedEntries.remove(message.getId());
        cachedEntries.put(message.getId(), playListener);

        viewHolder.voiceLayout.setOnClickListener(playListener);

        // Long press on a received voice offers quote and delete; recall is offered on sent rows
        // only.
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

        // Only the message whose id matches getPlayingMessageId gets the animated drawable, and
        // the cast assumes voice_from_icon is an animation list. Every other row gets the still
        // frame, which also stops an animation left on a recycled holder.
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

        // Download status 0 and 3 hide the spinner and fetch the file, 1 shows the spinner, 2
        // hides it; other values leave the spinner as it was.
        int downloadStatus = voice.getDownload_status();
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
     * Sent counterpart of bindReceivedVoice, adding read and send state, a bubble width from the
     * length and recall in the menu. While the message is sending (status 1) it attaches a status
     * listener whose every callback queues one coalesced refresh.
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
        // Example: a 10 second voice gives 60 + 10 × 2 = 80dp of bubble width.
        setVoiceWidth(seconds, viewHolder.voiceLayout);
        // Sent voices pass the failure icon where received rows pass the unread dot, and false as
        // the flag, since there is nothing unread to clear.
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

        // Shows the spinner or the failure icon from the send status; on a failed row the icon
        // opens the resend dialog.
        bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusIcon);

        // Replaces any listener an earlier bind set on the message. Progress callbacks can arrive
        // many times a second, but scheduleUpdate drops a request while one is already queued.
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
     * Empties the shared list of free-copy items without dismissing them; closeMenu is what
     * dismisses.
     */
    public void clearFreeCopyItems(){
        if (!freeCopyItems.isEmpty()){
            freeCopyItems.clear();
        }
    }

    /**
     * The "" + concatenation turns a null copyText into the text null. The shared popups are
     * closed in every case, even when no clipboard service was found.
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
     * Deletes by adapter position from the conversation's list and from storage, then queues a
     * refresh and a scroll. The scroll target is getItemCount() - 1 taken now, before the queued
     * refresh reloads the list. A null conversation throws and is caught, leaving the list
     * unchanged. With a null message only the refresh and scroll are queued.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (null != message) {
                conversation.getMessageList().remove(position);
                UserSession.INSTANCE.deleteMessage(message);
            }
            handler.sendEmptyMessage(0);
            Message pMsg = handler.obtainMessage(2);
            pMsg.arg1 = getItemCount() - 1;
            handler.sendMessage(pMsg);
            closeMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu entry that closes the free-copy popups and passes the message to quoteListener.
     */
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
                    closeMenu();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }

                }
            };
        }
    }

    /**
     * Recalls through MessageManager: conversation type 1 uses the private recall call and any
     * other type the group call. With no conversation the tap does nothing.
     */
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

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public QfMessage getFirstMessage() {
        return messages.get(0);
    }

    public String getCurrentTag() {
        return currentTag;
    }

    /**
     * Mutable width and height in pixels; scaleImageSize rewrites the instance it is given and
     * returns that same instance.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Fits a picture's size into the bubble bounds, keeping its ratio until a floor applies. A
     * zero side counts as baseSize. Wide pictures with ratio up to 2 get width baseSize; wider
     * ones get width density and height at least minWidth. Tall or square pictures with ratio
     * below 2 get height baseSize; ratio 2 and above get height density2 and width at least
     * density3. A ratio of exactly 2 takes the first branch when wide but the second when tall.
     */
    public ImageSize scaleImageSize(ImageSize imageSize) {
        float width = imageSize.width;
        float height = imageSize.height;
        // 调整图片尺寸
        if (width == 0f) {
            width = baseSize;
        }
        if (height == 0f) {
            height = baseSize;
        }
        // Example with baseSize 435 px: 800 × 400 has ratio 2, giving 435 × 217.5; 1200 × 200 has
        // ratio 6, giving about 475.9 × 79.3, whose height is raised to about 190.4.
        if (width > height) {// 如果图片宽度大于高度
            float v = width / height;
            if (v <= 2) {
                width = baseSize;
                height = width / v;
            } else {
                width = density;
                height = width / v;
                if (height < minWidth) {
                    height = minWidth;
                }
            }
        } else {
            // Example with baseSize 435 px: 300 × 900 has ratio 3, giving height 543.75 and width
            // 181.25, which is raised to 217.5; 500 × 500 has ratio 1 and gives 435 × 435.
            float v = height / width;
            if (v < 2) {
                height = baseSize;
                width = height / v;
            } else {
                height = density2;
                width = height / v;
                if (width < density3) {
                    width = density3;
                }
            }
        }
        // Writes back into the argument, so callers that ignore the return value still get the new
        // size.
        imageSize.height = height;
        imageSize.width = width;
        return imageSize;
    }


    public VoicePlayListener getClickListener() {
        return clickListener;
    }

    /**
     * Dismisses every free-copy item in the shared list but leaves them in it. An exception from
     * one dismiss is printed and ends the loop, so later items stay open.
     */
    public void closeMenu() {
        try {
            if (!freeCopyItems.isEmpty()) {
                if (freeCopyItems.size() > 0) {
                    for (FreeCopyItem item : freeCopyItems) {
                        item.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks the adapter and then the list. In group chats it drops an earlier tips marker and adds
     * a fresh one at currentPosition. Finding the earlier marker depends on QfMessage equality
     * treating two such markers as equal. If currentPosition is larger than the list, add throws
     * IndexOutOfBoundsException, which is printed and leaves the list without a tips row.
     */
    public final synchronized void insertMeetTips(List<QfMessage> list) {
        synchronized (list) {
            try {
                if (!isGroup) {
                    return;
                }
                // The marker is a bare message whose only content is the meet_tips extension;
                // getItemViewType turns that into view type 41 and the tips layout.
                QfMessage qfMessage = new QfMessage();
                qfMessage.putExt("meet_tips", "tips");
                if (list.contains(qfMessage)) {
                    list.remove(qfMessage);
                }
                list.add(currentPosition, qfMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 显示发送者昵称
     *
     * @param textView 昵称视图
     * @param message  消息对象
     */
    public final void bindMessageText(QfMessage message, TextView textView) {
        // Chat type 1 is one-to-one, where the name is hidden; any other chat type shows
        // from_nickname. A null message leaves the view as it was.
        if (message != null && message.getChat_type() == 1) {
            textView.setVisibility(View.GONE);
        } else {
            if (message != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(message.getStringExt("from_nickname"));
            }
        }
    }

    /**
     * 绑定状态视图时间视图
     * @param ackView 确定视图
     * @param deliveredView 已发送
     * @param message 消息对象
     */
    public final void bindStatusViews(@Nullable TextView ackView, @Nullable TextView deliveredView, QfMessage message) {
        // Passes through showTimeViews to updateStatusVisibility.
        showTimeViews(ackView, deliveredView, message);
    }

    /**
     * 是否启用消息模式
     * @return 消息模式是否为 1
     */
    public final boolean isModeEnabled() {
        return AppSettings.getInstance().getMessageMode() == 1;
    }

    /**
     * Binds a received classify card from the classify_info extension: text, image or a fallback
     * picture, and a tap that opens classify_info_direct. A missing key reads as an empty string.
     * Without the extension only time, avatar and the long-press menu are set, so the card keeps
     * the text, image and click of whatever message the recycled row showed before.
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ClassifyReceivedViewHolder viewHolder = (ClassifyReceivedViewHolder) holder;
            showTimestamp(viewHolder.timeView, position);
            showAvatar(message, viewHolder.avatarView);
            try {
                JSONObject classifyInfo;
                if (message.containsKey("classify_info")) {
                    classifyInfo = message.getJsonObjectExt("classify_info");
                } else {
                    classifyInfo = null;
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String direct = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    viewHolder.contentView.setText(content);
                    // An empty image address loads the bundled no-image picture instead, with the
                    // same grey placeholder and error colour.
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image,
                                ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3).build());
                    }
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openUrl(appContext, direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The long press is set outside the JSON block, so it is in place even when parsing
            // fails.
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setStyle(1).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message)).showAt(viewHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasCurrentTag() {
        return currentTag != null;
    }

    /**
     * Sent counterpart of bindReceivedClassify: it adds read and send state, recall in the menu
     * and a tap on the own avatar that opens the signed-in user's home page.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentClassifyViewHolder viewHolder = (SentClassifyViewHolder) holder;
            showTimestamp(viewHolder.timestampView, position);
            showMyAvatar(viewHolder.userHeadView);
            bindStatusViews(viewHolder.ackView, viewHolder.deliveredView, message);
            showSendStatus(position, viewHolder.sendingProgress, viewHolder.statusIcon);
            try {
                JSONObject classifyInfo;
                if (message.containsKey("classify_info")) {
                    classifyInfo = message.getJsonObjectExt("classify_info");
                } else {
                    classifyInfo = null;
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String direct = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    viewHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image,
                                ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    }
                    viewHolder.sentClassifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openUrl(appContext, direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // showMyAvatar already set a listener opening the same page with the same uid; this
            // one replaces it with the same effect.
            viewHolder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + LoginManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            viewHolder.sentClassifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setStyle(2).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.sentClassifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Classify receive view
     */
    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;

        public ImageView classifyImage;

        public TextView timeView;

        public TextView contentView;

        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Downloads a video and copies it to the gallery, reporting progress in a spinner dialog. If
     * VIDEO_SAVE_DIR already holds videoName.mp4 the save is reported as done with no download.
     * Callers build names from the current time in milliseconds, so that check matches only a name
     * used before. Download callbacks switch to the UI thread before touching the dialog or
     * showing a toast.
     */
    public final void saveVideo(String videoUrl, String videoName) {
        String filePath = AppConfig.VIDEO_SAVE_DIR + videoName + ".mp4";
        boolean existed = new File(filePath).exists();
        if (existed) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtil.createDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Resets the text before a reused dialog is shown again.
        progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(videoUrl, new DownloadListener() {
            @Override
            public void onStartDownload(okhttp3.Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength, boolean isComplete) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 3,500,000 of 10,000,000 bytes gives 0.35 and 35%. A totalLength
                        // of 0 gives Infinity or NaN, which cast to 2147483647 or 0.
                        float v = currentLength * 1f / totalLength;
                        int i = (int) (v * 100);
                        progressDialog.setMessage("正在下载中" + i + "%");
                    }
                });

            }

            @Override
            public void onDownloadSuccess(String path) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is copied into the gallery; the dialog closes and a
                        // toast reports the result whether the copy succeeds or fails.
                        VideoUtils.saveVideoToGallery(appContext, path, new VideoUtils.VideoSaveListener() {
                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }

            @Override
            public void onDownloadFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            // A cancel changes nothing on screen.
            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Marks the message as sending (status 1) and sends it again through the call for its type: 1
     * text, 2 image, 3 voice, 4 video, 5 location, each with the conversation's type and
     * conversationCallback. Other types only get the status change. A null conversation throws
     * NullPointerException for types 1 to 5, uncaught here.
     */
    public final void resendMessage(QfMessage message, int position) {
        message.setSend_status(1);
        int type = message.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            MessageManager.Companion.getInstance().sendLocationMessage(conversation.getType(), message,
                                    conversationCallback);
                        }
                    } else {
                        MessageManager.Companion.getInstance().sendVideoMessage(conversation.getType(), message,
                                conversationCallback);
                    }
                } else {
                    MessageManager.Companion.getInstance().sendVoiceMessage(conversation.getType(), message,
                            conversationCallback);
                }
            } else {
                MessageManager.Companion.getInstance().sendImageMessage(conversation.getType(), message,
                        conversationCallback);
            }
        } else {
            MessageManager.Companion.getInstance().sendTextMessage(conversation.getType(), message,
                    conversationCallback);
        }
        // Redraws only this row, so its spinner replaces the failure icon at once.
        notifyMessageChanged(position);
    }

    /**
     * 打开图片预览
     *
     * @param url 图片地址
     * @param msg 消息对象
     */
    public final void openImagePreview(String url, QfMessage msg) {
        // The gallery opens at the message's imagePosition over every entry in failedMessageIds;
        // the url argument does not choose the page. Nothing opens when the list is empty or
        // imagePosition is negative.
        if (failedMessageIds.size() > 0 && msg.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> urlList = new ArrayList<>();
            for (int i = 0; i < failedMessageIds.size(); i++) {
                PhotoPreviewEntity previewEntity = new PhotoPreviewEntity();
                previewEntity.src = failedMessageIds.get(i);
                urlList.add(previewEntity);
            }
            if (urlList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, urlList, msg.getImagePosition(), true);
            }
        }


    }

    /**
     * Binds a received card or gift row from the card extension. Missing keys read as empty
     * strings and type as 0; a missing card object throws a NullPointerException that the outer
     * catch prints, leaving the rest unbound. Type 1 shows the buy-gift strip, whose tap goes to
     * handleBuyGiftClick. Long press offers delete only.
     */
    public final void bindReceivedCard(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedGiftViewHolder viewHolder = (ReceivedGiftViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            showAvatar(message, viewHolder.headImage);
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            int type = 0;
            // 解析卡片信息，出错时保留已解析的字段
            try {
                JSONObject card = message.getJsonObjectExt("card");
                icon = card.has("icon") ? card.getString("icon") : "";
                title = card.has("title") ? card.getString("title") : "";
                desc = card.has("desc") ? card.getString("desc") : "";
                right = card.has("right") ? card.getString("right") : "";
                bottom = card.has("bottom") ? card.getString("bottom") : "";
                if (card.has("url")) {
                    url = card.getString("url");
                }
                type = card.has("type") ? card.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(viewHolder.pictureImage, icon,
                    ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).build());
            viewHolder.giftName.setText(title);
            viewHolder.giftHot.setText(desc);
            viewHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.detailText.setText(bottom);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailText.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            // A copy the click listener can capture, since url is reassigned above.
            String jumpUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(appContext, jumpUrl, false);
                }
            });
            // Only card type 1 shows the buy-gift strip; the strip is hidden again for other
            // types, which resets a recycled holder.
            if (type == 1) {
                viewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                viewHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.handleBuyGiftClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setStyle(1).addItem(new DeleteMenuItem(message))
                            .showAt(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder of row_received_picture, shared by view types 3 and 36; bindImageMessage fills it.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;

        public ImageView avatarView;

        public TextView nameView;

        public ImageView pictureImage;

        public ProgressBar progressBar;

        public TextView percentageText;


        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);

            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
        }

    }

    /**
     * Holder of row_group_hint, view type 22, bound by bindGroupNotice.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            this.timeView = itemView.findViewById(R.id.timestamp);
            this.groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds a sent card or gift row from the card extension: icon, three texts, an optional bottom
     * line and a tap that opens url. Long press offers delete and recall. A missing card object
     * throws into the outer catch, which prints it.
     */
    public final void bindCardMessage(final RecyclerView.ViewHolder vh, int position, final QfMessage message) {
        String llImg = "";
        String title = "";
        String des = "";
        String rightTitle = "";
        String bottomText = "";
        String router = "";

        try {
            final ChatActivityAdapter.SentGiftViewHolder holder = (ChatActivityAdapter.SentGiftViewHolder) vh;
            bindTime(holder.timestamp, position);
            bindOwnAvatar(holder.headImage);
            bindImageLoading(position, holder.sendingProgress, holder.statusImage);

            // Fields are read in order; those read before a parse error keep their values.
            try {
                JSONObject card = message.getJsonObjectExt("card");
                if (card.has("icon")) {
                    llImg = card.getString("icon");
                } else {
                    llImg = "";
                }
                if (card.has("title")) {
                    title = card.getString("title");
                } else {
                    title = "";
                }
                if (card.has("desc")) {
                    des = card.getString("desc");
                } else {
                    des = "";
                }
                if (card.has("right")) {
                    rightTitle = card.getString("right");
                } else {
                    rightTitle = "";
                }
                if (card.has("bottom")) {
                    bottomText = card.getString("bottom");
                } else {
                    bottomText = "";
                }
                if (card.has("url")) {
                    router = card.getString("url");
                }
                if (card.has("type")) {
                    card.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageDisplayer.INSTANCE.loadUrl(holder.pictureImage, llImg, ImageOptions.Companion.newBuilder()
                    .failureRes(R.color.color_c3c3c3)
                    .placeholderRes(R.color.color_c3c3c3)
                    .build());
            holder.giftName.setText(title);
            holder.giftHot.setText(des);
            holder.giftValue.setText(rightTitle);

            // The bottom text and its divider line appear together or not at all.
            if (!TextUtils.isEmpty(bottomText)) {
                holder.sendMoreText.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.sendMoreText.setText(bottomText);
            } else {
                holder.sendMoreText.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }

            final String url2 = router;
            holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(getContext(), url2, false);
                }
            });
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getContext())
                            .setStyle(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(holder.pictureLayout);
                    return true;

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A second resend path: it skips null messages, messages with status 2 and any chat type other
     * than 1, then sends through MessageManager.sendMessage with no callback and no redraw. Unlike
     * resendMessage(message, position) it leaves send_status unchanged.
     */
    public final void resendMessage(QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getStatus() == 2) {
            return;
        }
        if (message.getChat_type() != 1) {
            return;
        }
        MessageManager messageManager = MessageManager.INSTANCE;
        messageManager.sendMessage(message);
    }

    /**
     * Binds a received say-hi row. getString throws JSONException when age, distance, height,
     * image or msg is missing; that jumps to the outer catch and leaves the picture, clicks and
     * text of the previous binding. Only image, msg and redirect_url reach the view. A tap opens
     * redirect_url, or the peer's PersonHomeActivity with enter_type enter_jiayou when it is
     * empty; the avatar opens the peer's page.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder vh, int position, QfMessage message) {

        final ChatActivityAdapter.ReceivePictureViewHolder holder = (ChatActivityAdapter.ReceivePictureViewHolder) vh;
        try {
            bindTime(holder.timestampView, position);
            bindAvatar(message, holder.userHeadView);


            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String nickname = message.getStringExt("from_nickname");

            // 年龄
            String age = "";
            // 距离
            String distance = "";
            // 身高
            String height = "";
            // 招呼信的图片
            String image = "";
            //招呼信的内容
            String msg = "";
            //招呼信的跳转URL
            String jumpUrl = "";
            if (sayHi != null) {
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                image = sayHi.getString("image");
                msg = sayHi.getString("msg");
                if (sayHi.has("redirect_url")) {
                    jumpUrl = sayHi.getString("redirect_url");
                } else {
                    jumpUrl = "";
                }
                if (null == image) {
                    image = "";
                }
                if (null == msg) {
                    msg = "";
                }
            }

            String img2 = image;
            // A failed load shows icon_pai_friend_failure; the transparent placeholder keeps the
            // slot empty while loading.
            ImageDisplayer.INSTANCE.loadUrl(holder.receivePictureImage, ImageUrlUtils.formatUrl(img2),
                    ImageOptions.Companion.newBuilder()
                    .placeholderDrawable(transparentDrawable)
                    .failureRes(R.mipmap.icon_pai_friend_failure).build());

            final String url2 = jumpUrl;
            holder.recvPicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(url2)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getTargetUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            JumpUtils.openUrl(getContext(), url2, false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getTargetUid(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            });
            // Tags the spinner with the row position it was bound for.
            holder.progressBar.setTag(Integer.valueOf(position));

            holder.contentView.setText(msg);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindEmptyMessage(QfMessage message) {

    }

    /**
     * Sent say-hi row, also the binder for SentPictureViewHolder (view type 21). The payload rules
     * match bindSayHiMessage, but the avatar and the empty-redirect tap open the signed-in user's
     * own page.
     */
    public final void bindSayHiSelfMessage(RecyclerView.ViewHolder vh, final int position, final QfMessage message) {
        final SentPictureViewHolder holder = (SentPictureViewHolder) vh;

        try {
            bindTime(holder.timestampView, position);
            bindImageLoading(position, holder.progressBar, holder.statusIcon);
            bindStatusViews(holder.ackView, holder.deliveredView, message);

            JSONObject sayHi = message.getJsonObjectExt("sayHi");

            // 年龄
            String age = "";
            // 距离
            String distance = "";
            // 身高
            String height = "";
            // 招呼信的图片
            String image = "";
            //招呼信的内容
            String msg = "";
            //招呼信的跳转URL
            String jumpUrl = "";
            if (sayHi != null) {
                age = sayHi.getString("age");
                distance = sayHi.getString("distance");
                height = sayHi.getString("height");
                image = sayHi.getString("image");
                msg = sayHi.getString("msg");

                if (sayHi.has("redirect_url")) {
                    jumpUrl = sayHi.getString("redirect_url");
                } else {
                    jumpUrl = "";
                }

                if (null == image) {
                    image = "";
                }

            }

            // "" + myAvatar gives "null" rather than a null argument when it is null.
            ImageLoader.INSTANCE.loadImage(holder.userHeadView, Uri
                    .parse("" + myAvatar));

            String img2 = image;
            ImageDisplayer.INSTANCE.loadUrl(holder.sendPictureImage, ImageUrlUtils.formatUrl(img2),
                    ImageOptions.Companion.newBuilder()
                    .placeholderDrawable(transparentDrawable)
                    .failureRes(R.mipmap.icon_pai_friend_failure).build());

            final String url2 = jumpUrl;
            holder.sentPicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(url2)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(LoginManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            JumpUtils.openUrl(getContext(), url2, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(LoginManager.getInstance().getUid()));
                    getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Queues one refresh unless one is already waiting, so a burst of send callbacks causes a
     * single reload. Example: ten progress callbacks before the handler runs give one
     * refreshMessages call.
     */
    public void scheduleUpdate() {
        if (handler.hasMessages(0)) {
            return;
        }
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

    /**
     * Group hint row (view type 22): the time and the message content as plain text.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder vh, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) vh;
            bindTime(holder.timeView, position);

            String text = message.getContent();
            holder.groupNoticeText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a refresh and then a scroll to the row in arg1; the delay argument is that row index,
     * not a time, and both run as soon as the handler reaches them. Messages queued for the same
     * moment run in queue order, so the scroll follows the reload.
     */
    public void postUpdate(int delay) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(0));
        Message msg = handler.obtainMessage(2);
        msg.arg1 = delay;
        handler.sendMessage(msg);
    }

    /**
     * Binds a received picture row for view type 3 (a picture message) or 36 (a pushed picture
     * with showType 200), picking the branch by calling getItemViewType again. The bubble is sized
     * by scaleImageSize and loaded from the cover. A tap opens the gallery; a long press on a big
     * expression first asks the server whether it is collected, any other picture shows save,
     * quote and delete.
     */
    public final void bindImageMessage(RecyclerView.ViewHolder viewHolder, final int position, final QfMessage message) {
        final ChatActivityAdapter.ReceivedPictureViewHolder holder = (ChatActivityAdapter.ReceivedPictureViewHolder) viewHolder;
        try {
            bindTime(holder.timeView, position);
            bindAvatar(message, holder.avatarView);
            bindMessageText(message, holder.nameView);
            holder.progressBar.setTag(position);

            String url;
            String thumbnailUrl;
            int viewType2 = getItemViewType(position);
            int width = 0;
            int height = 0;
            if (viewType2 == 3) {
                QfImageMessageContent mImageMessageBody = (QfImageMessageContent) message.getContentObject();
                width = mImageMessageBody.getWidth();
                height = mImageMessageBody.getHeight();
                thumbnailUrl = mImageMessageBody.getCover();
                url = mImageMessageBody.getUrl();
                // A missing cover falls back to the full picture as the thumbnail.
                if (StringUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = url;
                }
            } else {
                // A pushed picture carries one icon, used for both the thumbnail and the full
                // view.
                final ServicePushImageEntity pushImageEntity = JSON.parseObject(message.getStringExt("showData"),
                        ServicePushImageEntity.class);
                width = pushImageEntity.getWidth();
                height = pushImageEntity.getHeight();
                thumbnailUrl = pushImageEntity.getIcon();
                url = pushImageEntity.getIcon();
            }
            ImageSize size = null;
            ImageSize size2 = new ImageSize();
            size2.width = width;
            size2.height = height;
            size = scaleImageSize(size2);
            // The float size is truncated to whole pixels, so 217.5 becomes 217.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) size.width, (int) size.height);
            holder.pictureImage.setLayoutParams(params);

            Uri uri = Uri.parse("" + thumbnailUrl);
            ImageDisplayer.INSTANCE.loadUri(holder.pictureImage, uri, ImageOptions.Companion.newBuilder()
                    .cornerRadius(3)
                    .placeholderDrawable(cornerBackground)
                    .failureRes(R.color.color_c3c3c3)
                    .build());
            final String url2 = url;
            holder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardStringMessage(ChatActivityAdapter.this, url2, message);
                }
            });
            holder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Big expressions are recognised by the text bigface in their address.
                    if (url2.contains("bigface")) {
                        forwardViewMessage(ChatActivityAdapter.this, holder.pictureImage, url2, message);
                    } else {
                        ChatLongClickPopupWindow.create(getContext())
                                .setStyle(1)
                                .addItem(new SaveMenuItem(url2))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .show(holder.pictureImage);
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Menu entry that saves the picture at the address it holds through saveImage.
     */
    public class SaveMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String text;

        public SaveMenuItem(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardStringOnly(ChatActivityAdapter.this, text);
                }
            };
        }
    }

    /**
     * Cancels any queued refresh and bottom scroll and queues both again 50 ms later, refresh
     * first. Calls made inside that window replace each other, so a burst ends in one reload
     * followed by one scroll.
     */
    public void restartHandler() {
        Handler handler2 = this.handler;
        handler2.removeMessages(0);
        handler2.removeMessages(1);
        handler2.sendEmptyMessageDelayed(0, 50);
        handler2.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Menu entry that copies the last selected text through copySelection.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copySelection(ChatActivityAdapter.this);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }
    }

    /**
     * Holder of row_received_location, view type 5.
     */
    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Opens the map for a location row; latitude and longitude go out as decimal strings and the
     * result the map returns is ignored.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // ignore repeated taps
            if (FastClickUtil.isFastClick()) {
                return;
            }

            MapNavigation.LocationAddressHelper.openLocation(getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    /**
     * Binds a sent picture row (view type 2). When the local file exists, its size is read from
     * the file and it loads from disk; otherwise the stored width and height size the bubble and
     * the cover, or url, loads through Glide. Both paths open the gallery on tap. While sending
     * (status 1) a percentage label follows the upload through a status listener whose callbacks
     * switch to the UI thread.
     */
    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            showTimestamp(imageHolder.timeText, position);
            loadOwnAvatar(imageHolder.headImage);
            showReadState(imageHolder.ackText, imageHolder.deliveredText, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                // Only read the bounds to size the bubble
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the dimensions, so no pixel memory is allocated
                // for a large photo.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                LogUtils.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // When decoding fails BitmapFactory reports -1 for both sides, so a fixed 200 ×
                // 200 px bubble is used instead.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = scaleImageSize(imageSize);
                } else {
                    imageSize.width = 200.0F;
                    imageSize.height = 200.0F;
                }
                // 5 is Gravity.RIGHT, keeping the picture against the right edge of the sent
                // bubble.
                imageHolder.pictureLayout.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.width,
                        (int) imageSize.height);
                imageHolder.pictureImage.setLayoutParams(params);
                // The file path is turned into a content URI before loading, so the loader reads
                // the file through the app's provider.
                Uri uri = FileUriUtils.getUriForFile(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(imageHolder.pictureImage, uri,
                        ImageOptions.Companion.newBuilder().error(com.pelmevex.app277290.R.color.color_c3c3c3).radius(3)
                                .placeholder(cornerBackground).build());
                imageHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, localPath, message);
                    }
                });
                showReadState(imageHolder.ackText, imageHolder.deliveredText, message);
            } else {
                String url = contentObject.getUrl();
                String cover = contentObject.getCover();
                // An empty cover means the full url loads as the thumbnail.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize imageSize = new ImageSize();
                imageSize.width = contentObject.getWidth();
                imageSize.height = contentObject.getHeight();
                // Rewrites imageSize in place; the return value is not needed.
                scaleImageSize(imageSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.width,
                        (int) imageSize.height);
                // Glide then loads the address with the grey placeholder, the error colour, a
                // listener and CenterCrop followed by 3dp rounded corners, so the corners are cut
                // after cropping.
                imageHolder.pictureImage.setLayoutParams(params);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageHolder.pictureImage)
                        .load(Uri.parse(imageUrl)).placeholder(cornerBackground))
                        .error(com.pelmevex.app277290.R.color.color_c3c3c3))
                        .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        ChatActivityAdapter adapter = ChatActivityAdapter.this;
                        ImageViewHolder readyHolder = imageHolder;
                        // Once the picture is ready the read and delivered labels are set again;
                        // returning false lets Glide still put the drawable into the view.
                        ChatActivityAdapter.refreshReadState(adapter, readyHolder.ackText, readyHolder.deliveredText,
                                message);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide show the error colour itself.
                        return false;
                    }
                }).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F)))))
                        .into(imageHolder.pictureImage);
                imageHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            // The menu is the same for local and remote pictures: delete, quote and recall.
            imageHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getContext()).addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteMenuItem(message)).addItem(new RecallMenuItem(message))
                            .setType(2).show(imageHolder.pictureImage);
                    return true;
                }
            });
            showSendState(position, imageHolder.progressBar, imageHolder.statusImage);
            if (message.getSend_status() == 1) {
                // 0 is View.VISIBLE and 8 View.GONE; the label starts at 0% and onProgress
                // replaces it with each new percentage.
                imageHolder.percentageText.setVisibility(0);
                imageHolder.percentageText.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String reason) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(8);
                                imageHolder.percentageText.setVisibility(8);
                                imageHolder.statusImage.setVisibility(0);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.percentageText.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(8);
                                imageHolder.percentageText.setVisibility(8);
                            }
                        });
                    }
                });
            } else {
                imageHolder.percentageText.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Drops the meet tips placeholder message from the list
    public void removeMeetTips() {
        // Returns at once unless showMeetTips is set; finding the marker relies on QfMessage
        // equality as in insertMeetTips.
        if (!showMeetTips) {
            return;
        }
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        List<QfMessage> messageList = messages;
        if (messageList != null && messageList.contains(message)) {
            messages.remove(message);
        }
    }

    /**
     * Binds a keyword reply from showData, a JSON array of KeyWordReplyEntity. A null or empty
     * list leaves the nested adapter with the data it had; otherwise the adapter gets the list and
     * taps go through onKeywordClick to keywordClickListener.
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReceiveViewHolder keywordHolder = (KeywordReceiveViewHolder) holder;
        List list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(keywordHolder.timestampView, position);
        loadSenderAvatar(message, keywordHolder.userHeadView);
        showSenderName(message, keywordHolder.receiveNameView);
        if (list != null && list.size() > 0) {
            keywordHolder.keywordAdapter.setData(list);
            ChatActivityAdapter adapter = this;
            keywordHolder.keywordAdapter.setOnItemClickListener(keyword -> adapter.onKeywordClick(keyword));
        }
    }

    /**
     * Binds the local classify row (view type 34) from classify_temp: text and image, with a send
     * button that posts SendClassifyEvent on the app bus unless the tap comes too soon after the
     * last one.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        showTimestamp(classifyHolder.timestampView, position);
        try {
            JSONObject jsonObjectExt;
            if (message.containsKey("classify_temp")) {
                jsonObjectExt = message.getJsonObjectExt("classify_temp");
            } else {
                jsonObjectExt = null;
            }
            if (jsonObjectExt != null) {
                String content = jsonObjectExt.has("classify_info_content")
                        ? jsonObjectExt.getString("classify_info_content") : "";
                String image = jsonObjectExt.has("classify_info_image")
                        ? jsonObjectExt.getString("classify_info_image") : "";
                if (jsonObjectExt.has("classify_info_direct")) {
                    jsonObjectExt.getString("classify_info_direct");
                }
                classifyHolder.contentView.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(classifyHolder.contentImage, image,
                        ImageOptions.Companion.placeholder(com.pelmevex.app277290.R.mipmap.bg_classify_noimage)
                                .error(com.pelmevex.app277290.R.mipmap.bg_classify_noimage).centerCrop().build());
                // The click is set only when classify_temp parsed, so a row without it keeps the
                // listener of its previous binding.
                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the text selectable with a custom popup: copy, quote and delete, plus recall for sent
     * text. Each long press adds its helper to the shared selectableTexts list and each reset
     * empties it, so copySelection copies from the newest helper. Link actions open through
     * handleLinkAction. A new helper is built on every bind of the row.
     */
    public void setupSelectableText(QfMessage message, TextView textView, int position, boolean isSend) {
        try {
            new SelectableTextHelper.Builder(textView)
                    .setCursorColor(ContextCompat.getColor(appContext, com.pelmevex.app277290.R.color.color_ff5964))
                    .setCursorSize(12.0F)
                    .setSelectedColor(ContextCompat.getColor(appContext, com.pelmevex.app277290.R.color.label_unselected))
                    .setPopupEnabled(true).setCopyEnabled(false).setScrollEnabled(false).setClickEnabled(false)
                    .setPopupStyle(2).build().setSelectListener(new SelectableTextHelper.SelectListener() {
                @Override
                public void onShowCustomPop() {
                    // Type 2 lays the popup out for sent bubbles and 1 for received ones.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getContext())
                            .setType(isSend ? 2 : 1).addItem(new CopyMenuItem()).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message));
                    if (isSend) {
                        window.addItem(new RecallMenuItem(message));
                    }
                    window.show(textView);
                }

                @Override
                public void onDismissCustomPop() {
                    LogUtils.d("====", "onDismissCustomPop--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtils.d("====", "onClickUrl--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onLinkAction(@Nullable String text) {
                    ChatActivityAdapter.handleLinkAction(ChatActivityAdapter.this, "" + text);
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.d("====", "onSelectAllShowCustomPop--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onLongClick(@Nullable View view, SelectableTextHelper helper) {
                    LogUtils.d("====", "onLongClick--" + ChatActivityAdapter.getSelectableTexts().size());
                    // Registers the pressed helper so copySelection can read its selection.
                    ChatActivityAdapter.getSelectableTexts().add(helper);
                }

                @Override
                public void onScrolling() {
                    LogUtils.d("====", "onScrolling--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onReset() {
                    LogUtils.d("====", "onReset--" + ChatActivityAdapter.getSelectableTexts().size());
                    // A reset empties the shared list for every screen, not only this one.
                    ChatActivityAdapter.getSelectableTexts().clear();
                }

                @Override
                public void onClick(@Nullable View view, @Nullable String text) {
                    LogUtils.d("====", "onClick--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onDismiss() {
                    LogUtils.d("====", "onDismiss--" + ChatActivityAdapter.getSelectableTexts().size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received location row: the address text, a tap that opens the map at the stored latitude and
     * longitude, and quote and delete on long press.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        LocationReceivedViewHolder locationHolder = (LocationReceivedViewHolder) holder;
        showTimestamp(locationHolder.timestamp, position);
        loadSenderAvatar(message, locationHolder.userHead);
        showSenderName(message, locationHolder.receiveName);
        QfLocationMessageContent contentObject = (QfLocationMessageContent) message.getContentObject();
        String address = contentObject.getAddress();
        double lng = contentObject.getLng();
        double lat = contentObject.getLat();
        locationHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getContext()).setType(1)
                        .addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message))
                        .show(locationHolder.locationLayout);
                return true;
            }
        });
    }

    // Bubble grows 2dp per second of voice, capped at 180dp
    public final void setVoiceBubbleWidth(int duration, RelativeLayout layout) {
        // The cast needs the bubble's parent to be a RelativeLayout, since layout params come from
        // the parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        int step = DensityUtil.dp2px(appContext, 2.0F);
        // Examples: 0 to 2 seconds stay at 60dp; 3 seconds gives 66dp; 60 seconds gives 60 + 120 =
        // 180dp; anything above 60 seconds is set straight to 180dp, so 60 and 61 seconds match.
        if (duration > 2) {
            if (duration <= 60) {
                width += duration * step;
            } else {
                width = DensityUtil.dp2px(appContext, 180.0F);
            }
        }
        layoutParams.width = width;
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Sent location row: as bindReceivedLocation plus read and send state and recall in the menu.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        LocationSentViewHolder locationHolder = (LocationSentViewHolder) holder;
        showTimestamp(locationHolder.timeText, position);
        loadOwnAvatar(locationHolder.headImage);
        showReadState(locationHolder.ackText, locationHolder.deliveredText, message);
        QfLocationMessageContent contentObject = (QfLocationMessageContent) message.getContentObject();
        String address = contentObject.getAddress();
        double lng = contentObject.getLng();
        double lat = contentObject.getLat();
        locationHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getContext()).setType(2)
                        .addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message)).show(locationHolder.locationLayout);
                return true;
            }
        });
        showSendState(position, locationHolder.sendingProgress, locationHolder.statusImage);
    }

    public void setKeywordClickListener(KeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }

    /**
     * Passes through updateSendState to bindSendStatus.
     */
    public final void showSendState(int position, ProgressBar bar, ImageView view) {
        updateSendState(position, bar, view);
    }

    public void setTextActionListener(TextActionListener textActionListener) {
        this.textActionListener = textActionListener;
    }

    /**
     * Holder of row_recall, view type 40; an inner class extending BaseView.
     */
    public class TimeRecallViewHolder extends BaseView {

        public TextView timeView;
        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Binds a mixed service push from showData, a JSON array. Each entry is stamped with
     * service_message_id for click reporting. The first entry fills the top image; with one entry
     * its title shows outside the image and the list is hidden, with more the title shows inside
     * it and the rest fill the nested list. An empty array leaves the row as it was.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        ServicePushHolder viewHolder = (ServicePushHolder) holder;

        List<ServicePushMixedEntity> showData = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTime(viewHolder.timestampView, position);
        String service_message_id = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity servicePushMixedEntity : showData) {
            servicePushMixedEntity.setService_message_id(service_message_id);
        }
        if (showData.size() > 0) {
            final ServicePushMixedEntity first = showData.get(0);
            ImageDisplayer.instance.loadImage(viewHolder.topImage, first.getIcon(),
                    ImageOptions.companion.builder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .centerCrop(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click with the entry id and the message id before opening the
                    // entry's direct link.
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    JumpUtils.openUrl(getAppContext(), first.getDirect(), false);
                }
            });
            if (showData.size() == 1) {
                viewHolder.topInnerTitle.setVisibility(View.GONE);
                viewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                viewHolder.topOuterTitle.setText(first.getTitle());
                viewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        JumpUtils.openUrl(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.topOuterTitle.setVisibility(View.GONE);
                viewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                viewHolder.topInnerTitle.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of showData from index 1; with three entries the nested list
                // shows the second and third.
                viewHolder.getMixedAdapter().setData(showData.subList(1, showData.size()));
            }
        }
    }

    public void setQuoteListener(MessageQuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    /**
     * Binds a received encounter row. getString throws JSONException when age, distance or height
     * is missing, which leaves the rest unbound. Three avatars load: own, the other person's and
     * the row avatar from avatarUrl. Age and its divider hide when age is empty or "0岁". The row
     * tap opens redirect_url, or the currentUserId page with enter_type enter_jiayou.
     */
    public final void bindEncounterFrom(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterFromHolder viewHolder = (EncounterFromHolder) holder;
            String peerName = peerNickname;
            bindTime(viewHolder.timestampView, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            // The nickname falls back to peerNickname when the encounter lacks from_nickname.
            String nickname = peerName;
            // The message's from_avatar is the fallback; the encounter payload's from_avatar
            // replaces it when present.
            String targetAvatar =  message.getStringExt("from_avatar");
            String redirectUrl = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    nickname = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    targetAvatar = encounter.getString("from_avatar");
                }
                if (encounter.has("redirect_url")) {
                    redirectUrl = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            ImageLoader loader = ImageLoader.instance;
            loader.loadUri(viewHolder.myHeaderView, Uri.parse("" + myAvatar));
            loader.loadUri(viewHolder.heHeaderView, Uri.parse("" + targetAvatar));
            loader.loadUri(viewHolder.userHeadView, Uri.parse("" + avatarUrl));

            viewHolder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getCurrentUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            String finalRedirectUrl = redirectUrl;
            viewHolder.sentPicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.openUrl(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Age is compared as the formatted label, so a literal zero-age label hides it the
            // same as an empty one.
            if (("0岁".equals(age) || StringUtils.isEmpty(age))) {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            }
            // The nickname is set in bold through HTML.
            Spanned desc = Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(desc);
            viewHolder.heightView.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    /**
     * Sent-side counterpart of bindEncounterFrom. It also binds read and send status, and its
     * headline uses peerNickname rather than a nickname from the payload.
     */
    public final void bindEncounterTo(RecyclerView.ViewHolder holder, int position, QfMessage
            message) {
        // Any exception, including a missing age or height, is printed and the rest of the row
        // stays as it was.
        try {
            EncounterToHolder viewHolder = (EncounterToHolder) holder;
            bindTime(viewHolder.timestampView, position);
            bindStatusViews(viewHolder.ackView, viewHolder.deliveredView, message);
            bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusIcon);

            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirectUrl = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("redirect_url")) {
                    redirectUrl = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            // The other person's avatar comes from the message's to_avatar extension.
            String targetAvatar =  message.getStringExt("to_avatar");
            ImageLoader loader = ImageLoader.instance;
            // The row avatar and the own-side avatar both show myAvatar.
            loader.loadUri(viewHolder.userHeadView, Uri.parse("" + myAvatar));
            loader.loadUri(viewHolder.myHeaderView, Uri.parse("" + myAvatar));
            loader.loadUri(viewHolder.heHeaderView, Uri.parse("" + targetAvatar));
            viewHolder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + LoginManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            String finalRedirectUrl = redirectUrl;
            viewHolder.sentPicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.openUrl(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (("0岁".equals(age) || StringUtils.isEmpty(age))) {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            }
            Spanned desc = Html.fromHtml("你和 <b><font>" + this.peerNickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(desc);
            viewHolder.heightView.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shows at most one of the two labels. Only when read status mode is 1, the chat is one-to-one
     * and the send succeeded (status 2): a message status other than 1 shows msgReadAck and status
     * 1 shows msgDelivered. Otherwise both hide but keep their space. Null views are skipped, so
     * callers may pass null for a label the row lacks.
     */
    public final void updateStatusVisibility(TextView msgReadAck, TextView
            msgDelivered, QfMessage message) {
        if (AppSettings.getInstance().getReadStatusMode() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            if(message.getStatus() != 1) {
                if(msgDelivered != null) {
                    msgDelivered.setVisibility(View.INVISIBLE);
                }
                if(msgReadAck != null) {
                    msgReadAck.setVisibility(View.VISIBLE);
                }
            }else {
                if(msgReadAck != null) {
                    msgReadAck.setVisibility(View.INVISIBLE);
                }
                if(msgDelivered != null) {
                    msgDelivered.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (msgReadAck != null) {
                msgReadAck.setVisibility(View.INVISIBLE);
            }
            if (msgDelivered != null) {
                msgDelivered.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setClickListener(VoicePlayListener clickListener) {
        this.clickListener = clickListener;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Maps a message to a view type; checks run in a fixed order and the first match wins. Meet
     * tips come first, then text messages, then the message type: -1 recall (40), 2 picture (3
     * received, 2 sent), 3 voice (7, 6), 4 video (9, 8), 5 location (5, 4). Types 0 and 1 fall
     * through to the extension checks below, and reordering those changes the row a message with
     * several extensions gets.
     */
    @Override
    public int getItemViewType(int position) {
        // get message object
        QfMessage message = messages.get(position);
        if(message == null) {
            return -1;
        }
        try {
            String tips = message.getStringExt("meet_tips");
            // Any non-empty meet_tips extension marks the tips row, view type 41.
            if(!StringUtils.isEmpty(tips)) {
                return 41;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Direction 0 is received and anything else is sent, here and in every branch below.
        if(MessageTypeChecker.isTextMessage(message)) {
            if(message.getDirect() == 0) {
                //接收
                return 0;
            }
            return 1;
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // Type 0 with sys_msg is a red packet hint (27); without it the extension checks
                // decide.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if(message.getDirect() == 0) {
                    return 3;
                }else {
                    return 2;
                }
            case 3:
                if(message.getDirect() == 0){
                    return 7;
                }else {
                    return 6;
                }
            case 4:
                if(message.getDirect() == 0){
                    return 9;
                }else {
                    return 8;
                }
            case 5:
                if(message.getDirect() == 0){
                    return 5;
                }else {
                    return 4;
                }
            // Any other message type is drawn as a plain text row by direction.
            default:
                if(message.getDirect() == 0){
                    return 0;
                }else {
                    return 1;
                }
        }

        // Extension checks for types 0 and 1. Example: a received type 1 message carrying both
        // red_packet and card gets 25, because red_packet is tested first.
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            } else {
                return 26;
            }
        }

        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            } else {
                return 24;
            }
        }

        // sayHi must also read as non-empty text; an empty value falls through.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            if (message.getDirect() == 0) {
                return VIEW_TYPE_20;
            } else {
                return 21;
            }
        }

        // Needs a non-empty encounter object; an empty one falls through to later checks.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            if (message.getDirect() == 0) {
                return VIEW_TYPE_18;
            } else {
                return 19;
            }
        }

        if (message.containsKey("sys_msg")) {
            return 27;
        }

        // A group message without from_uid is a group hint (22).
        if (message.getChat_type() == 2
                && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Example: a received type 1 message with showType 200 and no earlier key gets 36, drawn
        // by bindImageMessage's push branch. Unknown showType values fall through.
        if (message.containsKey("showType")) {
            switch (message.getIntExt("showType")) {
                case 100:
                    return 35;
                case 101:
                    return 37;
                case 200:
                    return 36;
                case 201:
                    return 38;
                case 300:
                    return 39;
                default:
                    break;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            if (message.getDirect() == 0) {
                return 33;
            } else {
                return 32;
            }
        }

        if (message.containsKey("shareInfo")) {
            // shareType 5 selects the chat_share_user rows (30 received, 31 sent); any other or
            // missing shareType selects the chat_share rows (28, 29).
            boolean isShareInfo = Integer.valueOf(5).equals(message.getFastJsonObjectExt("shareInfo").getInteger("shareType"));
            if (isShareInfo) {
                if (message.getDirect() == 0) {
                    return 30;
                } else {
                    return 31;
                }
            } else {
                if (message.getDirect() == 0) {
                    return 28;
                } else {
                    return 29;
                }
            }
        }

        // A group_notice flag of 1 in a group chat also gives 22, but only when no earlier key
        // matched.
        if (message.getChat_type() == 2
                && message.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Everything left is a text row chosen by direction.
        if (message.getDirect() == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Sets the spinner and failure icon of a sent row from its send status: 3 shows the icon and
     * makes it open the resend dialog, 2 hides both, any other value shows the spinner. Received
     * messages are left untouched.
     */
    public final void bindSendStatus(final int position, ProgressBar sendingProgress, ImageView statusIcon) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                case 3: // 发送失败
                    sendingProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            forwardMessageIndex(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                case 2:// 发送成功
                    sendingProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                default:
                    sendingProgress.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Asks the screen, through its handler, to handle VOICE_CHANGE_COLOR_WHAT.
     */
    public final void scheduleRefresh() {
        handler2.sendEmptyMessage(VOICE_CHANGE_COLOR_WHAT);
    }

    /**
     * The first row always shows its time. A later row hides it when DateUtil.isCloseTime counts
     * its send time and the previous row's as close, so a run of quick messages shares one stamp.
     */
    public final void showTimeIfNeeded(TextView timestamp, int position) {
        long msgTime = messages.get(position).getSend_time();
        if(position == 0) {
            timestamp.setText(ChatTimeUtil.formatChatTime(new Date(msgTime)));
            timestamp.setVisibility(View.VISIBLE);
        }else {
            QfMessage preMessage = messages.get(position-1);
            // A null previous entry counts as not close, so the time shows.
            if (null != preMessage && DateUtil.isCloseTime(msgTime, preMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(ChatTimeUtil.formatChatTime(new Date(msgTime)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens a tapped red packet. It first posts what 4 to the screen's handler, before the
     * fast-click check, so even an ignored double tap sends it. Missing keys default to 0 or an
     * empty string. Sender fields come from the signed-in user for sent packets, from
     * ChatActivity.toUserUid and peer fields for received private ones, and from the from_*
     * extensions for received group ones. A uid that is not a number throws NumberFormatException,
     * which is printed, and nothing opens.
     */
    public final void saveRedPacket(QfMessage message) {
        handler2.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }
        try {
            JSONObject redPacktParams = null;
            if (message.containsKey("red_packet")){
                redPacktParams = message.getJsonObjectExt("red_packet");
            }

            if (null == redPacktParams) return;
            int pid = 0;
            if (redPacktParams.has("red_packet_id")) {
                pid = redPacktParams.getInt("red_packet_id");
            }
            String msgInfo = "";
            if (redPacktParams.has("red_packet_msg")) {
                msgInfo = redPacktParams.getString("red_packet_msg");
            }
            int status = 0;
            if (redPacktParams.has("red_packet_status")) {
                status = redPacktParams.getInt("red_packet_status");
            }
            String failure = "";
            if (redPacktParams.has("red_packet_failure_msg")) {
                failure = redPacktParams.getString("red_packet_failure_msg");
            }
            ChatRedPacketEntity redPacketEntity = new ChatRedPacketEntity();
            redPacketEntity.setEmMessageId(message.getId());
            redPacketEntity.setEid(ownAvatar);
            // Chat type 1 marks a private packet; any other chat type a group packet.
            if (message.getChat_type() == 1) {
                redPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    redPacketEntity.setUid(LoginManager.getInstance().getUid());
                    redPacketEntity.setUserName(LoginManager.getInstance().getUserName());
                    redPacketEntity.setUserAvatar(myAvatar);
                } else {
                    redPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    redPacketEntity.setUserName(peerNickname);
                    redPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                redPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    redPacketEntity.setUid(LoginManager.getInstance().getUid());
                    redPacketEntity.setUserName(LoginManager.getInstance().getUserName());
                    redPacketEntity.setUserAvatar(myAvatar);
                } else {
                    redPacketEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    redPacketEntity.setUserName(message.getStringExt("from_nickname"));
                    redPacketEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            redPacketEntity.setPid(pid);
            redPacketEntity.setStatus(status);
            redPacketEntity.setMsg(msgInfo);
            redPacketEntity.setFailureMsg(failure);
            RedPacketUtil.showRedPacket(redPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recall notice row: a fixed string resource when this side recalled, otherwise the message's
     * own content.
     */
    public final void bindRecallMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TimeRecallViewHolder viewHolder = (TimeRecallViewHolder) holder;
        bindTime(viewHolder.timeView, position);
        if (message.getDirect() == 1) {
            viewHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            String content = message.getContent();
            viewHolder.recallView.setText(content);
        }
    }

    /**
     * Menu entry that adds a big expression to the user's collection through collectExpression.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String text;

        public AddEmojiMenuItem(String text) {
            this.text = text;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardString(ChatActivityAdapter.this, text);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }
    }

    /**
     * Holder of group notice rows bound by bindGroupNotice2; RedPacketHintViewHolder extends it
     * for view type 27.
     */
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder2(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Shows the popup menu above a message view. itemType chooses the first button: 1 copies the
     * content, 2 and unknown values cancel, 3 adds a big expression or saves a picture, 4 saves
     * the video, 5 and 6 hide the button. Sent messages get recall; every message gets delete by
     * position. The popup spans the root width.
     */
    public final void showMessageMenu(View view, String text, int itemType, int position) {
        closeMenu();
        final QfMessage message = messages.get(position);
        View inflate = LayoutInflater.from(appContext).inflate(
                R.layout.chat_popwindow_choose, null);
        TextView copyView = (TextView) inflate.findViewById(R.id.tv_copy);
        View deleteView = (TextView) inflate.findViewById(R.id.tv_delete);
        View forwardView = (TextView) inflate.findViewById(R.id.tv_add_smile);
        inflate.findViewById(R.id.add_smile_divier);
        forwardView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });

        View divierView = inflate.findViewById(R.id.divier);
        // Focusable, so a back press or an outside tap closes it.
        final PopupWindow popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // A transparent background; PopupWindow needs a background set for outside touches to
        // dismiss it on older Android releases.
        popup.setBackgroundDrawable(new ColorDrawable(0));

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        switch (itemType) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    // "" + content copies the text null when content is null.
                                    getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
                                    Toast.makeText(copyView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popup.dismiss();
                    }
                });
                break;

            case 2:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        popup.dismiss();
                    }
                });
                break;


            case 3: {
                if (text.contains("bigface")) {
                    copyView.setVisibility(View.VISIBLE);
                    divierView.setVisibility(View.VISIBLE);
                    copyView.setText("添加到表情");
                    copyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            forwardString(ChatActivityAdapter.this, text);
                            popup.dismiss();
                        }
                    });
                } else {
                    copyView.setVisibility(View.VISIBLE);
                    divierView.setVisibility(View.VISIBLE);
                    copyView.setText("保存");
                    copyView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            forwardStringOnly(ChatActivityAdapter.this, text);
                            popup.dismiss();
                        }
                    });
                }
                break;
            }

            case 4:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popup.dismiss();
                        String remoteUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();

                        // The file name comes from the current time in milliseconds.
                        String outDir = "qf_im_video_" + System.currentTimeMillis();
                        forwardStrings(ChatActivityAdapter.this, remoteUrl, outDir);
                    }
                });
                break;
            case 5:
            case 6:
                copyView.setVisibility(View.GONE);
                divierView.setVisibility(View.GONE);
                break;
            default:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        popup.dismiss();
                    }
                });
                break;
        }

        // 撤回 操作
        View idDivierRecall = inflate.findViewById(R.id.divier_recall);
        TextView tvRecall = (TextView) inflate.findViewById(R.id.tv_recall);
        // Only sent messages get the recall entry and its divider.
        if (message.getDirect() == 1) {
            idDivierRecall.setVisibility(View.VISIBLE);
            tvRecall.setVisibility(View.VISIBLE);
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 uses recallChatMessage here, where RecallMenuItem uses
                    // recallPrivateMessage.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        MessageManager.INSTANCE.recallChatMessage(message);
                    } else {
                        MessageManager.INSTANCE.recallGroupMessage(message);
                    }
                    popup.dismiss();
                }
            });
        } else {
            idDivierRecall.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        }

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (message != null) {
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        UserSession.INSTANCE.deleteMessage(message);
                    }
                    //刷新adapter
                    handler.sendEmptyMessage(0);
                    // The target is taken before the queued refresh has reloaded the list.
                    int size = getItemCount() - 1;
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = size;
                    handler.sendMessage(msg);
                    popup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 显示window
        inflate.measure(View.MeasureSpec.makeMeasureSpec(view.getRootView().getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The layout is measured at the root view's exact width with free height, so
        // getMeasuredHeight is the height the popup will take, and the popup sits just above the
        // anchor. Example: an anchor at y 800 with a 120 px popup places it at y 680.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - inflate.getMeasuredHeight());
    }


    /**
     * Binds a group notice row, including red packet hints. The sys_msg extension, when present,
     * supplies type and text: type 0 clears the side icon, type 1 adds the red packet icon with 14
     * px padding, other types keep the icon the row already had. Smileys are applied first, then
     * each redirct entry turns its name into a link. Any exception is swallowed without a trace.
     */
    public final void bindGroupNotice2(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final GroupNoticeViewHolder2 groupNoticeViewHolder = (GroupNoticeViewHolder2) holder;
            bindTime(groupNoticeViewHolder.timeView, position);

            JSONObject jsonObjectExt;
            int type = 0;
            String content = message.getContent();
            try {
                if (message.containsKey("sys_msg")) {
                    jsonObjectExt = message.getJsonObjectExt("sys_msg");
                    // A sys_msg without type or text throws here; the caught exception keeps
                    // whatever type and content were set before it.
                    type = jsonObjectExt.getInt("type");
                    content = jsonObjectExt.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (type == 0) {
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }
            // Links are added to this same builder, so it must exist before the redirct loop.
            SpannableStringBuilder finalContent2 = SmileUtils.getSmiledText(appContext, content, groupNoticeViewHolder.groupNoticeText, R.color.color_15bfff);
            JSONArray jsonArrayExt = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonArrayExt = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonArrayExt != null) {
                JSONArray finalExt = jsonArrayExt;
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(finalExt.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity e : chatAdminDirectEntities) {
                    StringUtil.setLinkSpan(appContext, groupNoticeViewHolder.groupNoticeText, finalContent2, e.getRedirect_name(), e.getRedirct_url(), R.color.color_15bfff);
                }
            }

            groupNoticeViewHolder.groupNoticeText.setText(finalContent2);

        } catch (Exception e) {
        }
    }


    /**
     * Sorts in place, oldest first by send_time. Collections.sort is stable, so messages with
     * equal times keep their earlier order.
     */
    public void sortMessagesByTime(List<QfMessage> conversationList) {
        Collections.sort(conversationList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage conversationBean, QfMessage t1) {
                if (conversationBean.getSend_time() > t1.getSend_time()) {
                    return 1;
                } else if (conversationBean.getSend_time() == t1.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Asks the server whether the expression is already collected and shows the menu only when
     * that answer arrives. Status 0 adds the add-to-expressions entry; other statuses leave it
     * out. A failed call or another response code shows no menu.
     */
    public final void showLongClickMenu(final View view, final String text, QfMessage message) {

        Call<BaseEntity<ExpressionCollectionState>> collecting = RetrofitClient.getInstance().create(ExpressionApi.class).getCollectionState(text);
        collecting.enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable e, int onFailCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> response, int code) {

            }

            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> response) {
                List<ChatLongClickPopupWindow.MenuItem> menuItems = new ArrayList<>();
                if (response.getData() != null) {
                    if (response.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getAppContext())
                                .setDirection(1)
                                .addItem(new ChatActivityAdapter.AddEmojiMenuItem(text))
                                .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveMenuItem(text))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(view);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getAppContext())
                                .setDirection(1)
                                .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveMenuItem(text))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(view);
                    }
                }
            }
        });

    }

    /**
     * Binds a received red packet from the red_packet extension. Status 2, 3 and 4 show their
     * labels with the faded _40 tint; status 1 and any unknown value show the open label with the
     * full tint. A tap opens the packet through saveRedPacket; long press offers delete only.
     */
    public final void bindRedPacketReceived(
            RecyclerView.ViewHolder holder, final int position, final QfMessage message
    ) {
        try {
            final ReceivedRedPacketViewHolder viewHolder = (ReceivedRedPacketViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.headImage);
            bindMessageText(message, viewHolder.receiveName);
            com.alibaba.fastjson.JSONObject jsonObjectExt = message.getFastJsonObjectExt("red_packet");
            String red_packet_msg = jsonObjectExt.getString("red_packet_msg");
            int red_packet_status = 0;
            // A missing status stays 0, which the switch treats like 1.
            if (jsonObjectExt.containsKey("red_packet_status")) {
                red_packet_status = jsonObjectExt.getIntValue("red_packet_status");
            }
            viewHolder.msgText.setText(red_packet_msg);

            switch (red_packet_status) {
                case 1:
                default:
                    viewHolder.statusText.setText("查看红包");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2://已领取

                    viewHolder.statusText.setText("已领取");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:// 已领完

                    viewHolder.statusText.setText("红包已领完");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:

                    viewHolder.statusText.setText("红包已失效");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
            }


            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    forwardMessageUpdate(ChatActivityAdapter.this, message);
                }
            });
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getAppContext())
                            .setDirection(1)
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 重新发送消息发送弹窗
     */
    public final void showResendDialog(final QfMessage message, final int position) {
        // Reuses one dialog; the button listeners are set again on each call, so they act on the
        // latest message and position.
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？",
                "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                // 重发送消息
                forwardMessageAt(ChatActivityAdapter.this, message, position);
            }
        });

        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });

    }


    /**
     * Sent counterpart of bindRedPacketReceived with recall in the menu, parsing through org.json.
     * Any exception from the outer block is dropped without a trace, leaving the row partly bound.
     */
    public final void bindRedPacketSent(
            RecyclerView.ViewHolder holder, final int position, final QfMessage message
    ) {
        try {
            String cmdContent = "";
            final SentRedPacketViewHolder viewHolder = (SentRedPacketViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindOwnAvatar(viewHolder.headImage);
            bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusImage);

            int red_packet_status = 0;
            try {
                JSONObject jsonObjectExt = null;
                if (message.containsKey("red_packet")) {
                    jsonObjectExt = message.getJsonObjectExt("red_packet");
                }
                if (jsonObjectExt.has("red_packet_msg")) {
                    cmdContent = jsonObjectExt.getString("red_packet_msg");
                }
                if (jsonObjectExt.has("red_packet_status")) {
                    red_packet_status = jsonObjectExt.getInt("red_packet_status");
                }
                LogUtils.debug("绑定红包状态 -->" + jsonObjectExt.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.msgText.setText(cmdContent);

            switch (red_packet_status) {
                case 1:
                default:
                    viewHolder.statusText.setText("查看红包");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2://已领取

                    viewHolder.statusText.setText("已领取");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:// 已领完

                    viewHolder.statusText.setText("红包已领完");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    viewHolder.statusText.setText("红包已失效");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
            }

            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    forwardMessageUpdate(ChatActivityAdapter.this, message);
                }
            });
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ChatLongClickPopupWindow.create(ChatActivityAdapter.this.getAppContext())
                            .setDirection(2)
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .addItem(new ChatActivityAdapter.RecallMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 显示被引用的消息，并处理其点击
     */
    public final void bindBubbleClick(ViewGroup referenceLayout, QfMessage message) {
        // The quoted message is stored as a JSON string; its summary follows the sender's nickname
        // and a full-width colon.
        if (message.containsKey("reference_message")) {
            QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            referenceLayout.setVisibility(View.VISIBLE);
            TextView textView = referenceLayout.findViewById(R.id.tv_reference);
            String name = reference.getStringExt("from_nickname");
            String text = name + "：" + MessageContentUtils.getSummary(reference);
            textView.setText(SmileUtils.getSmiledText(appContext, text, textView, R.color.color_15bfff));

            referenceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tap action follows the quoted message's type: 3 voice, 2 picture, 5
                    // location, 4 video, 1 text and shares; other types do nothing.
                    switch (reference.getType()) {
                        case 3:
                            // cachedEntries is keyed by message id and holds every bound voice.
                            // When the quoted voice is the one playing, the tap stops it through
                            // its bubble's listener, which also stops the player of an earlier
                            // binding.
                            if (cachedEntries.containsKey(reference.getId())
                                    && getPlayingMessageId() != null && getPlayingMessageId().equals(reference.getId())) {
                                // 点击关闭
                                cachedEntries.get(reference.getId()).onClick(v);
                            } else {
                                // 下载播放
                                VoiceDownloader.INSTANCE.download(reference, new VoiceDownloadCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        // Audio focus is requested for the top activity before
                                        // playback starts.
                                        AudioFocusHelper.INSTANCE.requestFocus(ActivityUtils.getTopActivity());
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            // MediaPlayer must go through setDataSource, then
                                            // prepare, then start, in this order. prepare() is
                                            // synchronous and blocks the calling thread until the
                                            // file is ready. A failure in these calls releases the
                                            // player and is only printed.
                                            mediaPlayer.setDataSource(path);
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (Exception e) {
                                            mediaPlayer.release();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String failMsg) {

                                    }

                                });
                            }
                            break;
                        case 2:
                            QfImageMessageContent imageContent = (QfImageMessageContent) reference.getContentObject();
                            String url = imageContent.getUrl();
                            List<PhotoPreviewEntity> list = new ArrayList<>();
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            list.add(photoPreviewEntity);
                            // A quoted picture opens alone, at page 0, not in the conversation
                            // gallery.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 5:
                            QfLocationMessageContent contentObject = (QfLocationMessageContent) reference.getContentObject();
                            String s = contentObject.getAddress();
                            double lng = contentObject.getLng();
                            double lat = contentObject.getLat();
                            MapHelper.Companion.showLocation(getAppContext(), lat + "", lng + "", s, true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData resultData) {

                                }
                            });
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) reference.getContentObject();
                            // A quoted video opens in VideoPlayActivity with its remote url and
                            // cover, as a received video does.
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 1:
                            // Type 1 quotes: a classify card jumps to its direct link, a share
                            // jumps by share type, and plain text opens in DisplayTextDialog.
                            // JSONException here is rethrown as RuntimeException.
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject jsonObjectExt = reference.getJsonObjectExt("classify_info");
                                    if (jsonObjectExt != null) {
                                        try {
                                            String classifyInfo_content = "";
                                            if (jsonObjectExt.has("classify_info_content")) {
                                                classifyInfo_content = jsonObjectExt.getString("classify_info_content");
                                            }
                                            String classifyInfo_imageUrl = "";
                                            if (jsonObjectExt.has("classify_info_image")) {
                                                classifyInfo_imageUrl = jsonObjectExt.getString("classify_info_image");
                                            }
                                            String classifyInfo_direct_url = "";
                                            if (jsonObjectExt.has("classify_info_direct")) {
                                                classifyInfo_direct_url = jsonObjectExt.getString("classify_info_direct");
                                            }
                                            JumpUtils.jump(getAppContext(), classifyInfo_direct_url, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                boolean isApp = false;
                                //分享类型
                                com.alibaba.fastjson.JSONObject fastJson = reference.getFastJsonObjectExt("shareInfo");
                                // Type 5 jumps straight to shareDirect; a missing shareType is
                                // any other share.
                                if (Integer.valueOf(5).equals(fastJson.getInteger("shareType"))) {
                                    isApp = true;
                                }
                                if (isApp) {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject jsonObjectExt = reference.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (jsonObjectExt.has("shareDirect")) {
                                                shareDirect = jsonObjectExt.getString("shareDirect");
                                            }
                                            JumpUtils.jump(getAppContext(), shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject jsonObjectExt = reference.getJsonObjectExt("shareInfo");
                                        if (jsonObjectExt != null) {
                                            try {
                                                String shareTitle = "";
                                                if (jsonObjectExt.has("shareTitle")) {
                                                    shareTitle = jsonObjectExt.getString("shareTitle");
                                                }

                                                String shareContent = "";
                                                if (jsonObjectExt.has("shareContent")) {
                                                    shareContent = jsonObjectExt.getString("shareContent");
                                                }
                                                String shareImageURL = "";
                                                if (jsonObjectExt.has("shareImageURL")) {
                                                    shareImageURL = jsonObjectExt.getString("shareImageURL");
                                                }
                                                String shareDirect = "";
                                                if (jsonObjectExt.has("shareDirect")) {
                                                    shareDirect = jsonObjectExt.getString("shareDirect");
                                                }
                                                String shareURL = "";
                                                if (jsonObjectExt.has("shareURL")) {
                                                    shareURL = jsonObjectExt.getString("shareURL");
                                                }
                                                if (TextUtils.isEmpty(shareContent)) {
                                                    shareContent = shareTitle;
                                                }
                                                // An empty shareDirect falls back to shareURL.
                                                if (TextUtils.isEmpty(shareDirect)) {
                                                    shareDirect = shareURL;
                                                }
                                                JumpUtils.jump(getAppContext(), shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setText(reference.getContent());
                                displayTextDialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            referenceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the expression at url to the user's collection; only success is reported, by toast.
     */
    public final void collectExpression(String url) {
        RetrofitClient.getInstance().create(ExpressionApi.class).collectExpression(url).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable cause, int mode) {
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int errorCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Loads the signed-in user's avatar into the view and makes a tap open that user's home page.
     */
    public final void bindAvatar(ImageView iv) {
        // Concatenating with "" turns a null own avatar into the string "null", so Uri.parse always
        // receives a non-null string.
        ImageLoader.INSTANCE.loadAvatar(iv, Uri.parse("" + myAvatar));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转个人主页
                Intent go = new Intent(getAppContext(), PersonHomeActivity.class);
                go.putExtra("uid", "" + LoginManager.getInstance().getUid());
                getAppContext().startActivity(go);
            }
        });
    }

    /**
     * Saves a picture through ImageSaveUtils and reports either outcome with a long toast; an
     * error shows the text ImageSaveUtils gives.
     */
    public final void saveImage(String url) {
        ImageSaveUtils.save(url, new ImageSaveUtils.SaveCallback() {
            @Override
            public void onError(String msg) {
                Toast.makeText(getAppContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Binds by holder class, not view type. The first instanceof that matches wins, so each
     * subclass branch sits before its base, as SentVoiceViewHolder precedes VoiceSentViewHolder.
     * RedPacketHintViewHolder matches the GroupNoticeViewHolder2 branch. Most received rows call
     * markAsRead right after binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsHolder = (TipsViewHolder) holder;
            // A fixed notice in two font colours, set on every bind of the tips row.
            Spanned spanned = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            tipsHolder.tipsView.setText(spanned);
        }
        // 收到的消息绑定后标记为已读
        if (holder instanceof SentTextViewHolder) {
            // An else-if chain: at most one binder runs, and the tips holder matches none of these
            // branches.
            bindSentText(holder, position, message);
        } else if (holder instanceof ReceivedTextViewHolder) {
            bindReceivedText(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof LocationReceivedViewHolder) {
            bindReceivedLocation(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof TimeRecallViewHolder) {
            bindRecall(holder, position, message);
        } else if (holder instanceof ReceivedRedPacketViewHolder) {
            bindReceivedRedPacket(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentRedPacketViewHolder) {
            bindSentRedPacket(holder, position, message);
        } else if (holder instanceof ReceivedFileViewHolder) {
            bindReceivedFile(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentFileViewHolder) {
            bindSentFile(holder, position, message);
        } else if (holder instanceof ReceivedShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof SystemNoticeViewHolder) {
            bindSystemNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder2) {
            bindGroupNotice2(holder, position, message);
        } else if (holder instanceof ReceivedCardViewHolder) {
            bindReceivedCard(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentCardViewHolder) {
            bindSentCard(holder, position, message);
        } else if (holder instanceof ReceivedSayHiViewHolder) {
            bindReceivedSayHi(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentSayHiViewHolder) {
            bindSentSayHi(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindReceivedGift(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof InviteViewHolder) {
            bindInvite(holder, position, message);
        } else if (holder instanceof ClassifyReceivedViewHolder) {
            bindReceivedClassify(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof EventViewHolder) {
            bindEvent(holder, position, message);
        } else if (holder instanceof ScheduleViewHolder) {
            bindSchedule(holder, position, message);
        } else if (holder instanceof SystemTipViewHolder) {
            bindSystemTip(holder, position, message);
        // The rows below are the holders onCreateViewHolder makes that the names above miss.
        } else if (holder instanceof ReceivedReferenceViewHolder) {
            bindServiceText(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof PlaceholderTextViewHolder) {
            bindPlaceholderText(holder, position, message);
        } else if (holder instanceof ImageViewHolder) {
            bindSentImage(holder, position, message);
        } else if (holder instanceof LocationSentViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof VoiceSentViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof SentImageViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceiveImageViewHolder) {
            bindReceivedVideo(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof ReceiveFileViewHolder) {
            bindReceivedFile(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentTextAckViewHolder) {
            bindSentCallText(holder, position, message);
        } else if (holder instanceof ReceivedTextSimpleViewHolder) {
            bindReceivedCallText(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof EncounterFromHolder) {
            bindEncounterFrom(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof EncounterToHolder) {
            bindEncounterTo(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof ReceivedRowPicViewHolder) {
            bindReceivedChatShareUser(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentRowPicViewHolder) {
            bindSentChatShareUser(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ServiceTemplateViewHolder) {
            bindServiceTemplate(holder, position, message);
        } else if (holder instanceof ServicePushHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeywordReceiveViewHolder) {
            bindKeywordReply(holder, position, message);
        }
    }

    /**
     * Holder of row_meet_tips, view type 41.
     */
    public static class TipsViewHolder extends BaseView {
        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Holder of row_sent_voice_call, view type 12, bound by bindSentCallText.
     */
    public static class SentTextAckViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public ImageView headImage;

        public TextView chatContent;

        public ImageView msgStatus;

        public TextView ackText;


        public SentTextAckViewHolder(View itemView) {
            super(itemView);

            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            chatContent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            msgStatus = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }

    }

    /**
     * Holder of row_received_video_call, view type 15, bound by bindReceivedText.
     */
    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public ImageView headImage;

        public TextView chatContent;


        public ReceivedTextViewHolder(View itemView) {
            super(itemView);

            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            chatContent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }

    }




    /**
     * Holder of row_sent_video_call, view type 14, bound by bindSentText.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;

        public ImageView headImage;

        public TextView chatContent;

        public ImageView msgStatus;

        public TextView ackText;


        public SentTextViewHolder(View itemView) {
            super(itemView);

            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            chatContent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            msgStatus = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }

    }

    /**
     * Inflates one layout per view type and wraps it in the holder its binder casts to. Types 0
     * and 35 share the received text layout and 3 and 36 the received picture layout. A type
     * without a case returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 0:
            case 35:
                holder = new ReceivedReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;
            case 1:
                holder = new PlaceholderTextViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
                break;
            // TYPE_SENT_PICTURE is 2; ImageViewHolder reads row_sent_picture through
            // PictureViewHolder's fields.
            case TYPE_SENT_PICTURE:
                holder = new ImageViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
                break;
            case 3:
            case 36:
                holder = new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
                break;
            case 4:
                holder = new LocationSentViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
                break;
            case 5:
                holder = new LocationReceivedViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
                break;
            case 6:
                holder = new VoiceSentViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
                break;
            case 7:
                holder = new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
                break;
            case 8:
                holder = new SentImageViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
                break;
            case 9:
                holder = new ReceiveImageViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
                break;
            case 10:
                holder = new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
                break;
            case 11:
                holder = new ReceiveFileViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
                break;
            case 12:
                holder = new SentTextAckViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
                break;
            case 13:
                holder = new ReceivedTextSimpleViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
                break;
            case 14:
                holder = new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
                break;
            case 15:
                holder = new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
                break;
            case 18:
                holder = new EncounterFromHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
                break;
            case 19:
                holder = new EncounterToHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
                break;
            case 20:
                holder = new ReceivedSayHiViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
                break;
            case 21:
                holder = new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
                break;
            case 22:
                holder = new GroupNoticeViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
                break;
            case 23:
                holder = new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
                break;
            case 24:
                holder = new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
                break;
            case 25:
                holder = new ReceivedRedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
                break;
            case TYPE_SENT_PACKET:
                holder = new SentRedPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
                break;
            // Red packet hints use RedPacketHintViewHolder, so onBindViewHolder sends them to
            // bindGroupNotice2.
            case 27:
                holder = new RedPacketHintViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
                break;
            case 28:
                holder = new ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
                break;
            case 29:
                holder = new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
                break;
            case 30:
                holder = new ReceivedRowPicViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
                break;
            case 31:
                holder = new SentRowPicViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
                break;
            case 32:
                holder = new SentClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
                break;
            case 33:
                holder = new ClassifyReceivedViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
                break;

            case 34:
                holder = new ClassifyViewHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
                break;
            case 37:
                holder = new ServiceTemplateViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
                break;
            case 38:
                holder = new ServicePushHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
                break;
            case 39:
                holder = new KeywordReceiveViewHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
                break;
            case 40:
                holder = new TimeRecallViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
                break;
            case 41:
                holder = new TipsViewHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Binds a received link share from shareInfo. An empty shareContent shows a fixed prompt; an
     * empty image loads the launcher icon. A tap opens shareDirect, or shareURL when shareDirect
     * is empty. The long press is set even when shareInfo is missing or fails to parse.
     */
    public final void bindReceivedChatShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivedShareViewHolder viewHolder = (ReceivedShareViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.headImage);
            bindMessageText(message, viewHolder.receiveName);


            JSONObject jsonObject = null;
            try {
                String shareTitle;
                String shareContent;
                String shareImageURL;
                String shareDirect;
                String shareURL;

                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    } else {
                        shareTitle = "";
                    }
                    if (jsonObject.has("shareContent")) {
                        shareContent = jsonObject.getString("shareContent");
                    } else {
                        shareContent = "";
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    } else {
                        shareImageURL = "";
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    } else {
                        shareDirect = "";
                    }
                    if (jsonObject.has("shareURL")) {
                        shareURL = jsonObject.getString("shareURL");
                    } else {
                        shareURL = "";
                    }

                    String contentText = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    viewHolder.shareTitle.setText(shareTitle);
                    viewHolder.shareContent.setText(contentText);

                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.shareImage, shareImageURL, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.shareImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }

                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMode(1).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sent counterpart of bindReceivedChatShare, with read and send state, recall in the menu and
     * a tap on the own avatar.
     */
    public final void bindSentChatShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentShareViewHolder viewHolder = (SentShareViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindAvatar(viewHolder.headImage);
            bindStatusViews(viewHolder.ackText, viewHolder.deliveredText, message);
            bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusImage);


            JSONObject jsonObject = null;
            try {
                String shareTitle;
                String shareContent;
                String shareImageURL;
                String shareDirect;
                String shareURL;

                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    } else {
                        shareTitle = "";
                    }
                    if (jsonObject.has("shareContent")) {
                        shareContent = jsonObject.getString("shareContent");
                    } else {
                        shareContent = "";
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    } else {
                        shareImageURL = "";
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    } else {
                        shareDirect = "";
                    }
                    if (jsonObject.has("shareURL")) {
                        shareURL = jsonObject.getString("shareURL");
                    } else {
                        shareURL = "";
                    }

                    String contentText = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    viewHolder.shareTitle.setText(shareTitle);
                    viewHolder.shareContent.setText(contentText);

                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.shareImage, shareImageURL, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.shareImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", LoginManager.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {


                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMode(2).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received card share (view type 30) from shareInfo. is_user defaults to 1, shown with
     * the personal card label; any other value shows the company label. Unlike link shares, the
     * tap opens shareDirect with no fallback.
     */
    public final void bindReceivedChatShareUser(@NonNull final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivedRowPicViewHolder viewHolder = (ReceivedRowPicViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.headImage);
            bindMessageText(message, viewHolder.receiveName);


            JSONObject jsonObject = null;
            try {
                String shareTitle;
                String shareImageURL;
                int is_user;
                String shareDirect;

                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    } else {
                        shareTitle = "";
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    } else {
                        shareImageURL = "";
                    }
                    if (jsonObject.has("is_user")) {
                        is_user = jsonObject.getInt("is_user");
                    } else {
                        is_user = 1;
                    }
                    if (is_user == 1) {
                        viewHolder.msgText.setText("个人名片");
                    } else {
                        viewHolder.msgText.setText("企业名片");
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    } else {
                        shareDirect = "";
                    }

                    viewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.avatarImage, shareImageURL, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }

                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(getAppContext(), shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMode(1).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent counterpart of bindReceivedChatShareUser with send state and recall in the menu.
     */
    public final void bindSentChatShareUser(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentRowPicViewHolder viewHolder = (SentRowPicViewHolder) holder;
            bindTime(viewHolder.timestamp, position);
            bindAvatar(viewHolder.headImage);
            bindImageLoading(position, viewHolder.sendingProgress, viewHolder.statusImage);


            JSONObject jsonObject = null;
            try {
                String shareTitle;
                String shareImageURL;
                int is_user;
                String shareDirect;

                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    } else {
                        shareTitle = "";
                    }
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    } else {
                        shareImageURL = "";
                    }
                    if (jsonObject.has("is_user")) {
                        is_user = jsonObject.getInt("is_user");
                    } else {
                        is_user = 1;
                    }
                    if (is_user == 1) {
                        viewHolder.msgText.setText("个人名片");
                    } else {
                        viewHolder.msgText.setText("企业名片");
                    }
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    } else {
                        shareDirect = "";
                    }

                    viewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.avatarImage, shareImageURL, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(getAppContext(), shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMode(2).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a sent text row (view type 1). Content equal to the chat_file, chat_map, chat_picture,
     * chat_voice or chat_video string is swapped for replace_chat_error; limited messages show
     * limitedStr or a default; anything else gets smileys and links. The text is then made
     * selectable with recall. A content object that is not text throws and is printed.
     */
    public final void bindPlaceholderText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            final PlaceholderTextViewHolder phHolder = (PlaceholderTextViewHolder) holder;
            final SpannableStringBuilder span;
            bindTime(phHolder.timeText, position);
            bindOwnAvatar(phHolder.headImage);
            bindStatusViews(phHolder.ackText, phHolder.deliveredText, message);
            bindImageLoading(position, phHolder.sendingProgress, phHolder.failImage);
            bindBubbleClick(phHolder.referenceLayout, message);
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // matches tests the whole content against the resource read as a regular expression,
            // while replace swaps the literal text.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                String a =content.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                String a =content.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String a =content.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String a =content.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                String a =content.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, a);
            } else {
                // Limited messages show their limitedStr extension, or a fixed fallback when it is
                // empty.
                if(MessageLimitChecker.isLimited(message)){
                    String limitedStr=message.getStringExt("limitedStr");
                    if(TextUtils.isEmpty(limitedStr)){
                        limitedStr="暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, limitedStr);
                }else {
                    span = SmileUtils.getSmiledText(appContext, content, phHolder.contentText, R.color.color_b0edff);
                }
            }
            phHolder.contentText.setText(span, TextView.BufferType.SPANNABLE);
            bindTextLongClick(message, phHolder.contentText, position,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds a received text row: view type 0 reads the text content, view type 35 the content of a
     * pushed text in showData. Limited messages show limitedStr. Each redirct entry turns its name
     * into a link. The quote bubble is bound last.
     */
    public final void bindServiceText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder textHolder = (ReceivedReferenceViewHolder) holder;
            SpannableStringBuilder span=new SpannableStringBuilder();
            bindTime(textHolder.timestamp, position);
            bindAvatar(message, textHolder.headImage);
            bindMessageText(message, textHolder.receiveName);
            String messageText = "";
            if (getItemViewType(position) == 0) {
                // A content object of another class leaves the text empty.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                String showData = message.getStringExt("showData");
                ServicePushTextEntity textEntity = JSON.parseObject(showData, ServicePushTextEntity.class);
                messageText = textEntity.getContent();
            }
            if(MessageLimitChecker.isLimited(message)){
                String limitedStr=message.getStringExt("limitedStr");
                if(TextUtils.isEmpty(limitedStr)){
                    limitedStr="暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);
            }else {
                span = SmileUtils.getSmiledText(appContext, messageText, textHolder.contentText, R.color.color_15bfff);
            }
            JSONArray array = null;
            try {
                array = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (array != null) {
                    List<ChatAdminDirectEntity> directEntity = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity t : directEntity) {
                        StringUtil.addClickableLink(appContext, textHolder.contentText, span, t.getRedirect_name(), t.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            textHolder.contentText.setText(span, TextView.BufferType.SPANNABLE);
            bindTextLongClick(message, textHolder.contentText, position, false);
            bindBubbleClick(textHolder.referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a service template push from showData: title, date, an optional settings list,
     * optional content and an optional detail link. Content sits flush when the list is hidden and
     * template_content_margin_top below it otherwise. With a url, a tap anywhere on the row opens
     * it.
     */
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ServiceTemplateViewHolder templateHolder = (ServiceTemplateViewHolder) holder;
        bindTime(templateHolder.timestampView, position);
        String showData = message.getStringExt("showData");
        final ServicePushTemplateEntity pushEntity = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        templateHolder.titleView.setText(pushEntity.getTitle());
        templateHolder.dateView.setText(pushEntity.getDate());
        if (pushEntity
                .getSetting() != null && pushEntity.getSetting().size() > 0) {
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(pushEntity.getSetting());
        } else {
            templateHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pushEntity.getContent())) {
            templateHolder.contentView.setVisibility(View.VISIBLE);
            templateHolder.contentView.setText(pushEntity.getContent());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) templateHolder.contentView.getLayoutParams();
            if (templateHolder.recyclerView.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = DensityUtil.dip2px(appContext, ResUtils.getDimension(R.dimen.template_content_margin_top));
            }
        } else {
            templateHolder.contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pushEntity.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(getAppContext(), pushEntity.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);

        }
    }

    /**
     * Shows or hides the time stamp above a row; see showTimeIfNeeded.
     */
    public final void bindTime(TextView timestampView, int position) {
        showTimeIfNeeded(timestampView, position);
    }

    /**
     * Loads a received message's sender avatar: in one-to-one chats with a known peer avatar that
     * avatar, otherwise the message's from_avatar. Example: a group message shows from_avatar even
     * when avatarUrl is set. A tap opens the sender's page or, with a selected position, a service
     * page; in chats that are not one-to-one a long press reports uid and nickname to
     * textActionListener.
     */
    public final void bindAvatar(QfMessage message, ImageView receiveHeadView) {
        // This local shadows the field; this.avatarUrl below is the peer avatar.
        String avatarUrl = message.getStringExt("from_avatar");
        if (TextUtils.isEmpty(this.avatarUrl) || message.getChat_type() != 1) {
            ImageLoader.INSTANCE.loadAvatar(receiveHeadView, Uri.parse("" + avatarUrl));
        } else {
            ImageLoader.INSTANCE.loadAvatar(receiveHeadView, Uri.parse("" + this.avatarUrl));
        }
        receiveHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            }
        });
        receiveHeadView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1) {
                    String nickname = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (getTextActionListener(ChatActivityAdapter.this) != null) {
                        getTextActionListener(ChatActivityAdapter.this).onTextAction(fromUid, nickname);
                    }

                }

                // The long press is consumed in every chat type, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Binds a received video row: length and size labels when positive, the cover, a tap that
     * opens VideoPlayActivity with url, cover and size, and save, quote and delete on long press.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceiveImageViewHolder eh = ((ReceiveImageViewHolder) holder);
        bindTime(eh.timestampView, position);
        bindAvatar(message, eh.userHeadView);
        bindMessageText(message, eh.receiveNameView);
        eh.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext()).setType(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).showAt(eh.contentImage);
                return true;
            }
        });
        QfVideoMessageContent contentObject = (QfVideoMessageContent) message.getContentObject();
        contentObject.getLocal_path();
        contentObject.getLocal_cover();
        final String url = contentObject.getUrl();
        final String cover = contentObject.getCover();
        float time = contentObject.getLength();
        long size = contentObject.getSize();
        // Length is formatted by DateUtil.formatDuration and size by FileSizeUtil.formatSize; zero
        // values leave the labels as they were.
        if (time > 0) {
            String duration = DateUtil.formatDuration((int) time);
            eh.lengthView.setText("" + duration);
        }
        if (size > 0) {
            String videoSize = FileSizeUtil.formatSize(size);
            eh.sizeView.setText(videoSize);
        }
        // Only the cover image shows; the content image is hidden.
        eh.contentImage.setVisibility(View.GONE);
        eh.coverImage.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cover);
        QfImageLoader.INSTANCE.loadImage(eh.coverImage, uri, ImageOptions.BUILDER.placeholderDrawable(cornerBackground).errorDrawable(cornerBackground).roundCorner(3).build());
        eh.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl = url;
                String coverUrl = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", contentObject.getWidth());
                intent.putExtra("height", contentObject.getHeight());
                intent.putExtra("no_loop", false);
                // forwardMessage has an empty body; the player starts right after it.
                forwardMessage(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);

            }
        });

    }

    /**
     * Binds a sent video row. A local cover loads as a file URI, otherwise the remote cover. A tap
     * plays the local file and cover when present, else the remote ones. While sending (status 1)
     * a percentage label follows the upload as in bindSentImage.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        final SentImageViewHolder eh = ((SentImageViewHolder) holder);
        bindTime(eh.timeView, position);
        bindOwnAvatar(eh.headImage);
        bindStatusViews(eh.ackView, eh.deliveredView, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        final float time = content.getLength();
        final long size = content.getSize();
        eh.contentImage.setVisibility(View.GONE);
        eh.coverImage.setVisibility(View.VISIBLE);
        Uri uri;
        if (!TextUtils.isEmpty(localCover)) {
            uri = Uri.parse("file://" + UrlHelper.encodePath(localCover));
        } else {
            uri = Uri.parse(cover);
        }
        QfImageLoader.INSTANCE.loadImage(eh.coverImage, uri, ImageOptions.BUILDER.errorDrawable(cornerBackground).loadingDrawable(cornerBackground).roundCorner(3).build());
        eh.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl, coverUrl;
                if (!TextUtils.isEmpty(localPath)) {
                    videoUrl = localPath;
                } else {
                    videoUrl = url;
                }
                if (!TextUtils.isEmpty(localCover)) {
                    coverUrl = localCover;
                } else {
                    coverUrl = cover;
                }
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);

            }
        });
        if (time > 0) {
            String duration = DateUtil.formatDuration((int) time);
            eh.lengthView.setText(duration);
        }
        if (size > 0) {
            String videoSize = FileSizeUtil.formatSize(size);
            eh.sizeView.setText(videoSize);
        }
        eh.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).showAt(eh.contentImage);
                return true;
            }
        });
        bindImageLoading(position, eh.progressBar, eh.statusIcon);
        if (message.getSend_status()==1) {
            eh.percentageView.setVisibility(View.VISIBLE);
            eh.percentageView.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String i) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            eh.progressBar.setVisibility(View.GONE);
                            eh.percentageView.setVisibility(View.GONE);
                            eh.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onProgress(final int progress) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            eh.percentageView.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            eh.progressBar.setVisibility(View.GONE);
                            eh.percentageView.setVisibility(View.GONE);
                        }
                    });
                }
            });

        } else {
            eh.percentageView.setVisibility(View.GONE);
        }
    }

    /**
     * Menu entry that saves the video at the message's remote url, named qf_im_video_ followed by
     * the current milliseconds.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull
        String getText() {
            return "保存";
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QfVideoMessageContent messageContent = (QfVideoMessageContent) message.getContentObject();

                    String cover = messageContent.getUrl();
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    forwardStrings(ChatActivityAdapter.this, cover, name);
                }
            };
        }


    }


    /**
     * Holder of row_received_cmd_greet, the received say-hi row; an inner class, so each instance
     * holds a reference to the adapter.
     */
    public class ReceivePictureViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadView;
        public ImageView receivePictureImage;
        public TextView nameView;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public RelativeLayout recvPicRow;

        public ReceivePictureViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            receivePictureImage = view.findViewById(R.id.iv_receive_Picture);
            nameView = view.findViewById(R.id.tv_name);
            contentView = view.findViewById(R.id.tv_content);
            viewButton = view.findViewById(R.id.bt_view);
            progressBar = view.findViewById(R.id.progressBar);
            percentageView = view.findViewById(R.id.percentage);
            recvPicRow = view.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Holder of row_send_classify_item, view type 32.
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView userHeadView;
        public LinearLayout sentClassifyLayout;
        public ImageView classifyImage;
        public TextView contentView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;

        public SentClassifyViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            sentClassifyLayout = view.findViewById(R.id.row_sent_classify);
            classifyImage = view.findViewById(R.id.sdv_classify);
            contentView = view.findViewById(R.id.tv_content);

            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder of raw_local_classify_info, view type 34.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentView;
        public Button sendButton;

        public ClassifyViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            contentImage = view.findViewById(R.id.imageView);
            contentView = view.findViewById(R.id.tv_content);
            sendButton = view.findViewById(R.id.btn_send);
        }
    }

    /**
     * Holder of row_received_cmd_pair, view type 18.
     */
    public class EncounterFromHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView userHeadView;
        public ImageView myHeaderView;
        public ImageView heHeaderView;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public View line;
        public RelativeLayout sentPicRow;

        public EncounterFromHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            myHeaderView = view.findViewById(R.id.smv_my_header);
            heHeaderView = view.findViewById(R.id.smv_he_header);
            ageView = view.findViewById(R.id.tv_age);
            line = view.findViewById(R.id.line1);
            heightView = view.findViewById(R.id.tv_height);
            pairDesView = view.findViewById(R.id.tv_pair_des);
            sentPicRow = view.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * Holder of row_sent_cmd_pair, view type 19.
     */
    public class EncounterToHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public TextView timestampView;
        public ImageView userHeadView;
        public ImageView myHeaderView;
        public ImageView heHeaderView;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public View line;
        public RelativeLayout sentPicRow;

        public EncounterToHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            myHeaderView = view.findViewById(R.id.smv_my_header);
            heHeaderView = view.findViewById(R.id.smv_he_header);
            ageView = view.findViewById(R.id.tv_age);
            heightView = view.findViewById(R.id.tv_height);
            pairDesView = view.findViewById(R.id.tv_pair_des);
            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            line = view.findViewById(R.id.line1);
            sentPicRow = view.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * Holder of row_sent_cmd_greet, view type 21, bound by bindSayHiSelfMessage.
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView userHeadView;
        public ImageView sendPictureImage;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public RelativeLayout sentPicRow;

        public SentPictureViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            sendPictureImage = view.findViewById(R.id.iv_send_Picture);
            contentView = view.findViewById(R.id.tv_content);
            viewButton = view.findViewById(R.id.bt_view);
            progressBar = view.findViewById(R.id.progressBar);
            percentageView = view.findViewById(R.id.percentage);

            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sentPicRow = view.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder of row_received_file, view type 11.
     */
    public static class ReceiveFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView userHeadView;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ProgressBar sendingProgress;
        public ImageView gifImage;

        public ReceiveFileViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            receiveNameView = view.findViewById(R.id.tv_receive_name);
            userHeadView = view.findViewById(R.id.iv_userhead);
            fileContainer = view.findViewById(R.id.ll_file_container);
            fileNameView = view.findViewById(R.id.tv_file_name);
            fileSizeView = view.findViewById(R.id.tv_file_size);
            fileStateView = view.findViewById(R.id.tv_file_state);
            sendingProgress = view.findViewById(R.id.pb_sending);
            gifImage = view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder of row_sent_file, view type 10.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadView;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;

        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public TextView percentageView;
        public LinearLayout gifContainer;
        public ImageView gifImage;

        public SentFileViewHolder(View view) {
            super(view);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            fileContainer = view.findViewById(R.id.ll_file_container);
            fileNameView = view.findViewById(R.id.tv_file_name);
            fileSizeView = view.findViewById(R.id.tv_file_size);
            fileStateView = view.findViewById(R.id.tv_file_state);
            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            percentageView = view.findViewById(R.id.percentage);

            gifContainer = view.findViewById(R.id.fl_gif);
            gifImage = view.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder of row_received_video, view type 9.
     */
    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public TextView timestampView;
        public ImageView userHeadView;
        public TextView receiveNameView;
        public ImageView coverImage;

        public ReceiveImageViewHolder(View view) {
            super(view);
            receiveNameView = view.findViewById(R.id.tv_receive_name);
            timestampView = view.findViewById(R.id.timestamp);
            userHeadView = view.findViewById(R.id.iv_userhead);
            contentImage = view.findViewById(R.id.chatting_content_iv);
            sizeView = view.findViewById(R.id.chatting_size_iv);
            lengthView = view.findViewById(R.id.chatting_length_iv);
            statusButton = view.findViewById(R.id.chatting_status_btn);
            coverImage = view.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * Holder of row_sent_video, view type 8.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentageView;

        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ImageView coverImage;

        public SentImageViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            contentImage = view.findViewById(R.id.chatting_content_iv);
            sizeView = view.findViewById(R.id.chatting_size_iv);
            lengthView = view.findViewById(R.id.chatting_length_iv);
            statusButton = view.findViewById(R.id.chatting_status_btn);
            progressBar = view.findViewById(R.id.progressBar);
            percentageView = view.findViewById(R.id.percentage);

            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            coverImage = view.findViewById(R.id.sdv_cover);

        }
    }

    /**
     * Holder of row_sent_voice, view type 6.
     */
    public static class VoiceSentViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthView;

        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;

        public VoiceSentViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            voiceLayout = view.findViewById(R.id.ll_voice);
            voiceIcon = view.findViewById(R.id.iv_voice);
            lengthView = view.findViewById(R.id.tv_length);

            statusIcon = view.findViewById(R.id.msg_status);
            ackView = view.findViewById(R.id.tv_ack);
            deliveredView = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder of row_push_template, view type 37. Each holder owns a nested list and adapter with
     * nested scrolling off.
     */
    public class ServiceTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView titleView;
        public TextView dateView;
        public RecyclerView recyclerView;
        public TextView contentView;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter templateAdapter;

        public ServiceTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            contentView = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    /**
     * Holder of row_keyword_reply, view type 39, with its own nested list and adapter for the
     * keywords.
     */
    public class KeywordReceiveViewHolder extends BaseView {
        public TextView timestampView;
        public ImageView userHeadView;
        public TextView receiveNameView;
        public RelativeLayout recvPicRow;
        public LinearLayout receivedMessageLayout;
        public MaxWidthRecyclerView keywordList;
        public KeyWordReplyAdapter keywordAdapter;
        public LinearLayoutManager keywordLayoutManager;

        public KeywordReceiveViewHolder(@NonNull View view) {
            super(view);
            timestampView = (TextView) getView(R.id.timestamp);
            userHeadView = (ImageView) getView(R.id.iv_userhead);
            receiveNameView = (TextView) getView(R.id.tv_receive_name);
            recvPicRow = (RelativeLayout) getView(R.id.row_recv_pic);
            receivedMessageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            keywordLayoutManager = new LinearLayoutManager(getAppContext());
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Holder of row_mixed_push, view type 38; the nested list shows the entries after the first,
     * separated by ItemDivider.
     */
    public class ServicePushHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public ServicePushHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            MixedItemAdapter.ItemDivider itemDecoration = new MixedItemAdapter.ItemDivider(getAppContext());
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Link span drawn in the paint's link colour with no underline; its click does nothing.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }

    /**
     * Deletes the message object, not a position, from the conversation's list and storage, then
     * queues a refresh and a scroll to the last row as counted now. A null conversation throws and
     * is printed.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            getConversation(getOuterAdapter()).getMessageList().remove(message);
                            UserSession.INSTANCE.deleteMessage(message);
                        }
                        handler.sendEmptyMessage(0);
                        Message handlerMessage = handler.obtainMessage(MSG_SCROLL_TO_POSITION);
                        handlerMessage.arg1 = getItemCount() - 1;
                        handler.sendMessage(handlerMessage);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            };
        }

        /**
         * Lets the anonymous listener name the adapter it belongs to.
         */
        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Holder of row_received_voice_call, view type 13.
     */
    public static class ReceivedTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public TextView contentText;


        public ReceivedTextSimpleViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);

        }
    }

    /**
     * Holder of row_sent_chat_share_user, view type 31.
     */
    public static class SentRowPicViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;
        public TextView timestamp;
        public ImageView headImage;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public LinearLayout pictureLayout;
        public ImageView avatarImage;
        public TextView userName;

        public SentRowPicViewHolder(View itemView) {
            super(itemView);
            msgText = (TextView) itemView.findViewById(R.id.tv_msg);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);

            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);

        }
    }

    /**
     * Holder of row_received_chat_share_user, view type 30.
     */
    public static class ReceivedRowPicViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView timestamp;
        public ImageView avatarImage;
        public TextView receiveName, userName;

        public LinearLayout pictureLayout;
        public TextView msgText;

        public ReceivedRowPicViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);

            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            msgText = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Holder of row_sent_chat_share, view type 29.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public LinearLayout pictureLayout;
        public TextView shareTitle, shareContent;
        public ImageView shareImage;


        public SentShareViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);

        }
    }

    /**
     * Holder of row_received_chat_share, view type 28.
     */
    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public TextView receiveName;

        public LinearLayout pictureLayout;
        public TextView shareTitle, shareContent;
        public ImageView shareImage;


        public ReceivedShareViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);


        }
    }

    /**
     * Holder of row_sent_packet, view type 26.
     */
    public static class SentRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView msgText;
        public TextView statusText;

        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;


        public SentRedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            msgText = (TextView) itemView.findViewById(R.id.tv_msg);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder of row_received_packet, view type 25.
     */
    public static class ReceivedRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public TextView receiveName;
        public TextView msgText;

        public LinearLayout pictureLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout;


        public ReceivedRedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            msgText = (TextView) itemView.findViewById(R.id.tv_msg);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder of row_sent_gift, view type 24.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView pictureImage;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMoreText;
        public View detailLine;

        public LinearLayout pictureLayout;


        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            headImage = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMoreText = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * Holder of row_received_gift, view type 23.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public TextView receiveName;
        public TextView contentText;
        public LinearLayout messageLayout;
        public ImageView pictureImage;
        public LinearLayout pictureLayout;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detailText;
        public TextView buyGiftText;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detailText = itemView.findViewById(R.id.tv_detail);
            buyGiftText = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);


        }
    }

    /**
     * Holder of row_received_message for view types 0 and 35, with a frame for the quoted message.
     */
    public static class ReceivedReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView headImage;
        public TextView receiveName;
        public TextView contentText;
        public RelativeLayout pictureLayout;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceivedReferenceViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
            referenceLayout = (FrameLayout) itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder of row_sent_message, view type 1, bound by bindPlaceholderText.
     */
    public static class PlaceholderTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public TextView contentText;
        public ImageView failImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public FrameLayout referenceLayout;

        public PlaceholderTextViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            failImage = (ImageView) itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder of row_received_voice, view type 7.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView voiceLength;
        public ImageView unreadVoice;
        public ProgressBar sendingProgress;


        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceIcon = (ImageView) itemView.findViewById(R.id.iv_voice);
            voiceLength = (TextView) itemView.findViewById(R.id.tv_length);
            unreadVoice = (ImageView) itemView.findViewById(R.id.iv_unread_voice);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);

        }
    }

    /**
     * Base of ImageViewHolder, the sent picture row.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout sentLayout;
        public TextView timeText;
        public ImageView headImage;
        public ImageView pictureImage;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;


        public PictureViewHolder(View itemView) {
            super(itemView);
            sentLayout = (LinearLayout) itemView.findViewById(R.id.ll_sent_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.rl_picture);
            pictureImage = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Holder of row_sent_location, view type 4.
     */
    public static class LocationSentViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public LocationSentViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            locationText = view.findViewById(R.id.tv_location);
            statusImage = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Members the bodies above call that no part of this class defined. Where an equivalent
    // already exists under another name, the added member delegates to it.
    // ---------------------------------------------------------------------------------------

    /**
     * Shared by every adapter instance like freeCopyItems: the text helpers opened by a long press
     * in setupSelectableText, emptied again on reset.
     */
    public static List<SelectableTextHelper> selectableTexts = new ArrayList<>();
    /**
     * Id of the voice message that is playing now, or null. VoicePlayListener receives this adapter
     * and reports through setPlayingMessageId.
     */
    public String playingMessageId;

    public static List<SelectableTextHelper> getSelectableTexts() {
        return selectableTexts;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getPlayingMessageId() {
        return playingMessageId;
    }

    public void setPlayingMessageId(String messageId) {
        this.playingMessageId = messageId;
    }

    /**
     * Sets the list the adapter shows. In a group chat the meet-tips row goes in at
     * currentPosition first.
     */
    public final void prepareMessages(List<QfMessage> list) {
        insertMeetTips(list);
        this.messages = list;
    }

    /**
     * A received message counts as read once it is shown; the conversation API marks read per
     * conversation.
     */
    public final void markAsRead(QfMessage message) {
        // Skips sent messages, a missing conversation and a destroyed screen; otherwise it marks
        // the whole conversation read, once per received row bound.
        if (message == null || message.getDirect() != 0 || conversation == null || activity.isDestroyed()) {
            return;
        }
        conversation.markAllMessageRead(UserSession.INSTANCE.getUserId());
    }

    /**
     * Fetches a voice file that is not on disk yet and redraws its row when the fetch ends.
     */
    public final void downloadVoice(QfMessage message, final int position) {
        VoiceDownloader.INSTANCE.download(message, new VoiceDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(@NonNull String path) {
                // The redraw rebinds the row with its new download status; scheduleUpdate skips
                // the request when a refresh is already queued.
                scheduleUpdate();
            }

            @Override
            public void onFailure(@NonNull String failMsg) {
                // No redraw: binding a row in the failed state starts the next try, so a redraw
                // here would retry without end while the file cannot be fetched.
            }
        });
    }

    public final void notifyMessageChanged(int position) {
        notifyItemChanged(position);
    }

    // Time, avatar, name and state helpers: other names for bindTime, bindAvatar,
    // bindMessageText, updateStatusVisibility, bindSendStatus and setVoiceBubbleWidth.

    public final void showTimestamp(TextView timestampView, int position) {
        bindTime(timestampView, position);
    }

    /** The signed-in user's own avatar. */
    public final void bindOwnAvatar(ImageView imageView) {
        bindAvatar(imageView);
    }

    public final void loadOwnAvatar(ImageView imageView) {
        bindAvatar(imageView);
    }

    public final void showMyAvatar(ImageView imageView) {
        bindAvatar(imageView);
    }

    /** The sender's avatar of a received message. */
    public final void showAvatar(QfMessage message, ImageView imageView) {
        bindAvatar(message, imageView);
    }

    public final void loadSenderAvatar(QfMessage message, ImageView imageView) {
        bindAvatar(message, imageView);
    }

    public final void showSenderName(QfMessage message, TextView textView) {
        bindMessageText(message, textView);
    }

    public final void showTimeViews(@Nullable TextView ackView, @Nullable TextView deliveredView, QfMessage message) {
        updateStatusVisibility(ackView, deliveredView, message);
    }

    public final void showReadState(@Nullable TextView ackView, @Nullable TextView deliveredView, QfMessage message) {
        updateStatusVisibility(ackView, deliveredView, message);
    }

    public final void bindImageLoading(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        bindSendStatus(position, sendingProgress, statusIcon);
    }

    public final void showSendStatus(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        bindSendStatus(position, sendingProgress, statusIcon);
    }

    public final void updateSendState(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        bindSendStatus(position, sendingProgress, statusIcon);
    }

    public final void setVoiceWidth(int seconds, RelativeLayout voiceLayout) {
        setVoiceBubbleWidth(seconds, voiceLayout);
    }

    public void bindTextLongClick(QfMessage message, TextView textView, int position, boolean isSend) {
        setupSelectableText(message, textView, position, isSend);
    }

    // Static accessors, called as name(ChatActivityAdapter.this, ...) from the menus and listeners.

    public static AppCompatActivity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    public static QfConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    public static ClipboardManager getClipboardManager(ChatActivityAdapter adapter) {
        return adapter.clipboardManager;
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    public static String getCurrentUserId(ChatActivityAdapter adapter) {
        return adapter.currentUserId;
    }

    /** The uid of the other side of the conversation. */
    public static String getTargetUid(ChatActivityAdapter adapter) {
        return adapter.userId;
    }

    public static int getSelectedPosition(ChatActivityAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static TextActionListener getTextActionListener(ChatActivityAdapter adapter) {
        return adapter.textActionListener;
    }

    /** Copy in the text popup copies the adapter's current copyText. */
    public static void copySelection(ChatActivityAdapter adapter) {
        // The text copied is the selection of the text helper long-pressed last.
        if (!selectableTexts.isEmpty()) {
            adapter.copyText = selectableTexts.get(selectableTexts.size() - 1).getSelectedText();
        }
        adapter.copyToClipboard();
    }

    /** Add to expressions: the bigface branch of showMessageMenu. */
    public static void forwardString(ChatActivityAdapter adapter, String url) {
        adapter.collectExpression(url);
    }

    /** Save: the save branch of showMessageMenu. */
    public static void forwardStringOnly(ChatActivityAdapter adapter, String url) {
        adapter.saveImage(url);
    }

    /** Save a video under the given name. */
    public static void forwardStrings(ChatActivityAdapter adapter, String videoUrl, String videoName) {
        adapter.saveVideo(videoUrl, videoName);
    }

    /** A tap on a picture opens the preview of all pictures in the conversation. */
    public static void forwardStringMessage(ChatActivityAdapter adapter, String url, QfMessage message) {
        adapter.openImagePreview(url, message);
    }

    public static void openImage(ChatActivityAdapter adapter, String url, QfMessage message) {
        adapter.openImagePreview(url, message);
    }

    /** A long press on a big expression picture opens the long-click menu for it. */
    public static void forwardViewMessage(ChatActivityAdapter adapter, View view, String url, QfMessage message) {
        adapter.showLongClickMenu(view, url, message);
    }

    /** A tap on the failed-send icon asks whether to send again. */
    public static void forwardMessageIndex(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.showResendDialog(message, position);
    }

    /** The confirm button of the resend dialog. */
    public static void forwardMessageAt(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.resendMessage(message, position);
    }

    /** A tap on a red packet row opens the red packet. */
    public static void forwardMessageUpdate(ChatActivityAdapter adapter, QfMessage message) {
        adapter.saveRedPacket(message);
    }

    /** Runs before a video opens in the player; no step is known for it. */
    public static void forwardMessage(ChatActivityAdapter adapter, QfMessage message) {
    }

    /** A link tapped in selectable text opens through JumpUtils like the other links here. */
    public static void handleLinkAction(ChatActivityAdapter adapter, String url) {
        JumpUtils.openUrl(adapter.appContext, url, false);
    }

    /** The buy-gift strip of a received card; the gift screen it would open is not known. */
    public static void handleBuyGiftClick(ChatActivityAdapter adapter) {
    }

    public static void refreshReadState(ChatActivityAdapter adapter, @Nullable TextView ackView,
                                        @Nullable TextView deliveredView, QfMessage message) {
        adapter.updateStatusVisibility(ackView, deliveredView, message);
    }

    // Binders onBindViewHolder dispatches to. Most are other names for binders above.

    public final void bindSentText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Row of view type 14: time, own avatar, the read label only, smiley text, the failure
        // mark and selectable text with recall.
        SentTextViewHolder textHolder = (SentTextViewHolder) holder;
        bindTime(textHolder.timestamp, position);
        bindOwnAvatar(textHolder.headImage);
        bindStatusViews(textHolder.ackText, null, message);
        textHolder.chatContent.setText(SmileUtils.getSmiledText(appContext, message.getContent()), TextView.BufferType.SPANNABLE);
        // Send status 3 is a failed send.
        textHolder.msgStatus.setVisibility(message.getSend_status() == 3 ? View.VISIBLE : View.GONE);
        bindTextLongClick(message, textHolder.chatContent, position, true);
    }

    public final void bindReceivedText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedTextViewHolder textHolder = (ReceivedTextViewHolder) holder;
        bindTime(textHolder.timestamp, position);
        bindAvatar(message, textHolder.headImage);
        textHolder.chatContent.setText(SmileUtils.getSmiledText(appContext, message.getContent()), TextView.BufferType.SPANNABLE);
        bindTextLongClick(message, textHolder.chatContent, position, false);
    }

    public final void bindSentPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindSayHiSelfMessage(holder, position, message);
    }

    public final void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindImageMessage(holder, position, message);
    }

    public final void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindRecallMessage(holder, position, message);
    }

    public final void bindReceivedRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindRedPacketReceived(holder, position, message);
    }

    public final void bindSentRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindRedPacketSent(holder, position, message);
    }

    public final void bindReceivedShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindReceivedChatShare(holder, position, message);
    }

    public final void bindSentShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindSentChatShare(holder, position, message);
    }

    public final void bindSentCard(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindCardMessage(holder, position, message);
    }

    public final void bindReceivedSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindSayHiMessage(holder, position, message);
    }

    public final void bindSentSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindSayHiSelfMessage(holder, position, message);
    }

    /** Gift rows and card rows share one layout and holder. */
    public final void bindReceivedGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindReceivedCard(holder, position, message);
    }

    public final void bindSentGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindCardMessage(holder, position, message);
    }

    /** Time, avatar, name and state; no file message content is known, so the file views stay as laid out. */
    public final void bindReceivedFile(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceiveFileViewHolder fileHolder = (ReceiveFileViewHolder) holder;
        bindTime(fileHolder.timestampView, position);
        bindAvatar(message, fileHolder.userHeadView);
        bindMessageText(message, fileHolder.receiveNameView);
    }

    public final void bindSentFile(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentFileViewHolder fileHolder = (SentFileViewHolder) holder;
        bindTime(fileHolder.timestampView, position);
        bindOwnAvatar(fileHolder.userHeadView);
        bindStatusViews(fileHolder.ackView, fileHolder.deliveredView, message);
        bindSendStatus(position, fileHolder.sendingProgress, fileHolder.statusIcon);
    }

    public final void bindSystemNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindTextRow((TextRowViewHolder) holder, position, message);
    }

    public final void bindInvite(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindTextRow((TextRowViewHolder) holder, position, message);
    }

    public final void bindEvent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindTextRow((TextRowViewHolder) holder, position, message);
    }

    public final void bindSchedule(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindTextRow((TextRowViewHolder) holder, position, message);
    }

    public final void bindSystemTip(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindTextRow((TextRowViewHolder) holder, position, message);
    }

    /** The sent call record row (view type 12): time, own avatar, text and failure mark. */
    public final void bindSentCallText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentTextAckViewHolder callHolder = (SentTextAckViewHolder) holder;
        bindTime(callHolder.timestamp, position);
        bindOwnAvatar(callHolder.headImage);
        bindStatusViews(callHolder.ackText, null, message);
        callHolder.chatContent.setText(SmileUtils.getSmiledText(appContext, message.getContent()), TextView.BufferType.SPANNABLE);
        // Status 3 shows the failure mark, as in bindSentText.
        callHolder.msgStatus.setVisibility(message.getSend_status() == 3 ? View.VISIBLE : View.GONE);
    }

    /** The received call record row (view type 13): time, the sender's avatar and the text. */
    public final void bindReceivedCallText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedTextSimpleViewHolder callHolder = (ReceivedTextSimpleViewHolder) holder;
        bindTime(callHolder.timestamp, position);
        bindAvatar(message, callHolder.headImage);
        // No long-press menu is attached to received call rows.
        callHolder.contentText.setText(SmileUtils.getSmiledText(appContext, message.getContent()), TextView.BufferType.SPANNABLE);
    }

    /** A keyword tapped in a service account's keyword reply goes to the keyword listener (the screen sends it). */
    public final void onKeywordClick(KeyWordReplyEntity keyword) {
        // Only the keyword text leaves the row.
        notifyStringListener(keyword.getKeyword());
    }

    /** Rows that show only a time and the message text. */
    public final void bindTextRow(TextRowViewHolder holder, int position, QfMessage message) {
        bindTime(holder.timestamp, position);
        // Plain text, with no smileys or links.
        holder.contentText.setText(message.getContent());
    }

    // ViewHolders onBindViewHolder and onCreateViewHolder name that no part defined. Where a
    // binder casts such a row to an existing holder, the new holder extends that one, so it has
    // the fields the binder reads.

    /** Sent picture row (view type 2, row_sent_picture); bindSentImage reads these fields. */
    public static class ImageViewHolder extends PictureViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Red packet hint row (view type 27, row_hint_red_packet: a sys_msg notice). It is a group
     * notice row, so bindGroupNotice2 shows its sys_msg text and red packet icon.
     */
    public static class RedPacketHintViewHolder extends GroupNoticeViewHolder2 {
        public RedPacketHintViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindSentVoice casts to VoiceSentViewHolder. */
    public static class SentVoiceViewHolder extends VoiceSentViewHolder {
        public SentVoiceViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindSentVideo casts to SentImageViewHolder. */
    public static class SentVideoViewHolder extends SentImageViewHolder {
        public SentVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindReceivedVideo casts to ReceiveImageViewHolder. */
    public static class ReceivedVideoViewHolder extends ReceiveImageViewHolder {
        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindSentLocation casts to LocationSentViewHolder. */
    public static class SentLocationViewHolder extends LocationSentViewHolder {
        public SentLocationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindReceivedFile casts to ReceiveFileViewHolder. */
    public static class ReceivedFileViewHolder extends ReceiveFileViewHolder {
        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindReceivedCard casts to ReceivedGiftViewHolder. */
    public static class ReceivedCardViewHolder extends ReceivedGiftViewHolder {
        public ReceivedCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindCardMessage casts to SentGiftViewHolder. */
    public static class SentCardViewHolder extends SentGiftViewHolder {
        public SentCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindSayHiMessage casts to ReceivePictureViewHolder. */
    public class ReceivedSayHiViewHolder extends ReceivePictureViewHolder {
        public ReceivedSayHiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** bindSayHiSelfMessage casts to SentPictureViewHolder. */
    public class SentSayHiViewHolder extends SentPictureViewHolder {
        public SentSayHiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Base of the rows that show a time and a text: system notice, invite, event, schedule, tip. */
    public static class TextRowViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView contentText;

        public TextRowViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public static class SystemNoticeViewHolder extends TextRowViewHolder {
        public SystemNoticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SystemTipViewHolder extends TextRowViewHolder {
        public SystemTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class InviteViewHolder extends TextRowViewHolder {
        public InviteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EventViewHolder extends TextRowViewHolder {
        public EventViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ScheduleViewHolder extends TextRowViewHolder {
        public ScheduleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Value type of voiceItemHolders: a voice row's icon and length. */
    public static class VoiceItemHolder extends RecyclerView.ViewHolder {
        public ImageView voiceIcon;
        public TextView voiceLength;

        public VoiceItemHolder(View itemView) {
            super(itemView);
            voiceIcon = (ImageView) itemView.findViewById(R.id.iv_voice);
            voiceLength = (TextView) itemView.findViewById(R.id.tv_length);
        }
    }
}
