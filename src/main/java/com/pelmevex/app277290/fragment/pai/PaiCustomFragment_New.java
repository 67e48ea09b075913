/*
 * Shows a vertical RecyclerView backed by a PaiCustomFragment_New_Adapter built from the context,
 * set up in init. The lazy-load, page-selected, page-refresh and scroll-to-top hooks do nothing,
 * and getScrollableView hands recyclerView to the base fragment.
 */
package com.pelmevex.app277290.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Creates the fragment with an empty argument bundle; it reads no arguments.
     */
    public static PaiCustomFragment_New newInstance() {
        Bundle args = new Bundle();
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        setupRecyclerView();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onPageSelected() {

    }

    public final void setupRecyclerView() {
        // Vertical and not reversed, so items run top to bottom starting at position 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        // The adapter is created with only the context; no data is fetched in this fragment.
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onPageRefresh() {

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void scrollToTopAndRefresh() {

    }
}
