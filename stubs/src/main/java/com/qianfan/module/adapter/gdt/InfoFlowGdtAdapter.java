// Stand-in for the maker's info-flow module library: the module of an ad slot (the ads SDK is not in this build).
package com.qianfan.module.adapter.gdt;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Asks the ads SDK for the slot's ad. No ads SDK is in this build, so every request comes back
 * unfilled: the slot keeps no view and shows no row.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, RecyclerView.ViewHolder> {

    /** The module type of an ad slot in a feed. */
    public static final int TYPE = 1302;

    private final Context context;
    private final GdtAdEntity adEntity;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity adEntity) {
        this.context = context;
        this.adEntity = adEntity;
        adEntity.setViewGroup(requestAd(adEntity.getAndroid_ad_id()));
    }

    /** The filled ad's view, or null when the slot is unfilled (always, without an ads SDK). */
    private ViewGroup requestAd(String adId) {
        return null;
    }

    public GdtAdEntity getAdEntity() {
        return adEntity;
    }

    /** Whether the slot holds an ad. */
    public boolean isFilled() {
        return adEntity.getViewGroup() != null;
    }

    @Override
    public int getItemCount() {
        return isFilled() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public GdtAdEntity getModuleData() {
        return adEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindModuleViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        ViewGroup ad = adEntity.getViewGroup();
        if (ad != null) {
            if (ad.getParent() instanceof ViewGroup) ((ViewGroup) ad.getParent()).removeView(ad);
            frame.addView(ad);
        }
    }
}
