package com.pelmevex.app277290.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app277290.util.SmileUtils;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.StringUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import listener.NoDoubleClickListener;
import network.RetrofitClient;
import session.UserSession;
import retrofit2.Call;
import callback.ApiCallback;
import api.ExpressionApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for a chat screen. It binds each message type to its holder and builds the
 * press menus and the resend dialog.
 */
public class ChatActivityAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public static Context appContext;
    public String avatarUrl;
    public final String avatarUrl2;
    public final String conversationId;
    public final String chatId;
    public final String userId;
    public final String currentUserId;

    public ProgressDialog progressDialog;

    public Custom2btnDialog confirmDialog;

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> idList = new ArrayList<>();
    public boolean isPlaying = false;
    public Map<String, VoiceItemHolder> voiceItemHolders = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();
    public final Drawable cornerDrawable = ActivityUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    public final float density;
    public final float scale;
    public static final int VIEW_TYPE_2 = 2;
    public static final int MSG_TYPE_PLACEHOLDER_TEXT = 13;
    public static final int VIEW_TYPE_RED_PACKET_RECEIVED = 21;
    public static final int VIEW_TYPE_RED_PACKET_SENT = 22;
    public static final int VIEW_TYPE_VOICE_RECEIVED = 23;
    public static final int MSG_TYPE_FILE = 25;
    public static final int MSG_TYPE_EXTRA_33 = 33;
    public static final int MSG_TYPE_EXTRA_34 = 34;

    public MessageQuoteListener quoteListener;

    public int currentPosition;


    /**
     * Recall picks the call by conversation type. Type 1 uses chat recall and any other type uses
     * group recall. Nothing happens when there is no conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage msg) {
            this.message = msg;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager.INSTANCE.recallChatMessage(message);
                        } else {
                            MessageManager.INSTANCE.recallGroupMessage(message);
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

    /**
     * Closes the open menu before handing the message on. With no listener set, only the menu
     * closes.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage msg) {
            this.message = msg;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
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

    /**
     * Same action as the "bigface" branch of showMessageMenu.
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
     * Same action as the save branch for text in showMessageMenu.
     */
    public class SaveMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String text;

        public SaveMenuItem(String text) {
            this.text = text;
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

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    /**
     * Holds the timestamp and notice text views of a group notice row.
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
     * Builds and shows the press menu for the message at position. position must be a valid index
     * into messages. The message is read once up front, so every listener acts on that message.
     * itemType decides the first button. Recall appears only when getDirect() is 1, and delete is
     * always wired.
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
        // The popup takes focus. Its transparent background lets an outside touch dismiss it.
        final PopupWindow popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));

        int[] location = new int[2];
        // Screen coordinates of the anchor, used below by showAtLocation.
        view.getLocationOnScreen(location);

        // First button by itemType: 1 copies, 2 cancels, 3 adds to or saves expressions, 4 saves a
        // video, 5 and 6 hide the button and its divider, and any other value cancels.
        switch (itemType) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                divierView.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            // Clipboard errors are only logged. The popup is dismissed either way.
                            try {
                                if (message != null) {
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
                // text must not be null on this path, since contains() would throw. "bigface"
                // picks add-to-expressions over save.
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
                        // The popup closes before the save starts.
                        popup.dismiss();
                        // The cast assumes itemType 4 is only passed for video messages. Any other
                        // content type throws ClassCastException here.
                        String remoteUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();

                        // The millisecond suffix gives each save its own name, e.g.
                        // "qf_im_video_123456".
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
        // Recall is offered only for messages whose direction is 1.
        if (message.getDirect() == 1) {
            idDivierRecall.setVisibility(View.VISIBLE);
            tvRecall.setVisibility(View.VISIBLE);
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same type rule as RecallMenuItem: 1 recalls a chat message, anything else a
                    // group message.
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
                // The removal uses position as an index into the conversation's list, so it
                // assumes that list lines up with messages. The two handler messages share one
                // queue, so 0 is delivered before 2. arg1 is the last index after the removal,
                // e.g. 10 items give 9.
                try {
                    if (message != null) {
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        UserSession.INSTANCE.deleteMessage(message);
                    }
                    //刷新adapter
                    handler.sendEmptyMessage(0);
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
        popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popup.getHeight());
    }


    /**
     * A sys_msg extension replaces the plain content with its own text and type. Type 0 clears the
     * icon and type 1 adds the red packet icon. Other types leave the drawables the recycled view
     * already had. Any exception is swallowed, which can leave the holder partly bound.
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
                    // A parse failure keeps whatever was read before it. With nothing read, type
                    // stays 0 and the message content is shown.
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
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                // The padding is in pixels, not dp.
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }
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
                // The org.json array is turned back into text so fastjson can map it. Each entry
                // turns its name inside the text into a link.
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
     * Sorts in place, ascending by send time. Collections.sort is stable, so messages with equal
     * times keep their current order.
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
     * Asks the server whether text is already collected, then shows the menu asynchronously. A
     * menu appears only on success with non-null data. Status 0 adds the add-to-expressions item
     * first. Failures and other return codes show nothing.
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
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                                .setDirection(1)
                                .addItem(new ChatActivityAdapter.AddEmojiMenuItem(text))
                                .addItem(new ChatActivityAdapter.QuoteMenuItem(message))
                                .addItem(new ChatActivityAdapter.SaveMenuItem(text))
                                .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                                .show(view);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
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
     * Binds a received red packet. Its text and status come from the fastjson red_packet
     * extension. A click forwards the message. A long press offers only delete.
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
            if (jsonObjectExt.containsKey("red_packet_status")) {
                red_packet_status = jsonObjectExt.getIntValue("red_packet_status");
            }
            viewHolder.msgText.setText(red_packet_msg);

            // Case 1 shares the default branch, so a missing status (0) or an unknown one shows
            // "查看红包" in full color. Statuses 2 to 4 use the faded color.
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
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setDirection(1)
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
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
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？",
                "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the resend starts.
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
     * Binds a sent red packet from the org.json red_packet extension. The send state is shown
     * through the loading views. The long-press menu adds recall to delete. Exceptions are
     * swallowed silently.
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

            // Stays 0, and so falls to the default branch, when the key is absent or parsing fails
            // before it.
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

                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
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

}
