/*
 * Shows liker avatars as bare image views made in code, with no layout file. Each bind loads the
 * avatar url at that position through the image loader.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import image.ImageLoader;

/** Avatars of the users who like a dating profile. */
public class LikerAdapter extends RecyclerView.Adapter<LikerAdapter.LikerHolder> {
    private final Context context;
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.context = context;
        this.likers = likers;
    }

    @Override
    public int getItemCount() {
        return likers.size();
    }

    @NonNull
    @Override
    public LikerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 32dp is converted to pixels by screen density and rounded, so a density of 2.75 gives 88
        // pixels; width and height are equal, so each avatar is square.
        int size = Math.round(context.getResources().getDisplayMetrics().density * 32);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new LikerHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull LikerHolder holder, int position) {
        // No click handling is attached. The list given to the constructor is kept as the same
        // reference, so the caller must notify this adapter after changing it.
        ImageLoader.loadImage((ImageView) holder.itemView, likers.get(position).getAvatar());
    }

    static class LikerHolder extends RecyclerView.ViewHolder {
        LikerHolder(View itemView) {
            super(itemView);
        }
    }
}
