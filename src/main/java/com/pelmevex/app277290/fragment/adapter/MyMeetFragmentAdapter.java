/*
 * Shows the user's meet records as a RecyclerView list whose last row is always a footer
 * reflecting paging state. The owner fills the list with setData, which also stores the type that
 * drives the online/last-login display and the chat-or-pay branch, and appends pages with addData.
 * It reports paging progress through setFooterState, and a retry tap on the footer is passed back
 * through the Handler. Each record row opens a profile on tap, and its action button opens chat,
 * shows a pay prompt or requests greeting data, depending on login state, mode and type.
 * deleteItem removes a record on the server before dropping it from the local list.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.DatingHomeActivity;
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.entity.MeetRecordListUserEntity;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ViewBackgroundUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import image.ImageOptions;
import image.ImageLoader;

import retrofit2.Call;

import settings.AppSettings;
import account.LoginManager;
import network.RetrofitClient;
import dialog.ProgressDialogUtil;
import callback.ApiCallback;
import service.MeetService;
import event.MeetRecordEvent;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * View-type ids for record and footer rows; they only need to differ from each other and are
     * matched in onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * Handler supplied by the owner; the footer's retry tap posts message 1106 to it, so the
     * owner's handler decides what a retry actually does.
     */
    public Handler handler;
    public LayoutInflater inflater;
    public List<MeetRecordListUserEntity> items;
    // 1103 loading, 1104 load more, 1105 no more, 1106 load failed
    public int footerState = 1103;
    /**
     * Set once at construction: 2 makes the row action a message button, any other value makes it
     * a greeting button, and 1 additionally makes deleteItem post a MeetRecordEvent after a
     * successful delete.
     */
    public int mode;
    /**
     * Created lazily by the first deleteItem call and reused by later ones.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by setData; when 1, rows show the online marker and last-login text, and in mode 2 the
     * action opens chat instead of the pay confirm dialog.
     */
    public int type;
    /**
     * 15dp converted to pixels once in the constructor and passed to every age badge background
     * when a row is bound.
     */
    public int padding;
    public Custom2btnDialog customDialog;

    public MyMeetFragmentAdapter(Context context, Handler handler,int mode) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.mode=mode;
        items = new ArrayList<>();
        // dp2px depends on the screen density of the given context, so the pixel value is computed
        // here rather than fixed.
        padding= DensityUtil.dp2px(context,15.0F);
    }

    /**
     * Appends a page after the existing records; a null list is ignored, and the whole list is
     * rebound rather than only the new range.
     */
    public void addData(List<MeetRecordListUserEntity> datas) {
        if (null != datas) {
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the record count because of the footer row: 3 records give 4 rows
        // with the footer at position 3, and with no records the footer is the only row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position indexes items directly,
        // which keeps items.get(position) in onBindViewHolder in range.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MeetItemHolder) {
            MeetItemHolder meetItemHolder = (MeetItemHolder) holder;
            // Captured as final for the click listeners created below; those listeners are
            // re-created on every bind, so they always act on the record last bound to this
            // holder.
            final MeetRecordListUserEntity entity= items.get(position);
            ImageLoader.Companion.display(meetItemHolder.avatar, entity.getData().getAvatar(), ImageOptions.builder()
                    .loadingRes(R.mipmap.icon_default_avatar)
                    .errorRes(R.mipmap.icon_default_avatar)
                    .build());
            // For any type other than 1 both the online marker and the last-login line are hidden,
            // which also resets holders that were previously bound while type was 1.
            if(type == 1){
                if(entity.getData().is_online() == 1){
                    meetItemHolder.line.setVisibility(View.VISIBLE);
                }else{
                    meetItemHolder.line.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats null as empty, so a missing last_login hides the line;
                // otherwise the value is shown followed by the localized online string.
                if(TextUtils.isEmpty(entity.getData().getLast_login())) {
                    meetItemHolder.desText.setVisibility(View.GONE);
                }else {
                    meetItemHolder.desText.setVisibility(View.VISIBLE);
                    meetItemHolder.desText.setText(entity.getData().getLast_login() + context.getString(R.string.online));
                }

            } else{
                meetItemHolder.line.setVisibility(View.GONE);
                meetItemHolder.desText.setVisibility(View.GONE);
            }

            meetItemHolder.name.setText(entity.getData().getUsername());
            // Each visibility is set in both branches because holders are recycled; setting only
            // the visible case would leave a stale icon from an earlier row.
            if(entity.getData().is_vip() == 1){
                meetItemHolder.vipIcon.setVisibility(View.VISIBLE);
            }else{
                meetItemHolder.vipIcon.setVisibility(View.GONE);
            }
            // Gender 1 gets the boy icon and its badge colour; any other value, including an unset
            // one, falls to the girl icon and the other colour.
            if(entity.getData().getGender() == 1){
                ViewBackgroundUtil.setRoundedBackground(meetItemHolder.ageLayout, Color.parseColor("#3BC9FF"), padding);
                meetItemHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            }else{
                ViewBackgroundUtil.setRoundedBackground(meetItemHolder.ageLayout, Color.parseColor("#FF6596"), padding);
                meetItemHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            meetItemHolder.ageText.setText(entity.getData().getAge());
            // Height and education are each hidden when empty or null, so the badge row only shows
            // values the record actually has.
            if(TextUtils.isEmpty(entity.getData().getHeight())){
                meetItemHolder.heightText.setVisibility(View.GONE);
            }else {
                meetItemHolder.heightText.setVisibility(View.VISIBLE);
                meetItemHolder.heightText.setText(entity.getData().getHeight());
            }
            if(TextUtils.isEmpty(entity.getData().getEducation())){
                meetItemHolder.educationText.setVisibility(View.GONE);
            }else {
                meetItemHolder.educationText.setVisibility(View.VISIBLE);
                meetItemHolder.educationText.setText(entity.getData().getEducation());
            }
            // The label depends on mode alone; what a tap does also depends on login state and
            // type, which the listener below resolves.
            if(mode == 2){
                meetItemHolder.optionText.setText("发消息");
            }else{
                meetItemHolder.optionText.setText("打招呼");
            }

            meetItemHolder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to login whatever the mode, so no chat, pay prompt
                    // or greeting request is started.
                    if(!LoginManager.getInstance().isLoggedIn()){
                        RouteUtil.goToLogin();
                    }else{
                        if(mode == 2){
                            // In mode 2 only a type-1 list opens chat directly, passing the user
                            // id as a string with name and avatar; other types show a
                            // ConfirmDialog whose callback opens PayMakeFriendsActivity.
                            if(type == 1){
                                Intent intent = new Intent(context,ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                intent.putExtra("uid", "" + entity.getData().getUser_id());
                                intent.putExtra("nickname", entity.getData().getUsername());
                                intent.putExtra("headimagename", entity.getData().getAvatar());
                                context.startActivity(intent);
                            }else{
                                new ConfirmDialog(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        context.startActivity(new Intent(context,PayMakeFriendsActivity.class));
                                        // Java callers of a Kotlin Function1 returning Unit may
                                        // return null here.
                                        return null;
                                    }
                                }).show();
                            }
                        }else{
                            // Outside mode 2 the tap first fetches greeting data; showHiDialog
                            // decides whether a dialog or a toast follows.
                            showHiDialog(entity);
                        }
                    }
                }
            });

            meetItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Home style 1 opens the dating profile with the id under "user_id"; any other
                    // style opens the person page under "uid", so the extra key must match the
                    // chosen activity.
                    if (AppSettings.getInstance().getHomeStyle() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    }

                }
            });
        } else if (holder instanceof MeetFooterHolder) {
            // The footer row is drawn entirely from the current footerState.
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType only logs an error and returns null; getItemViewType produces just
        // the two known types.
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = inflater.inflate(R.layout.item_my_meet, parent, false);
                holder = new MeetItemHolder(itemView);
                break;
            case TYPE_FOOTER:
                itemView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new MeetFooterHolder(itemView);
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }

    /**
     * Keeps the row's view references, looked up once per inflated layout, so each bind avoids
     * searching the layout again.
     */
    public class MeetItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView line;
        public TextView name;
        public ImageView vipIcon;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView optionText;
        public TextView desText;

        public MeetItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_item_meet);
            line = itemView.findViewById(R.id.iv_line_item_meet);
            name = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageText = itemView.findViewById(R.id.tv_age_item_meet);
            heightText = itemView.findViewById(R.id.tv_height_item_meet);
            educationText = itemView.findViewById(R.id.tv_education_item_meet);
            optionText = itemView.findViewById(R.id.tv_option_item_meet);
            desText = itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Footer views; for each of the four known footer states exactly one of the progress bar,
     * load-more, no-more and retry views is visible.
     */
    public class MeetFooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public MeetFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Maps footerState to footer visibility using the state codes listed at the field; a value
     * outside 1103 to 1106 matches no case and leaves the views as they were. The cast relies on
     * onBindViewHolder calling this only for a MeetFooterHolder.
     */
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        MeetFooterHolder meetFooterHolder = (MeetFooterHolder) holder;
        switch (footerState) {
            case 1103:
                meetFooterHolder.noMoreText.setVisibility(View.GONE);
                meetFooterHolder.loadMoreText.setVisibility(View.GONE);
                meetFooterHolder.progressBar.setVisibility(View.VISIBLE);
                meetFooterHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                meetFooterHolder.noMoreText.setVisibility(View.GONE);
                meetFooterHolder.progressBar.setVisibility(View.GONE);
                meetFooterHolder.retryText.setVisibility(View.GONE);
                meetFooterHolder.loadMoreText.setVisibility(View.VISIBLE);
                break;
            case 1105:
                meetFooterHolder.loadMoreText.setVisibility(View.GONE);
                meetFooterHolder.progressBar.setVisibility(View.GONE);
                meetFooterHolder.noMoreText.setVisibility(View.VISIBLE);
                meetFooterHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                meetFooterHolder.loadMoreText.setVisibility(View.GONE);
                meetFooterHolder.progressBar.setVisibility(View.GONE);
                meetFooterHolder.noMoreText.setVisibility(View.GONE);
                meetFooterHolder.retryText.setVisibility(View.VISIBLE);
                // Set only in the failed state; the tap posts 1106 to the owner's handler without
                // changing footerState, so the owner must call setFooterState to move the footer
                // on.
                meetFooterHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
        }
    }

    /**
     * Deletes the record with deleteId on the server and, on success, removes the row that was at
     * the given position when the call was made. The progress dialog is created on first use and
     * reused after that.
     */
    public final void deleteItem(int deleteId,final int position){
        // position must be a current record index or items.get throws before any request is sent.
        // The record object is captured now and removed by object later, so rows added or removed
        // while the request is in flight do not change which record is dropped.
        final MeetRecordListUserEntity deletedEntity = items.get(position);
        if(progressDialog == null){
            progressDialog = ProgressDialogUtil.create(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // The request runs asynchronously; each outcome callback below is responsible for
        // dismissing the progress dialog.
        RetrofitClient.getInstance().create(MeetService.class).deleteById(deleteId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // remove(Object) drops the first element equal to the captured record; if
                    // setData has replaced the list in the meantime and the record is absent,
                    // nothing is removed.
                    items.remove(deletedEntity);
                    notifyDataSetChanged();
                    // Only in mode 1 is MeetRecordEvent(2) posted on the application bus after the
                    // local removal.
                    if(mode == 1){
                        MyApplication.getBus().post(new MeetRecordEvent(2));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                // A failed request only dismisses the dialog; the row stays in the list.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                // A non-success reply from the server is handled like a failure: dialog dismissed,
                // row kept.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Requests greeting data for the record's user and shows DatingHiDialog only when status is 0
     * and the returned list is non-empty. The user id string must parse as an int, since
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    public final void showHiDialog(MeetRecordListUserEntity entity) {
        DatingHiUtil.Companion.requestHiData(Integer.parseInt(entity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer status) {
                // A non-zero status shows nothing from this callback.
                if (status == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        new DatingHiDialog(context, "MyMeetActivity").show(Integer.parseInt(entity.getData().getUser_id()), listBaseEntity.getData(), entity.getData().getAvatar(), entity.getData().getUsername(),entity.getData().is_vip() == 1);
                    } else {
                        // Status 0 with a null or empty list shows the server's text instead; the
                        // string concatenation turns a null text into "null".
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    public void setData(List<MeetRecordListUserEntity> data,int type) {
        // type is stored even when data is null, while the records are left unchanged in that
        // case; non-null data replaces every record.
        this.type = type;
        if (null != data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Only the footer position, count minus one, is notified, so record rows are not rebound;
        // with 10 records position 10 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }
}
