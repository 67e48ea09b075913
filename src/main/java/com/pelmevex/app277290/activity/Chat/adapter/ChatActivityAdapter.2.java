package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import settings.AppSettings;
import annotation.NonNull2;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

import dialog.ProgressDialogUtil;
import messaging.MessageSendCallback;
import messaging.MessageSender;
import download.DownloadListener;
import download.DownloadManager;
import image.ImageLoader;
import image.ImageOptions;
import config.AppConfig;
import login.LoginManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MSG_TYPE_0 = 0;
    public static final int MSG_TYPE_1 = 1;
    public static final int MSG_TYPE_2 = 2;


    public static final int SEND_TYPE_0 = 0;
    public static final int SEND_TYPE_1 = 1;
    public static final int SEND_TYPE_2 = 2;

    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;


    public static final int VIEW_TYPE_17 = 17;
    public static final int MSG_TYPE_FILE = 25;

    public static final int MSG_TYPE_EXTRA_33 = 33;
    public static final int MSG_TYPE_EXTRA_34 = 34;


    public static final String TAG = "ChatActivityAdapter";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String userId;
    public final String currentUserId;
    public final String conversationId;
    public final QfConversation conversation;
    public final ClipboardManager clipboardManager;
    public static Context appContext;
    public ProgressDialog progressDialog;
    public boolean isGroup;
    public int currentPosition;
    public final String avatarUrl;
    public final String avatarUrl2;
    public String chatId;

    public TextActionListener textActionListener;

    /**
     * Static, so it is shared by every adapter instance and outlives any single activity.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();
    public String currentTag;
    public Custom2btnDialog confirmDialog;

    public final float density;
    public final float baseSize;
    public final float density2;
    public final float minWidth;

    public final float density3;
    public final Handler handler2;
    /**
     * Hashtable is synchronized per call, so single puts and gets are safe across threads.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedMessageIds = new ArrayList<>();


    public VoicePlayListener clickListener = null;
    public Map<String, VoicePlayListener> cachedEntries = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();

    public QfMessage getFirstMessage() {
        return messages.get(0);
    }

    public String getCurrentTag() {
        return currentTag;
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Scales a picture bubble in place and returns the same object. A zero side becomes baseSize
     * first, so the ratio never divides by zero; 0x0 ends up baseSize square.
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
        // For a landscape picture up to 2:1, width is pinned to baseSize. For example 300x200
        // gives v=1.5, so height is baseSize/1.5. A picture wider than 2:1 gets width=density and
        // a height clamped up to minWidth.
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
            float v = height / width;
            // Portrait uses a strict < 2 while landscape uses <= 2, so an exact 1:2 picture takes
            // the tall branch but an exact 2:1 takes the normal one. Tall pictures get
            // height=density2 and a width clamped up to density3.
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
        imageSize.height = height;
        imageSize.width = width;
        return imageSize;
    }


    public VoicePlayListener getClickListener() {
        return clickListener;
    }

    /**
     * freeCopyItems is static, so this dismisses popups created through any adapter instance. The
     * list itself is not cleared, and any exception is only printed.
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
     * Holds both the adapter lock and the list lock, so concurrent inserts on this adapter or this
     * list cannot interleave. Only group chats get the marker.
     */
    public final synchronized void insertMeetTips(List<QfMessage> list) {
        synchronized (list) {
            try {
                if (!isGroup) {
                    return;
                }
                QfMessage qfMessage = new QfMessage();
                qfMessage.putExt("meet_tips", "tips");
                // List.contains/remove match through QfMessage.equals, so an earlier marker is
                // dropped only if equals treats two markers as equal.
                if (list.contains(qfMessage)) {
                    list.remove(qfMessage);
                }
                // If currentPosition is beyond the list size, add throws
                // IndexOutOfBoundsException. It is caught below and the marker is not inserted.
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
        // Chat type 1 hides the nickname. A null message leaves the view untouched.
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
        showTimeViews(ackView, deliveredView, message);
    }

    /**
     * 是否启用消息模式
     * @return 消息模式是否为 1
     */
    public final boolean isModeEnabled() {
        // Reads the global setting on every call, so a changed mode applies on the next bind.
        return AppSettings.getInstance().getMessageMode() == 1;
    }

    /**
     * The outer catch also covers a ClassCastException when the holder is not a
     * ClassifyReceivedViewHolder. The row then stays as it was last bound.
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
                    // A missing key falls back to an empty string, so setText never receives null.
                    // An empty image selects the local no-image picture.
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String direct = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    viewHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image,
                                ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(viewHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_c3c3c3).build());
                    }
                    // The click listener is set only when classify_info is present.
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
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Received classify rows offer quote and delete (style 1). Sent rows add
                    // recall (style 2).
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
     * Sent rows also show the ack, delivered and sending state for this position before the card
     * content.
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
            viewHolder.userHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar opens your own home page, using the logged-in uid as
                    // a string.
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

    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * The child views are looked up once here, so each bind reuses them instead of searching
         * the layout again.
         */
        public ClassifyReceivedViewHolder(View view) {
            super(view);
            this.timeView = view.findViewById(R.id.timestamp);
            this.avatarView = view.findViewById(R.id.iv_userhead);
            this.classifyImage = view.findViewById(R.id.sdv_classify);
            this.contentView = view.findViewById(R.id.tv_content);
            this.classifyLayout = view.findViewById(R.id.row_recv_classify);
        }

        public TextView timeView;
        public ImageView avatarView;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentView;
    }

    public final void saveVideo(String videoUrl, String videoName) {
        // The file name is VIDEO_SAVE_DIR + videoName + ".mp4", so the same name always maps to
        // the same file.
        String filePath = AppConfig.VIDEO_SAVE_DIR + videoName + ".mp4";
        // If the target file already exists, nothing is downloaded and success is reported at
        // once.
        boolean existed = new File(filePath).exists();
        if (existed) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and reused for later saves. Its text is reset to 0% before
        // each download.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtil.createDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(videoUrl, new DownloadListener() {
            @Override
            public void onStartDownload(Call call) {
                // Download callbacks are posted through runOnUiThread because the dialog may only
                // be touched on the main thread.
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
                        // Float division avoids integer truncation. For example 512 of 2048 gives
                        // 0.25, shown as 25%. If totalLength is 0, the result is Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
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
                        // The downloaded file is copied to the gallery, and the dialog is
                        // dismissed whether that succeeds or fails.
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

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Only success refreshes the row, using the position captured when the resend started. Failure
     * leaves the row as it was.
     */
    public final void resendMessage(QfMessage message, int position) {
        MessageSender.instance.sendMessage(message, new MessageSendCallback() {
            @Override
            public void onSuccess(@NonNull2 String id) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull2 String erMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int total) {

            }
        });
    }

    /**
     * 打开图片预览
     *
     * @param url 图片地址
     * @param msg 消息对象
     */
    public final void openImagePreview(String url, QfMessage msg) {
        // Preview requires a non-empty failedMessageIds and a non-negative image position. Each
        // entry becomes one preview src, and getImagePosition() is the starting index.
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
                // Each field defaults to empty (type to 0). Fields read before a JSONException
                // keep their values.
                JSONObject card = message.getJsonObjectExt("card");
                icon = card.has("icon") ? card.getString("icon") : "";
                title = card.has("title") ? card.getString("title") : "";
                desc = card.has("desc") ? card.getString("desc") : "";
                right = card.has("right") ? card.getString("right") : "";
                bottom = card.has("bottom") ? card.getString("bottom") : "";
                if (card.has("url")) {
                    url = card.getString("url");
                }
                // Only type 1 shows the buy-gift strip. Any other value, including the default 0,
                // hides it.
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
            // The divider line is shown or hidden together with the bottom text, so an empty
            // bottom leaves no stray line.
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.detailText.setText(bottom);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailText.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            // The click listener is an anonymous inner class, so it can only capture an
            // effectively final local. url is reassigned above, so it is copied here first.
            String jumpUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openUrl(appContext, jumpUrl, false);
                }
            });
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
                    // A received card offers only delete.
                    ChatLongClickPopupWindow.create(appContext).setStyle(1).addItem(new DeleteMenuItem(message))
                            .showAt(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage msg) {
            this.message = msg;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open copy popups are dismissed before quoting. The quote listener may be
                    // null, in which case the tap only closes the menus.
                    closeMenu();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage msg) {
            this.message = msg;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 recalls the message. Any other type deletes it instead.
                    // A null conversation does nothing.
                    if (getConversation() != null) {
                        if (getConversation().getType() == 1) {
                            MessageManager.instance.recallMessage(message);
                        } else {
                            MessageManager.instance.deleteMessage(message);
                        }
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }
    }
}
