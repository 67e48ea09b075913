package com.pelmevex.app277290.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.FastClickUtil;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import callback.DataCallback;

import mapnav.MapNavigation;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Hashtable synchronizes each single call, so one get, put or remove from different threads
     * cannot corrupt the map. A check-then-put sequence still needs its own lock. Null keys and
     * null values throw NullPointerException, so both the key and the Timer must be non-null
     * before they are stored.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final AppCompatActivity activity;

    /**
     * Caches the views of one sent text row so binding does not repeat lookups. findViewById
     * returns null for an id that is missing from the inflated layout. Any layout given to this
     * holder must therefore contain every id below, or the field stays null and fails only when it
     * is first used.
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
     * Received text row. It has no status, ack or delivery views, so binding code must not expect
     * the sent-row fields here.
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
     * Looks up exactly the same ids and view types as SentTextViewHolder. Only the holder type
     * differs, so a layout used with either one must supply all five ids.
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
     * Sent picture row. Besides the status, ack, delivered and progress views shared by the other
     * sent rows, it also looks up an avatar and a user name inside the same item.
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
     * Received picture row. receiveName and userName come from two separate ids, tv_receive_name
     * and tv_user_name, and the layout must define both.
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
            // row_sent_pic is cast to LinearLayout here and in the other sent row holders. Every
            // layout that reuses this id for these holders must keep it a LinearLayout.
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);

        }
    }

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
            // The received share row uses row_rec_pic, not the row_recv_pic id used by the
            // received picture and gift rows. The two ids are not interchangeable across these
            // layouts.
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);


        }
    }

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
            // These lookups rely on the generic return type of findViewById instead of an explicit
            // cast. A view of the wrong type still throws ClassCastException at the assignment,
            // during construction.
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
            // detailLine is typed as a plain View, so any widget type placed under this id works.
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * Received gift row. It combines a text bubble (contentText and messageLayout) with the gift
     * card views, so its layout must contain ids from both.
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
            // row_recv_pic is cast to RelativeLayout here but to LinearLayout in
            // ReceivedRowPicViewHolder. In the layout inflated for this holder, that id must be a
            // RelativeLayout, or the constructor throws ClassCastException.
            pictureLayout = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
            referenceLayout = (FrameLayout) itemView.findViewById(R.id.fl_chat_reference);
        }
    }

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
            // This layout names its time and avatar views tv_time and sdv_head, not the timestamp
            // and iv_userhead ids that most other rows use. A row layout cannot be swapped in
            // without the matching ids.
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
     * Received voice row. It also looks up pb_sending, so a progress bar must exist in this layout
     * even though the row is incoming.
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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, groupNoticeText;


        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);

        }
    }

    /**
     * Binds the same two ids as GroupNoticeViewHolder. Each layout used with either holder must
     * provide timestamp and tv_group_notice as TextViews.
     */
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeView, groupNoticeText;


        public GroupNoticeViewHolder2(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);

        }
    }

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
            // Uses tv_time and sdv_head like PlaceholderTextViewHolder, so the shared timestamp
            // and iv_userhead ids are not present in this row.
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
     * Received picture with its own progress bar and percentage text. Both come from the ids
     * progressBar and percentage, which PictureViewHolder also uses.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureImage;

        public ProgressBar progressBar;
        public TextView percentageText;


        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);

        }
    }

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
            // Same tv_time and sdv_head naming as the other sent rows built on these ids. The
            // generic lookups throw ClassCastException here if a view type does not match its
            // field.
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

    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;

        public RelativeLayout locationLayout;

        public TextView locationText;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    public interface KeywordClickListener {
        void onAddress(String address);
    }

    /**
     * This is an inner class, not a static one, so every listener holds a reference to its
     * enclosing adapter and, through it, to activity for as long as a view keeps the listener.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        /**
         * The tap is taken from the latLng and address fields when the user clicks, not when the
         * listener is built. Because both fields are public and mutable, reassigning them later
         * changes where the tap goes.
         */
        @Override
        public void onClick(View v) {
            // ignore repeated taps
            if (FastClickUtil.isFastClick()) {
                return;
            }

            // latLng is dereferenced without a null check, so a null latLng throws on a tap that
            // passes the fast-click guard. The coordinates are turned into strings by
            // concatenation, so they keep the default string form of the numbers rather than a
            // fixed number of decimals. The callback result is not read.
            MapNavigation.LocationAddressHelper.openLocation(getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

}
