/*
 * Binds one notice as a row module whose entity is given once and read back as data at bind time.
 * The shared BaseView finds the text and the close mark by id, and both click handlers are set
 * again on every bind.
 */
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
import com.qianfanyun.base.module.base.RowModuleAdapter;

import pref.PrefUtil;

/**
 * The dating notice above the cards: its text opens its link; the close mark hides it for good
 * ("show_meet_notice" false) and tells the host, which removes the module.
 */
public class JiaoyouFragmentNoticeAdapter extends RowModuleAdapter<DatingAnnouncementEntity, BaseView> {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        // The entity goes to the row module base, and the bind step reads it back from there as
        // data.
        super(context, 2108, entity);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_notice_jiaoyou, data.getTitle());
        holder.getView(R.id.tv_notice_jiaoyou).setOnClickListener(v -> {
            // A null or empty link makes the tap do nothing, so a notice without a target is plain
            // text.
            if (!TextUtils.isEmpty(data.getDirect())) {
                JumpUtils.openUrl(context, data.getDirect(), false);
            }
        });
        holder.getView(R.id.iv_close_notice_jiaoyou).setOnClickListener(v -> {
            // The flag is written before the listener runs, so the notice stays hidden next time
            // even when no listener is set and the row is not removed now.
            PrefUtil.getInstance().putBoolean("show_meet_notice", false);
            // The listener is optional; without one, only the preference changes.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
    }
}
