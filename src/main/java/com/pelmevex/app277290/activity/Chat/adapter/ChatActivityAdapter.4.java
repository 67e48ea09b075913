package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.util.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.h0_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.SelectableTextHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

import callback.DataCallback;
import fileutil.FileUriUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import map.LocationAddressHelper;

/**
 * Adapter for chat rows. Each bind method casts the holder to the class it expects, so it must
 * only receive a holder created for the matching view type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;
    public final static String TAG = "ChatActivityAdapter";

    public final static int VIEW_TYPE_0 = 0;
    public final static int VIEW_TYPE_1 = 1;
    public final static int VIEW_TYPE_2 = 2;
    public final static int VIEW_TYPE_8 = 8;
    public final static int VIEW_TYPE_9 = 9;
    public final static int VIEW_TYPE_10 = 10;
    public final static int VIEW_TYPE_11 = 11;
    public final static int VIEW_TYPE_12 = 12;
    public final static int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    public final static int VIEW_TYPE_16 = 16;
    public final static int VIEW_TYPE_18 = 18;
    public final static int MSG_TYPE_FILE = 25;
    public final static int MSG_TYPE_EXTRA_33 = 33;
    public final static int MSG_TYPE_EXTRA_34 = 34;
    public final static int MSG_TYPE_EXTRA_36 = 36;

    public TextActionListener textActionListener;
    public Custom2btnDialog confirmDialog;
    public String chatId;
    public ProgressDialog progressDialog;
    public KeywordClickListener keywordClickListener;
    /**
     * Hashtable synchronizes each access, unlike the HashMaps below.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();
    public Map<String, VoicePlayListener> cachedEntries = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    // List to store all chat messages
    public List<QfMessage> messages = new ArrayList<>();

    public final Drawable cornerBackground = ActivityUtils.getContext()
            .getDrawable(com.pelmevex.app277290.R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent, because the leading ARGB byte sets alpha to 0.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public String copyText = "";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String conversationId;
    public final String ownAvatar;
    public final String ownName;
    public final QfConversation conversation;
    public boolean showMeetTips;
    public final MessageManager.MessageOperationCallback conversationCallback;
    public final ClipboardManager clipboardManager;
    public final float density;

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy acts on the adapter's current selection, not on a particular message.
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

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a conversation the recall does nothing.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        // Type 1 recalls through the single chat channel, others through the group channel
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager.Companion.recallMessage(message);
                        } else {
                            MessageManager.Companion.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Popups are dismissed before quoting, so they close even when no quote
                    // listener is set.
                    ChatActivityAdapter.this.dismissPopups();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

    public interface TextActionListener {
        void onTextAction(String action, String actionEnum);
    }

    /**
     * Sizes are in pixels and are later cast to int for layout params, which drops any fraction.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            receiveName = (TextView) itemView.findViewById(com.pelmevex.app277290.R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(com.pelmevex.app277290.R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(com.pelmevex.app277290.R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(com.pelmevex.app277290.R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(com.pelmevex.app277290.R.id.rel_location);
        }
    }

    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // Fast repeated taps are ignored, so one tap opens one map.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // The coordinates are passed as decimal strings built by concatenation. The result
            // callback ignores its data.
            LocationAddressHelper.Companion.openMapAddress(ChatActivityAdapter.getContext(), "" + latLng.latitude,
                    "" + latLng.longitude, address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    public interface KeywordClickListener {
        void onAddress(String address);
    }

    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            showTimestamp(imageHolder.timeText, position);
            loadOwnAvatar(imageHolder.headImage);
            showReadState(imageHolder.ackText, imageHolder.deliveredText, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            // An image still on local disk is shown from that file. Otherwise the cover or the
            // remote url is loaded.
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                // Only read the bounds to size the bubble
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null.
                // Only outWidth and outHeight are filled, and they are -1 when the file cannot be
                // decoded, which the positive-size check below relies on.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                LogUtils.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imageSize.height);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    // The result of scaleImageSize replaces the measured size here.
                    imageSize = scaleImageSize(imageSize);
                } else {
                    // A file that exists but cannot be decoded still gets a fixed 200 by 200 pixel
                    // slot, so the row keeps a visible size.
                    imageSize.width = 200.0F;
                    imageSize.height = 200.0F;
                }
                // 5 is Gravity.RIGHT, which keeps a sent image against the right edge of the row.
                imageHolder.pictureLayout.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.width,
                        (int) imageSize.height);
                imageHolder.pictureImage.setLayoutParams(params);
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
                // A non-empty cover is shown in the bubble, but a tap still opens the full url
                // below.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize imageSize = new ImageSize();
                imageSize.width = contentObject.getWidth();
                imageSize.height = contentObject.getHeight();
                scaleImageSize(imageSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imageSize.width,
                        (int) imageSize.height);
                imageHolder.pictureImage.setLayoutParams(params);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageHolder.pictureImage)
                        .load(Uri.parse(imageUrl)).z0(cornerBackground))
                        .z(com.pelmevex.app277290.R.color.color_c3c3c3))
                        .p1(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        ChatActivityAdapter adapter = ChatActivityAdapter.this;
                        ImageViewHolder readyHolder = imageHolder;
                        ChatActivityAdapter.refreshReadState(adapter, readyHolder.ackText, readyHolder.deliveredText,
                                message);
                        // Returning false lets Glide go on to put the drawable into the target.
                        // This callback only refreshes the read state once the image is there.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling.
                        return false;
                    }
                }).M0(new MultiTransformation<>(new m_2(), new h0_2(DensityUtil.dp2px(appContext, 3.0F)))))
                        .into(imageHolder.pictureImage);
                imageHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            imageHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Type 2 is used for the sender's own messages and type 1 for received ones. A
                    // sent image offers delete, quote and recall.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteMenuItem(message)).addItem(new RecallMenuItem(message))
                            .setType(2).show(imageHolder.pictureImage);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
            showSendState(position, imageHolder.progressBar, imageHolder.statusImage);
            // Status 1 is the same in-flight state that resendMessage sets. Only such messages
            // show the percentage and attach a send listener.
            if (message.getSend_status() == 1) {
                // 0 is View.VISIBLE and 8 is View.GONE, here and in the callbacks below.
                imageHolder.percentageText.setVisibility(0);
                imageHolder.percentageText.setText("0%");
                // Every view change in this listener is posted through runOnUiThread, so it runs
                // on the UI thread whichever thread reports progress.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String reason) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(8);
                                imageHolder.percentageText.setVisibility(8);
                                // On error the spinner and percentage are hidden and the status
                                // image is shown. On success the status image is left as
                                // showSendState set it.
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
        // Nothing is removed unless the tips are currently shown.
        if (!showMeetTips) {
            return;
        }
        // The probe message carries only the meet_tips ext. contains and remove match it through
        // QfMessage.equals, and remove drops only the first matching entry.
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        List<QfMessage> messageList = messages;
        if (messageList != null && messageList.contains(message)) {
            messages.remove(message);
        }
    }

    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReceiveViewHolder keywordHolder = (KeywordReceiveViewHolder) holder;
        // showData must hold a JSON array of KeyWordReplyEntity. When parsing gives null or no
        // entries, the inner adapter and its click listener are not updated.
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

    public final void resendMessage(QfMessage message, int position) {
        // The status is set to 1 before sending, so the rebind at the end shows the row as sending
        // again.
        message.setSend_status(1);
        // Types 1 to 5 go to the text, image, voice, video and location senders, in that order.
        // Any other type is only marked as sending and refreshed.
        int type = message.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            // The chat type comes from the conversation, so conversation must be
                            // non-null whenever a message is resent.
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
        // The row is refreshed right after the send call is issued, not when it completes.
        notifyMessageChanged(position);
    }

    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        showTimestamp(classifyHolder.timestampView, position);
        try {
            JSONObject jsonObjectExt;
            // Without a classify_temp ext, only the timestamp is bound. A JSONException from the
            // getters is caught below, leaving the rest of the row as it was.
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
                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeated taps are dropped, so one tap posts one SendClassifyEvent.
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

    public void setupSelectableText(QfMessage message, TextView textView, int position, boolean isSend) {
        try {
            // Copying is turned off in the helper itself. It goes through the CopyMenuItem in the
            // custom popup opened from onShowCustomPop.
            new SelectableTextHelper.Builder(textView)
                    .setCursorColor(ContextCompat.getColor(appContext, com.pelmevex.app277290.R.color.color_ff5964))
                    .setCursorSize(12.0F)
                    .setSelectedColor(ContextCompat.getColor(appContext, com.pelmevex.app277290.R.color.label_unselected))
                    .setPopupEnabled(true).setCopyEnabled(false).setScrollEnabled(false).setClickEnabled(false)
                    .setPopupStyle(2).build().setSelectListener(new SelectableTextHelper.SelectListener() {
                @Override
                public void onShowCustomPop() {
                    // Recall and popup type 2 are added only when isSend is true. Received text
                    // gets copy, quote and delete.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext())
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
                    // Each long-pressed helper is added to the shared selectable list, and onReset
                    // empties that list again.
                    ChatActivityAdapter.getSelectableTexts().add(helper);
                }

                @Override
                public void onScrolling() {
                    LogUtils.d("====", "onScrolling--" + ChatActivityAdapter.getSelectableTexts().size());
                }

                @Override
                public void onReset() {
                    LogUtils.d("====", "onReset--" + ChatActivityAdapter.getSelectableTexts().size());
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
                // Received locations use type 1 and offer no recall, unlike sent ones.
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(1)
                        .addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message))
                        .show(locationHolder.locationLayout);
                return true;
            }
        });
    }

    // Bubble grows 2dp per second of voice, capped at 180dp
    public final void setVoiceBubbleWidth(int duration, RelativeLayout layout) {
        // Durations of 0 to 2 seconds keep the 60dp base, and so does a negative one. From 3
        // seconds the width jumps to 66dp and then grows linearly: 10 seconds gives 60 + 10 × 2 =
        // 80dp and 60 seconds gives 60 + 120 = 180dp. Any longer duration is held at that same
        // 180dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        int step = DensityUtil.dp2px(appContext, 2.0F);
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

    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        LocationSentViewHolder locationHolder = (LocationSentViewHolder) holder;
        showTimestamp(locationHolder.timeText, position);
        loadOwnAvatar(locationHolder.headImage);
        // Unlike received locations, sent ones also show the read state and, at the end, the
        // sending state.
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
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(2)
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
     * Only delegates, so sent rows of every kind share one send-state display.
     */
    public final void showSendState(int position, ProgressBar bar, ImageView view) {
        updateSendState(position, bar, view);
    }

    public void setTextActionListener(TextActionListener textActionListener) {
        this.textActionListener = textActionListener;
    }
}
