package com.pelmevex.app277290.activity.Chat.adapter;

import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app277290.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import session.UserSession;

/**
 * RecyclerView adapter for the chat screen, with one holder class per row layout. Static holders
 * can be created without an adapter. The others are inner classes, and each keeps a reference to
 * the adapter that created it.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handler code whose arg1 carries the adapter position to scroll to. DeleteMenuItem also sends
     * code 0 on the same handler, so the two codes must stay distinct.
     */
    public static final int MSG_SCROLL_TO_POSITION = 2;
    /**
     * Hashtable synchronizes each put, get and remove, so Timer threads and the main thread can
     * use it directly. Unlike HashMap it throws NullPointerException on a null key or null value,
     * so nothing may be stored or looked up under null.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public boolean active = false;
    public final String label;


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
            // findViewById returns null when the layout lacks an id, so a field stays null if the
            // row layout has no such view. Each holder must be created only from the layout that
            // defines all of its ids.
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

    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView classifyImage;
        public TextView contentView;
        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            classifyImage = view.findViewById(R.id.sdv_classify);
            contentView = view.findViewById(R.id.tv_content);
            classifyLayout = view.findViewById(R.id.row_recv_classify);
        }
    }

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
            // This layout uses tv_time and sdv_head where most other holders use timestamp and
            // iv_userhead, so the sent image row must define these two ids.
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
            // Like the sent image holder, this one uses tv_time and sdv_head instead of timestamp
            // and iv_userhead.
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

    public static class TipsViewHolder extends BaseView {

        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    public class ServiceTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView titleView;
        public TextView dateView;
        public RecyclerView recyclerView;
        public TextView contentView;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * Final and created in the constructor, so one holder always feeds the same adapter
         * instance across rebinds.
         */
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

            // The layout manager and TemplateItemAdapter are created once per holder.
            // getTemplateAdapter returns this same instance, so binding should pass new data into
            // it instead of setting a new adapter.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            // Nested scrolling is disabled, so the embedded list does not start nested scrolls
            // with the enclosing chat list.
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        /**
         * Returns the adapter created in the constructor, never a new one.
         */
        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    public class TimeRecallViewHolder extends BaseView {

        public TextView timeView, recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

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
            // Each getView result is cast to a fixed type. If the layout has a view of another
            // type under one of these ids, holder creation fails with ClassCastException.
            timestampView = (TextView) getView(R.id.timestamp);
            userHeadView = (ImageView) getView(R.id.iv_userhead);
            receiveNameView = (TextView) getView(R.id.tv_receive_name);
            recvPicRow = (RelativeLayout) getView(R.id.row_recv_pic);
            receivedMessageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            // The layout manager and KeyWordReplyAdapter are built once per holder and kept in
            // fields, so a rebind only needs new data for keywordAdapter.
            keywordLayoutManager = new LinearLayoutManager(getAppContext());
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    public class ServicePushHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        /**
         * Created once per holder in the constructor. getMixedAdapter returns this instance, so
         * new data should go into it rather than into a fresh adapter.
         */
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
            // The divider is added once per holder here. addItemDecoration appends to a list, so
            // adding it during binding would stack one more divider each time the holder is
            // reused.
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Callback that receives an action as a type string and a value string.
     */
    public interface TextActionListener {
        void onTextAction(String type, String value);
    }

    /**
     * Span that draws clickable text in link colour with no underline.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // updateDrawState is overridden without calling super, so only these two settings
            // apply: the text takes the paint's link colour and has no underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Long-click popup entry that deletes one message, given at construction, from both the
     * conversation list and the session store. The menu label is fixed text.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            // Fixed label text that the popup shows for this entry.
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every delete step runs inside one try. A throw from the list removal, the
                    // session delete or the handler calls stops the remaining steps and is only
                    // printed, so the popup click itself never throws.
                    try {
                        // A null message skips both removals but still sends the two handler
                        // messages, so the list is refreshed and scrolled with nothing removed.
                        if (message != null) {
                            // The in-memory list is changed before the stored message is deleted.
                            // If deleteMessage throws, the row is already gone from the list but
                            // neither handler message below is sent.
                            getConversation(getOuterAdapter()).getMessageList().remove(message);
                            UserSession.INSTANCE.deleteMessage(message);
                        }
                        // Both messages go to the same Handler with the current time, so message 0
                        // is processed before the scroll message queued after it.
                        handler.sendEmptyMessage(0);
                        Message handlerMessage = handler.obtainMessage(MSG_SCROLL_TO_POSITION);
                        // The count is read at click time, after the removal, so this is the new
                        // last index. Example: 5 rows before the click, 4 after, so arg1 = 3.
                        // Deleting the only message gives a count of 0 and arg1 = -1, which is
                        // sent as is.
                        handlerMessage.arg1 = getItemCount() - 1;
                        handler.sendMessage(handlerMessage);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            };
        }

        /**
         * Returns the adapter instance this inner class belongs to. An item cannot be built
         * without one.
         */
        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

}
