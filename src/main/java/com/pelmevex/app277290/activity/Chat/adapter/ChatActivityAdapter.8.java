package com.pelmevex.app277290.activity.Chat.adapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import account.LoginManager;

/**
 * Chat Adapter control
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is used as a case label in onCreateViewHolder beside plain numbers. Its value must not
     * equal any other case there, or the switch no longer compiles.
     */
    public static final int TYPE_SENT_PICTURE = 2;
    /**
     * The same rule as TYPE_SENT_PICTURE applies. 26 sits between the literal cases 25 and 27 and
     * must stay unique among them.
     */
    public static final int TYPE_SENT_PACKET = 26;

    public final LayoutInflater inflater;

    public static class TipsViewHolder extends BaseView {
        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Unlike the other holders, this class is not static, so each instance keeps a reference to
     * the adapter that created it.
     */
    public class TimeRecallViewHolder extends BaseView {

        public TextView timeView;

        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);

        }
    }

    /**
     * This and SentTextViewHolder look up the same five view ids. The type 12 and type 14 layouts
     * each need those ids, and an id absent from a layout leaves that field null.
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
     * This holder serves both type 3 and type 36, so both must keep the progressBar and percentage
     * ids in the received picture layout.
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
     * Type 5 rows inflate the received location layout into this holder; rel_location is the
     * container for the location text.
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
            // The row_recv_classify id must exist inside row_recv_classify_item, since type 33 is
            // the only type that creates this holder.
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Each view type number selects one layout and holder class. The bind methods cast the
        // holder back to the class chosen here, so a type must keep the same class on both sides.
        // Types 0 and 35 share the received message row, and 3 and 36 share the received picture
        // row.
        switch (viewType) {
            case 0:
            case 35:
                // With attachToRoot false, the parent only supplies layout params, and
                // RecyclerView adds the row itself.
                holder = new ReceivedReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;
            case 1:
                holder = new PlaceholderTextViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
                break;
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
                holder = new GroupNoticeViewHolder2(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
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
            // Any view type not listed here gets no holder, so every type the adapter reports for
            // a row needs a case above.
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * This binds a received share row: time, sender avatar and name, then the share card from the
     * shareInfo extra, then a long-press menu. Exceptions are printed and never rethrown.
     */
    public final void bindReceivedChatShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            // The cast fails when the holder was created for another view type. The outer catch
            // only prints the exception, so nothing after the cast is bound for that row.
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

                // shareInfo is read from the message extras only when the key exists; otherwise
                // jsonObject stays null.
                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                // Without a shareInfo object this whole block is skipped. Title, text, image and
                // tap are not set here; only the time, avatar, name and long press are bound.
                if (jsonObject != null) {
                    // Each key is read only when present, and an absent key becomes an empty
                    // string. A partial shareInfo therefore still renders, with blanks, instead of
                    // throwing.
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

                    // An empty or absent shareContent shows the fixed prompt text instead, so the
                    // content line is never blank.
                    String contentText = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    viewHolder.shareTitle.setText(shareTitle);
                    viewHolder.shareContent.setText(contentText);

                    // An empty URL loads the launcher icon instead. In both cases the grey color
                    // is shown while loading and on error.
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(viewHolder.shareImage, shareImageURL, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.shareImage, R.mipmap.ic_launcher, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }

                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // shareDirect wins whenever it is non-empty, and shareURL is only the
                            // fallback. With shareDirect "" and shareURL set, the tap goes to
                            // shareURL; with both empty, the jump gets an empty string.
                            JumpUtils.jump(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                // A JSONException ends only the share block, and the long-press listener below is
                // still set.
                e.printStackTrace();
            }


            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received rows offer only quote and delete, in mode 1. The sent variants use
                    // mode 2 and add recall, so recall is offered only on messages shown as sent.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMode(1).addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire and open the share.
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This binds a sent share row for the current user. It parses shareInfo the same way as the
     * received row, and adds status, sending progress and an avatar tap.
     */
    public final void bindSentChatShare(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            // The same cast rule applies as for the received share. This row also binds delivery
            // status and sending progress for this position.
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

            // Only the sent share row sets an avatar tap here. It opens the home page for the uid
            // of the logged-in user.
            viewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // Whatever getUid returns is passed in its string form, so a uid of 123
                    // becomes "123".
                    intent.putExtra("uid", LoginManager.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {


                    // Sent rows add recall to quote and delete and use mode 2. The captured
                    // message is the one bound to this holder when the listener was set; a later
                    // bind replaces the listener.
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
     * This binds a received card row from shareInfo: title, avatar image, card label and jump
     * target. It has no shareContent and no shareURL.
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
                    // A missing is_user counts as 1, and any other number, such as 0 or 2, picks
                    // the second label. A value that is not a number makes getInt throw, and the
                    // catch below then skips the title, image and tap for this row.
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
                            // Card rows jump with shareDirect alone. Unlike the share rows, there
                            // is no shareURL fallback.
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
     * This binds a sent card row. It parses the same way as the received card, and adds sending
     * progress and the recall item on long press.
     */
    public final void bindSentChatShareUser(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            // The cast must match the holder made for type 31. This row binds sending progress but
            // no delivery text.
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
                    // This follows the received card. An absent value means 1, any other number
                    // takes the second label, and a non-numeric value ends this block through the
                    // JSONException catch.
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
}
