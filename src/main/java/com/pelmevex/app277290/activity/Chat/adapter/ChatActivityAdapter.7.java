package com.pelmevex.app277290.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.Pai.VideoPlayActivity;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.util.MessageContentUtils;
import com.pelmevex.app277290.util.SmileUtils;
import com.pelmevex.app277290.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.wangjing.utilslibrary.ActivityUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import account.LoginManager;
import api.ExpressionApi;
import audio.AudioFocusHelper;
import callback.ApiCallback;
import data.DataCallback;
import http.RetrofitClient;
import map.MapHelper;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import voice.VoiceDownloadCallback;
import voice.VoiceDownloader;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids must stay distinct. Values 13, 17 to 19, 33 and 34 are not assigned here.
     */
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;

    public static final int VIEW_TYPE_2 = 2;


    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_CARD = 4;
    public final static int MSG_TYPE_SAY_HI = 5;
    public static final int MSG_TYPE_GROUP_NOTICE = 6;
    public final static int MSG_TYPE_SAY_HI_SELF = 7;

    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    public static final int VIEW_TYPE_11 = 11;
    public static final int VIEW_TYPE_12 = 12;

    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_20 = 20;
    public static final int VIEW_TYPE_21 = 21;
    public static final int VIEW_TYPE_RED_PACKET_RECEIVED = 22;
    public static final int VIEW_TYPE_RED_PACKET_SENT = 23;
    public final static int VIEW_TYPE_VOICE_RECEIVED = 24;

    public final static int MSG_TYPE_RECEIVED_VIDEO = 25;
    public final static int MSG_TYPE_FILE = 26;

    public final static int VIEW_TYPE_27 = 27;
    public final static int VIEW_TYPE_28 = 28;

    public final static int VIEW_TYPE_29 = 29;
    public final static int MSG_TYPE_EXTRA_30 = 30;

    public final static int MSG_TYPE_EXTRA_31 = 31;
    public final static int MSG_TYPE_EXTRA_32 = 32;

    public static final int MSG_TYPE_EXTRA_35 = 35;
    public static final int MSG_TYPE_EXTRA_36 = 36;
    public final static int VIEW_TYPE_37 = 37;
    public final static int VIEW_TYPE_38 = 38;

    public final String userId;
    public final String avatarUrl2;
    public final String currentUserId;
    public final String avatarUrl;
    /**
     * This field is static, so every adapter instance shares it and the last value assigned is the
     * one all of them use.
     */
    public static Context appContext;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final Handler handler2;
    /**
     * A Hashtable synchronizes each call, unlike the HashMaps below.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingIds = new ArrayList<>();

    public VoicePlayListener clickListener = null;
    /**
     * 聊天语音播放监听
     */
    public Map<String, VoicePlayListener> cachedEntries = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public final ClipboardManager clipboardManager;
    public Custom2btnDialog confirmDialog;

    public final String conversationId;

    /**
     * Bind positions index directly into this list, so it must stay in step with what the adapter
     * reports to RecyclerView.
     */
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * 显示被引用的消息，并处理其点击
     */
    public final void bindBubbleClick(ViewGroup referenceLayout, QfMessage message) {
        // When the message has no reference_message the layout is set to GONE. This is needed
        // because a recycled holder could otherwise still show an earlier quote.
        if (message.containsKey("reference_message")) {
            // The quoted message is stored as a JSON string in the ext and parsed into a separate
            // QfMessage. The click listener below captures this parsed copy.
            QfMessage reference = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            referenceLayout.setVisibility(View.VISIBLE);
            TextView textView = referenceLayout.findViewById(R.id.tv_reference);
            String name = reference.getStringExt("from_nickname");
            // For a nickname "nick" and a summary "hi" the text is "nick：hi", joined with a
            // full-width colon.
            String text = name + "：" + MessageContentUtils.getSummary(reference);
            textView.setText(SmileUtils.getSmiledText(appContext, text, textView, R.color.color_15bfff));

            referenceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The branch is chosen by the quoted message's type. 3 plays voice, 2 opens
                    // the image, 5 shows the location, 4 plays the video, and 1 handles text,
                    // classify or share. Any other type does nothing on tap.
                    switch (reference.getType()) {
                        case 3:
                            // cachedEntries is keyed by message id. An entry for the quoted voice
                            // means it is playing, so the tap stops it. The manual-stop flag is
                            // set before stop() so it is already true while stop runs.
                            if (cachedEntries.containsKey(reference.getId())) {
                                // 点击关闭
                                VoicePlayListener playListener = cachedEntries.get(reference.getId());
                                playListener.setManualStop(Boolean.TRUE);
                                playListener.stop();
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
                                        // Audio focus is requested on whatever activity is on top
                                        // at download success, before the player is created.
                                        AudioFocusHelper.INSTANCE.requestFocus(ActivityUtils.getTopActivity());
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            // MediaPlayer must go through setDataSource, then
                                            // prepare, then start, in this order. prepare() is
                                            // synchronous and blocks the calling thread until the
                                            // file is ready. An IOException from either call is
                                            // rethrown unchecked.
                                            mediaPlayer.setDataSource(path);
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            // The completion listener releases the player once
                                            // playback ends. A player that never completes is not
                                            // released here.
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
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
                            // The list holds a single entry, so start index 0 is that image.
                            photoPreviewEntity.src = url;
                            list.add(photoPreviewEntity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 5:
                            QfLocationMessageContent contentObject = (QfLocationMessageContent) reference.getContentObject();
                            String s = contentObject.getAddress();
                            double lng = contentObject.getLng();
                            double lat = contentObject.getLat();
                            // The coordinates are passed as strings, latitude first; for example
                            // 31.5 becomes "31.5". The result callback does nothing.
                            MapHelper.Companion.showLocation(getAppContext(), lat + "", lng + "", s, true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData resultData) {

                                }
                            });
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) reference.getContentObject();
                            // VideoPlayActivity is started from the adapter's activity rather than
                            // from appContext.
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
                            // For type 1, classify_info takes priority over shareInfo. Plain text
                            // is shown only when neither key is present.
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject jsonObjectExt = reference.getJsonObjectExt("classify_info");
                                    if (jsonObjectExt != null) {
                                        try {
                                            // Any key that is missing stays "". Only
                                            // classify_info_direct drives the jump, so without it
                                            // JumpUtils.jump receives "".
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
                                // shareType must be present, because intValue() is called on the
                                // Integer that fastjson returns. Type 5 jumps straight to
                                // shareDirect.
                                if (fastJson.getInteger("shareType").intValue() == 5) {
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
                                                // Fallbacks apply only to empty values. For example,
                                                // shareDirect "" with a non-empty shareURL jumps to
                                                // shareURL.
                                                if (TextUtils.isEmpty(shareContent)) {
                                                    shareContent = shareTitle;
                                                }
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
                                // The raw content of the quoted message is shown in a dialog,
                                // using the activity's fragment manager and an empty tag.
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
     * Only success gives feedback through a toast. Failures and other return codes end silently.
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

    public final void bindAvatar(ImageView iv) {
        // Concatenating with "" turns a null avatarUrl into the string "null", so Uri.parse always
        // receives a non-null string.
        ImageLoader.INSTANCE.loadAvatar(iv, Uri.parse("" + avatarUrl));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转个人主页
                Intent go = new Intent(getAppContext(), PersonHomeActivity.class);
                // The page opened is for the logged-in user's uid from LoginManager, not for
                // anything tied to avatarUrl. The uid is concatenated with "" so the extra is
                // always a String.
                go.putExtra("uid", "" + LoginManager.getInstance().getUid());
                getAppContext().startActivity(go);
            }
        });
    }

    /**
     * An error toast shows the message from ImageSaveUtils, while success shows a fixed text. Both
     * use LENGTH_LONG.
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be a valid index into messages, otherwise get throws.
        QfMessage message = messages.get(position);
        // This check sits outside the else-if chain. The chain below still runs for a tips holder,
        // and the HTML is parsed again on every bind.
        if (holder instanceof TipsViewHolder) {
            TipsViewHolder tipsHolder = (TipsViewHolder) holder;
            Spanned spanned = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            tipsHolder.tipsView.setText(spanned);
        }
        // 收到的消息绑定后标记为已读
        if (holder instanceof SentTextViewHolder) {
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
            bindGroupNotice(holder, position, message);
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
        }
    }

    public static class TipsViewHolder extends BaseView {
        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    // 撤回数据
    public class TimeRecallViewHolder extends BaseView {
        public TextView timeView; // 时间
        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

    // 分类
    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView; // 时间
        public ImageView avatarView; // 头像
        public ImageView classifyImage; // 分类
        public TextView contentView;
        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    // 位置
    public static class LocationReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public LocationReceivedViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            locationText = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    // 图片
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView; // 时间
        public TextView nameView; // 姓名
        public ImageView avatarView; // 头像
        public ImageView pictureImage; // 图片
        public ProgressBar progressBar;
        public TextView percentageText; // 百分比

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);
        }
    }

    // 群公告
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeView; // 时间
        public TextView groupNoticeText; // 群公告

        public GroupNoticeViewHolder2(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }

}
