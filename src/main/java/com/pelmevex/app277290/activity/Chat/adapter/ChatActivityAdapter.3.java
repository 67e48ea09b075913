package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.LoginManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import imageloader.ImageDisplayer;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import urlutils.ImageUrlUtils;

/**
 * Adapter for chat rows. Each bind method casts the holder to the type that its message type
 * expects.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    /**
     * View type codes. The image binder compares against 3 directly.
     */
    public static final int MSG_TYPE_TEXT = 2;
    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_CARD = 4;
    public static final int MSG_TYPE_SAY_HI = 5;
    public static final int MSG_TYPE_GROUP_NOTICE = 6;
    public static final int MSG_TYPE_SAY_HI_SELF = 7;
    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    public static final int MSG_TYPE_FILE = 25;
    public static final int MSG_TYPE_EXTRA_33 = 33;
    public static final int MSG_TYPE_EXTRA_34 = 34;

    public final List<String> failedMessageIds = new ArrayList<>();
    public ChatAdapterListener clickListener = null;
    public final AppCompatActivity activity;
    public final String currentUserId;
    public final String ownAvatar;

    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public final ClipboardManager clipboardManager;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String userId;
    public final LayoutInflater inflater;
    public String chatId;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final Handler handler2;
    /**
     * Created once per adapter and shared as the placeholder behind rounded image corners.
     */
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final float density3;
    /**
     * Fully transparent, so say-hi images show nothing while loading.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public final String conversationId;

    /**
     * Width and height in floats, passed to scaleImageSize.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            this.timeView = itemView.findViewById(R.id.timestamp);
            this.nameView = itemView.findViewById(R.id.tv_receive_name);
            this.avatarView = itemView.findViewById(R.id.iv_userhead);
            this.pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.percentageText = itemView.findViewById(R.id.percentage);
        }
    }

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
     * Binds a card message into a SentGiftViewHolder. Any exception, including a holder of another
     * type, is printed and leaves the row partly bound.
     */
    public final void bindCardMessage(final RecyclerView.ViewHolder vh, int position, final QfMessage message) {
        String llImg = "";
        String title = "";
        String des = "";
        String rightTitle = "";
        String bottomText = "";
        String router = "";

        try {
            // The cast sits inside the try, so a wrong holder type is printed and swallowed.
            final ChatActivityAdapter.SentGiftViewHolder holder = (ChatActivityAdapter.SentGiftViewHolder) vh;
            bindTime(holder.timestamp, position);
            bindOwnAvatar(holder.headImage);
            bindImageLoading(position, holder.sendingProgress, holder.statusImage);

            // Fields are read in order; those read before a parse error keep their values.
            try {
                // If this returns null, card.has throws NullPointerException. That is not a
                // JSONException, so the outer catch takes it and none of the views below are
                // bound.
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
                // Without "url", router stays "" from its initial value.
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

            // The footer text and its divider line are shown or hidden together, and shown only
            // for a non-empty "bottom".
            if (!TextUtils.isEmpty(bottomText)) {
                holder.sendMoreText.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.sendMoreText.setText(bottomText);
            } else {
                holder.sendMoreText.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }

            // Copied into a final local so the click listener can use it.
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
                    // The long-press menu on a card offers delete and recall.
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
     * Null does nothing. A message is resent only when its status is not 2 and its chat type is 1.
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
     * The cast is outside the try. A holder of the wrong type throws ClassCastException out of
     * this method instead of being printed and swallowed as in the other binders.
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
                // org.json getString throws JSONException when a key is absent. Age, distance,
                // height, image and msg must all be present, or binding stops here and the image,
                // click handlers and text stay unset. Only redirect_url is optional.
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
            ImageDisplayer.INSTANCE.loadUrl(holder.receivePictureImage, ImageUrlUtils.formatUrl(img2),
                    ImageOptions.Companion.newBuilder()
                    .placeholderDrawable(transparentDrawable)
                    .failureRes(R.mipmap.icon_pai_friend_failure).build());

            final String url2 = jumpUrl;
            holder.recvPicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect URL, tapping the card opens the other user's profile
                        // with enter_type "enter_jiayou". Otherwise the URL is opened.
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
                    // The "" + makes this extra a String whatever getTargetUid returns.
                    intent.putExtra("uid", "" + getTargetUid(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            });
            // The progress bar carries its row position as a tag.
            holder.progressBar.setTag(Integer.valueOf(position));

            holder.contentView.setText(msg);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindEmptyMessage(QfMessage message) {

    }

    /**
     * Binds a say-hi message sent by the signed-in user. Its avatar and profile links point to
     * that user, not to the peer.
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

                // Only image gets a fallback here, and msg is left as read.
                if (null == image) {
                    image = "";
                }

            }

            // "" + conversationId gives "null" rather than a null argument when the id is null.
            ImageLoader.INSTANCE.loadImage(holder.userHeadView, Uri
                    .parse("" + conversationId));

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
                        // Same rule as the received card, but the profile opened is the signed-in
                        // user's, from LoginManager.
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
     * Coalesces refresh requests. If a message 0 is already queued, nothing is added, so a burst
     * of calls leads to one handling.
     */
    public void scheduleUpdate() {
        if (handler.hasMessages(0)) {
            return;
        }
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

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
     * Always queues message 0, unlike scheduleUpdate, and then queues message 2 with the delay in
     * arg1. Both go to the same handler at the same time, so 0 is handled before 2.
     */
    public void postUpdate(int delay) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(0));
        Message msg = handler.obtainMessage(2);
        msg.arg1 = delay;
        handler.sendMessage(msg);
    }

    public final void bindImageMessage(RecyclerView.ViewHolder viewHolder, final int position, final QfMessage message) {
        final ChatActivityAdapter.ReceivedPictureViewHolder holder = (ChatActivityAdapter.ReceivedPictureViewHolder) viewHolder;
        try {
            bindTime(holder.timeView, position);
            bindAvatar(message, holder.avatarView);
            bindMessageText(message, holder.nameView);
            // The progress bar carries its row position as a tag.
            holder.progressBar.setTag(position);

            String url;
            String thumbnailUrl;
            // View type 3 (MSG_TYPE_IMAGE) reads an image message body. Any other type parses the
            // "showData" extra as a pushed image, whose icon serves as both thumbnail and full
            // URL.
            int viewType2 = getItemViewType(position);
            int width = 0;
            int height = 0;
            if (viewType2 == 3) {
                QfImageMessageContent mImageMessageBody = (QfImageMessageContent) message.getContentObject();
                width = mImageMessageBody.getWidth();
                height = mImageMessageBody.getHeight();
                thumbnailUrl = mImageMessageBody.getCover();
                url = mImageMessageBody.getUrl();
                // With no cover, the full image is loaded as the thumbnail.
                if (StringUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = url;
                }
            } else {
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
            // The view's width and height are fixed before the load starts, so the row already has
            // its final size when the bitmap arrives.
            size = scaleImageSize(size2);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) size.width, (int) size.height);
            holder.pictureImage.setLayoutParams(params);

            // Concatenating with "" turns a null URL into the text "null" instead of passing null
            // to Uri.parse.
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
                    // URLs containing "bigface" go to forwardViewMessage instead of showing the
                    // save, quote and delete menu.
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
     * The text holds the image URL, which is handed on when the user taps save.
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
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is recalled when there is no conversation. Conversation type 1 uses
                    // the group recall call, and every other type uses the single-chat recall.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager messageManager = MessageManager.INSTANCE;
                            messageManager.recallGroupMessage(message);
                        } else {
                            MessageManager messageManager2 = MessageManager.INSTANCE;
                            messageManager2.recallMessage(message);
                        }
                    }


                }
            };
        }
    }
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the quote listener is notified. The listener is
                    // optional, and with none set the click only closes the menu.
                    closeMenu();
                    MessageQuoteListener quoteListener = getQuoteListener(ChatActivityAdapter.this);
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Drops any pending 0 and 1 and queues both again 50 ms from now. Repeated calls keep pushing
     * them back, so they run once, 50 ms after the last call.
     */
    public void restartHandler() {
        Handler handler2 = this.handler;
        handler2.removeMessages(0);
        handler2.removeMessages(1);
        handler2.sendEmptyMessageDelayed(0, 50);
        handler2.sendEmptyMessageDelayed(1, 50);
    }
}
