package com.pelmevex.app277290.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.app.ProgressDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.util.ChatTimeUtil;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;
import account.LoginManager;
import appconfig.AppSettings;
import imageloader.ImageDisplayer;
import imageloader.ImageOptions;
import messagecheck.MessageTypeChecker;
import timeutil.DateUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面消息列表适配器
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int VOICE_CHANGE_COLOR_WHAT = 2;
    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int MSG_TYPE_SERVICE_TEMPLATE = 19;
    public static final int VIEW_TYPE_20 = 20;
    public static final int MSG_TYPE_EXTRA_33 = 33;

    public MessageQuoteListener quoteListener;
    public Custom2btnDialog confirmDialog;
    public String chatId;
    public ProgressDialog progressDialog;
    public String currentTag;

    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedMessageIds = new ArrayList<String>();
    public int selectedPosition = -1;
    public VoicePlayListener clickListener = null;
    public List<QfMessage> messages = new ArrayList<>();
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String currentUserId;
    public final String userId;
    public final String avatarUrl;
    public final String conversationId;
    public final Handler handler2;
    public final String avatarUrl2;
    public final String ownAvatar;
    public boolean isGroup;
    public final ClipboardManager clipboardManager;

    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Holder for rows that carry only a time label and a recall notice.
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
     * Binds a service push card. The first entry fills the header image and title, and the rest go
     * to the nested list. With 3 entries, entry 0 is the header and entries 1 and 2 are handed to
     * the mixed adapter.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        ServicePushHolder viewHolder = (ServicePushHolder) holder;

        List<ServicePushMixedEntity> showData = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTime(viewHolder.timestampView, position);
        // The message-level service_message_id is copied onto every entry, so click tracking on
        // any entry reports it.
        String service_message_id = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity servicePushMixedEntity : showData) {
            servicePushMixedEntity.setService_message_id(service_message_id);
        }
        // An empty list binds only the time and leaves the header views as they are.
        if (showData.size() > 0) {
            final ServicePushMixedEntity first = showData.get(0);
            ImageDisplayer.instance.loadImage(viewHolder.topImage, first.getIcon(),
                    ImageOptions.companion.builder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .centerCrop(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    JumpUtils.openUrl(getAppContext(), first.getDirect(), false);
                }
            });
            // A single entry shows its title outside the image and hides the nested list. With
            // more entries, the title sits inside the image and the list shows the remaining
            // entries.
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
                viewHolder.getMixedAdapter().setData(showData.subList(1, showData.size()));
            }
        }
    }

    public void setQuoteListener(MessageQuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    /**
     * Binds a received encounter match card. The whole body is in a try, so any failure is printed
     * and the holder is left partly bound.
     */
    public final void bindEncounterFrom(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterFromHolder viewHolder = (EncounterFromHolder) holder;
            String peerName = avatarUrl2;
            bindTime(viewHolder.timestampView, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            // The nickname falls back to avatarUrl2 when the encounter lacks from_nickname.
            String nickname = peerName;
            String targetAvatar =  message.getStringExt("from_avatar");
            String redirectUrl = "";
            if (encounter != null) {
                // age and height are read without a has check. org.json getString throws when a
                // key is absent, and the outer catch then ends binding here.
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
            loader.loadUri(viewHolder.myHeaderView, Uri.parse("" + conversationId));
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
            // Without a redirect_url, the card opens the peer's home page with enter_type
            // "enter_jiayou". Otherwise the URL is opened. Failures inside the click are printed,
            // not rethrown.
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
            // An empty age or "0岁" hides both the age view and its separator line.
            if (("0岁".equals(age) || StringUtils.isEmpty(age))) {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            }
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
     * headline uses avatarUrl2 rather than a nickname from the payload.
     */
    public final void bindEncounterTo(RecyclerView.ViewHolder holder, int position, QfMessage
            message) {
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
            String targetAvatar =  message.getStringExt("to_avatar");
            ImageLoader loader = ImageLoader.instance;
            loader.loadUri(viewHolder.userHeadView, Uri.parse("" + conversationId));
            loader.loadUri(viewHolder.myHeaderView, Uri.parse("" + conversationId));
            loader.loadUri(viewHolder.heHeaderView, Uri.parse("" + targetAvatar));
            // This avatar opens the logged-in user's home page, not the peer's.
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
            Spanned desc = Html.fromHtml("你和 <b><font>" + this.avatarUrl2 + "</font></b> 互相喜欢了对方");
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
     * Read receipts show only when the read status mode is 1, the chat is one-to-one (chat_type 1)
     * and the send succeeded (send_status 2). In that case status 1 shows msgDelivered and any
     * other status shows msgReadAck. In every other case both views are hidden. Either view may be
     * null and is then skipped.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Maps a message to a layout id. The checks run in a fixed order and the first match wins, so
     * reordering them changes which layout a message gets. Direct 0 is a received message; any
     * other value is treated as sent.
     */
    @Override
    public int getItemViewType(int position) {
        // get message object
        QfMessage message = messages.get(position);
        // A null entry maps to -1.
        if(message == null) {
            return -1;
        }
        // meet_tips beats every other check, including the text check. An exception while reading
        // it is printed and classification continues.
        try {
            String tips = message.getStringExt("meet_tips");
            if(!StringUtils.isEmpty(tips)) {
                return 41;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Text messages are settled here, before the type switch and before any extension checks.
        if(MessageTypeChecker.isTextMessage(message)) {
            if(message.getDirect() == 0) {
                //接收
                return 0;
            }
            return 1;
        }
        // Types 2 to 5 and unknown types return from the switch by direction alone and ignore
        // extensions. Type -1 always gets 40. Only type 0 without sys_msg and type 1 fall through
        // to the extension checks below.
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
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
            default:
                if(message.getDirect() == 0){
                    return 0;
                }else {
                    return 1;
                }
        }

        // Extension precedence from here on is red_packet, card, sayHi, encounter, sys_msg, group
        // message without sender, showType, classify_temp, classify_info, shareInfo, group_notice.
        // A message carrying both red_packet and card shows as a red packet.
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

        // An empty sayHi value does not count.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            if (message.getDirect() == 0) {
                return VIEW_TYPE_20;
            } else {
                return 21;
            }
        }

        // encounter must be a non-empty JSON object. An empty one falls through.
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

        // In group chat (chat_type 2), a message without from_uid gets the notice layout 22. This
        // check runs before showType and before the later group_notice check.
        if (message.getChat_type() == 2
                && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Unlisted showType values fall through to the remaining checks.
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
        // classify_temp wins over classify_info when both are present.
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
            // shareType 5 picks the 30/31 layouts, and every other share type uses 28/29.
            boolean isShareInfo = message.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5;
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

        if (message.getChat_type() == 2
                && message.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Anything unmatched uses the plain received or sent layout.
        if (message.getDirect() == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Only outgoing messages (direct 1) are touched. Incoming rows keep whatever the views already
     * show.
     */
    public final void bindSendStatus(final int position, ProgressBar sendingProgress, ImageView statusIcon) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                case 3: // 发送失败
                    sendingProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    // The retry click uses the message and position captured at bind time.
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
                // Any status other than 2 or 3 counts as still sending and shows the progress bar.
                default:
                    sendingProgress.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Posts VOICE_CHANGE_COLOR_WHAT (2) to handler2 as an empty message.
     */
    public final void scheduleRefresh() {
        handler2.sendEmptyMessage(VOICE_CHANGE_COLOR_WHAT);
    }

    /**
     * The first row always shows its time. A later row hides its time when its send time is close
     * to the previous row's per DateUtil.isCloseTime. It shows the time when the previous entry is
     * null.
     */
    public final void showTimeIfNeeded(TextView timestamp, int position) {
        long msgTime = messages.get(position).getSend_time();
        if(position == 0) {
            timestamp.setText(ChatTimeUtil.formatChatTime(new Date(msgTime)));
            timestamp.setVisibility(View.VISIBLE);
        }else {
            QfMessage preMessage = messages.get(position-1);
            if (null != preMessage && DateUtil.isCloseTime(msgTime, preMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(ChatTimeUtil.formatChatTime(new Date(msgTime)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the red packet detail for a message. Handler message 4 is sent before the fast-click
     * check, so it goes out even on a throttled tap.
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

            // Without a red_packet object nothing is shown. Missing fields default to pid 0,
            // status 0 and empty texts.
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
            // chat_type 1 targets a one-to-one chat, and every other chat type is treated as a
            // group.
            if (message.getChat_type() == 1) {
                redPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    redPacketEntity.setUid(LoginManager.getInstance().getUid());
                    redPacketEntity.setUserName(LoginManager.getInstance().getUserName());
                    redPacketEntity.setUserAvatar(conversationId);
                } else {
                    // The peer uid is parsed here from ChatActivity.toUserUid, and in groups from
                    // from_uid. A non-numeric value raises NumberFormatException; the catch below
                    // prints it and nothing is shown.
                    redPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    redPacketEntity.setUserName(avatarUrl2);
                    redPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                redPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    redPacketEntity.setUid(LoginManager.getInstance().getUid());
                    redPacketEntity.setUserName(LoginManager.getInstance().getUserName());
                    redPacketEntity.setUserAvatar(conversationId);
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
     * Outgoing recalls show the fixed send_recall string. Incoming ones show the message content
     * as the notice text.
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

}
