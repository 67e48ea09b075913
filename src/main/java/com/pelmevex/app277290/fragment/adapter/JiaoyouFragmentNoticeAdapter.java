package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app277290.util.JumpUtils;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import pref.PrefUtil;

/**
 * The dating notice above the cards: its text opens its link; the close mark hides it for good
 * ("show_meet_notice" false) and tells the host, which removes the module.
 */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, BaseView> {

    public interface OnCloseListener {
        void onClose();
    }

    private final Context context;
    private final DatingAnnouncementEntity entity;
    private OnCloseListener onCloseListener;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2108;
    }

    @Override
    public DatingAnnouncementEntity getModuleData() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_notice_jiaoyou, entity.getTitle());
        holder.getView(R.id.tv_notice_jiaoyou).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(entity.getDirect())) {
                JumpUtils.openUrl(context, entity.getDirect(), false);
            }
        });
        holder.getView(R.id.iv_close_notice_jiaoyou).setOnClickListener(v -> {
            PrefUtil.getInstance().putBoolean("show_meet_notice", false);
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
    }
}
