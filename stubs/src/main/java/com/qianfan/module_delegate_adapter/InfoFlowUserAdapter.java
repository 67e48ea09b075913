// Stand-in for the maker's info-flow module library: the common module of one user row.
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;

import image.ImageLoader;

/** Avatar, name and the line under it, for a feed item of {@link #TYPE}. */
public class InfoFlowUserAdapter extends RowModuleAdapter<InfoFlowUserEntity, InfoFlowUserAdapter.UserViewHolder> {

    /** The module type of a user row in a feed. */
    public static final int TYPE = 301;

    public InfoFlowUserAdapter(Context context, InfoFlowUserEntity data) {
        super(context, TYPE, data);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = row(new LinearLayout(context));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(12), 0, 0, 0);
        TextView name = text("#222222", 15);
        TextView desc = text("#999999", 12);
        texts.addView(name);
        texts.addView(desc);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new UserViewHolder(row, avatar, name, desc);
    }

    @Override
    public void onBindModuleViewHolder(UserViewHolder holder, int position, int offsetTotal) {
        holder.name.setText(data.getUsername());
        holder.desc.setText(data.getDesc());
        ImageLoader.loadImage(holder.avatar, data.getAvatar());
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView desc;

        UserViewHolder(LinearLayout row, ImageView avatar, TextView name, TextView desc) {
            super(row);
            this.avatar = avatar;
            this.name = name;
            this.desc = desc;
        }
    }
}
