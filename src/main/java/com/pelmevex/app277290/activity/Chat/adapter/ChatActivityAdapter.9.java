package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.Pai.VideoPlayActivity;
import com.pelmevex.app277290.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.SmileUtils;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ResUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import chatlimit.MessageLimitChecker;
import dateutil.DateUtil;
import fileutil.FileSizeUtil;
import imageload.ImageOptions;
import imageload.QfImageLoader;
import urlutil.UrlHelper;

import org.json.JSONArray;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    public String conversationId;

    public static final int MSG_TYPE_EXTRA_2 = 2;

    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    public static final int MSG_TYPE_SERVICE_TEMPLATE = 19;
    public static final int MSG_TYPE_RECEIVED_VIDEO = 24;
    public static final int MSG_TYPE_FILE = 25;
    public static final int MSG_TYPE_EXTRA_30 = 30;
    public static final int MSG_TYPE_EXTRA_31 = 31;
    public static final int MSG_TYPE_EXTRA_32 = 32;
    public static final int MSG_TYPE_EXTRA_33 = 33;
    public static final int MSG_TYPE_EXTRA_34 = 34;
    public static final int MSG_TYPE_EXTRA_35 = 35;
    public static final int MSG_TYPE_EXTRA_36 = 36;
    public static Context appContext;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    /**
     * -1 means no position is selected; avatar taps use this to choose between the person page and
     * the service detail page.
     */
    public int selectedPosition = -1;
    public MessageQuoteListener quoteListener;
    public int currentPosition;

    public boolean initialized = false;
    public ChatAdapterListener clickListener = null;
    public Map<String, ChatAdapterListener> cachedEntries = new HashMap<>();
    public Map<String,ItemVoice_ReceivedViewHolder> voiceHolders=new HashMap<>();

    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;

    public final String userId, chatId, avatarUrl, avatarUrl2, currentUserId, ownAvatar;
    public final MessageManager.MessageOperationCallback conversationCallback;
    public final ClipboardManager clipboardManager;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final float baseSize;
    /**
     * One drawable instance is shared as the placeholder and error image for every cover loaded by
     * this adapter.
     */
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);

    /**
     * Receives the message chosen through the "引用" (quote) menu item.
     */
    public interface MessageQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Binds a text message sent by the current user: time, own avatar, delivery status, send
     * progress and bubble click, then the text with long-press handling.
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
            // matches() treats the resource string as a regular expression and needs the whole
            // message to match it, while replace() below treats the same string as literal text. A
            // message that only contains the marker inside longer text falls through to the normal
            // text branch.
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
                // Placeholder markers are checked first, in the order file, map, picture, voice,
                // video, and the first match wins. The limit check only runs on plain text; a
                // limited message shows its "limitedStr" ext, or the fixed fallback when that ext
                // is empty.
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
     * Binds a received text or service push message. Failures are printed, and the row keeps
     * whatever was bound before the failure.
     */
    public final void bindServiceText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder textHolder = (ReceivedReferenceViewHolder) holder;
            SpannableStringBuilder span=new SpannableStringBuilder();
            bindTime(textHolder.timestamp, position);
            bindAvatar(message, textHolder.headImage);
            bindMessageText(message, textHolder.receiveName);
            String messageText = "";
            // View type 0 reads the text content directly, and stays empty when the content is not
            // text. Every other type parses the "showData" ext as a ServicePushTextEntity.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                String showData = message.getStringExt("showData");
                ServicePushTextEntity textEntity = JSON.parseObject(showData, ServicePushTextEntity.class);
                messageText = textEntity.getContent();
            }
            // A limited message replaces the whole text, so any links added below are searched for
            // in the limit text, not in the original.
            if(MessageLimitChecker.isLimited(message)){
                String limitedStr=message.getStringExt("limitedStr");
                if(TextUtils.isEmpty(limitedStr)){
                    limitedStr="暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);
            }else {
                span = SmileUtils.getSmiledText(appContext, messageText, textHolder.contentText, R.color.color_15bfff);
            }
            // Reading "redirct" has its own try, so a bad ext leaves array null. The text is still
            // set and the link step is skipped.
            JSONArray array = null;
            try {
                array = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (array != null) {
                    List<ChatAdminDirectEntity> directEntity = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                    // Each entry makes its getRedirect_name() text in the span clickable, pointing
                    // at getRedirct_url(). This must finish before setText below so the links are
                    // part of what is shown.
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
     * This method has no try block, so a missing or unparsable "showData" makes the exception
     * escape to the caller.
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
            // This relies on the list visibility having just been set above. When the list is
            // hidden, the content sits flush with a zero top margin; otherwise it gets the
            // template_content_margin_top gap converted to pixels.
            if (templateHolder.recyclerView.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = DensityUtil.dip2px(appContext, ResUtils.getDimension(R.dimen.template_content_margin_top));
            }
        } else {
            templateHolder.contentView.setVisibility(View.GONE);
        }

        // The whole item becomes clickable only when the entity carries a URL, and the detail row
        // and divider are shown only in that case.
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
     * Shows the time label only where showTimeIfNeeded decides one belongs.
     */
    public final void bindTime(TextView timestampView, int position) {
        showTimeIfNeeded(timestampView, position);
    }

    public final void bindAvatar(QfMessage message, ImageView receiveHeadView) {
        // This local shadows the avatarUrl field; the field is read through this.avatarUrl below.
        String avatarUrl = message.getStringExt("from_avatar");
        // For chat_type 1 the adapter-wide avatar wins when it is set. Otherwise the sender's
        // "from_avatar" ext is used. Concatenating with "" keeps Uri.parse from receiving null, so
        // a missing value becomes the text "null".
        if (TextUtils.isEmpty(this.avatarUrl) || message.getChat_type() != 1) {
            ImageLoader.INSTANCE.loadAvatar(receiveHeadView, Uri.parse("" + avatarUrl));
        } else {
            ImageLoader.INSTANCE.loadAvatar(receiveHeadView, Uri.parse("" + this.avatarUrl));
        }
        receiveHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative selected position (the default is -1) opens the sender's home page
                // using "from_uid". Any other value is passed as "service_id" to the service
                // detail screen.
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
                // The long press is handled only for chat_type other than 1. It hands the sender's
                // uid and nickname to the text action listener, and the event is always consumed
                // so no click follows.
                if (message.getChat_type() != 1) {
                    String nickname = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (getTextActionListener(ChatActivityAdapter.this) != null) {
                        getTextActionListener(ChatActivityAdapter.this).onTextAction(fromUid, nickname);
                    }

                }

                return true;
            }
        });
    }

    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceiveImageViewHolder eh = ((ReceiveImageViewHolder) holder);
        bindTime(eh.timestampView, position);
        bindAvatar(message, eh.userHeadView);
        bindMessageText(message, eh.receiveNameView);
        eh.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Received videos offer save, quote and delete. Sent videos below offer quote,
                // delete and recall instead.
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
        // Only positive values are written. For a length of 0, or a size of 0 or less, the text
        // views keep what they already hold. The cast drops fractions, so 12.9 becomes 12 before
        // formatting.
        if (time > 0) {
            String duration = DateUtil.formatDuration((int) time);
            eh.lengthView.setText("" + duration);
        }
        if (size > 0) {
            String videoSize = FileSizeUtil.formatSize(size);
            eh.sizeView.setText(videoSize);
        }
        eh.contentImage.setVisibility(View.GONE);
        eh.coverImage.setVisibility(View.VISIBLE);
        // A received video only has the remote cover to show.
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
                // forwardMessage runs before the player starts, on every tap.
                forwardMessage(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);

            }
        });

    }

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
                // Playback and the cover also prefer local files, which exist while the video is
                // still uploading.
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
        // Send status 1 shows the percentage starting at "0%" and attaches a listener. For any
        // other status the percentage view is hidden.
        if (message.getSend_status()==1) {
            eh.percentageView.setVisibility(View.VISIBLE);
            eh.percentageView.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String i) {
                    // Send callbacks are not assumed to arrive on the main thread, so every view
                    // change is posted through runOnUiThread.
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On error the progress and percentage are hidden and the failure icon
                            // is shown. On success only the progress and percentage are hidden.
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
                    // The menu is closed before the quote callback runs, and nothing else happens
                    // when no listener is set.
                    closeMenu();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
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
        public @NonNull
        String getText() {
            return "撤回";
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens without a conversation. Type 1 is recalled as a single-chat
                    // message, and any other type as a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager.INSTANCE.recallSingleMessage(message);
                        } else {
                            MessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }


    }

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

                    // Despite the variable name, this is the video URL. The millisecond timestamp
                    // gives each save its own name, such as qf_im_video_1700000000000.
                    String cover = messageContent.getUrl();
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    forwardStrings(ChatActivityAdapter.this, cover, name);
                }
            };
        }


    }

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @Override
        public @NonNull
        String getText() {
            return "复制";
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeCopyToClipboard(ChatActivityAdapter.this);
                }
            };
        }


    }

    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String url;

        public AddEmojiMenuItem(String imageUrl) {
            this.url = imageUrl;
        }

        @Override
        public @NonNull
        String getText() {
            return "添加到表情";
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardString(ChatActivityAdapter.this, url);
                }
            };
        }

    }

    public class SaveMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String url;

        public SaveMenuItem(String url) {
            this.url = url;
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
                    forwardStringOnly(ChatActivityAdapter.this, url);
                }
            };
        }


    }


}
