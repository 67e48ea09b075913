/*
 * Loads the tribe in initData and again from the failed view's retry, then builds an equal-width
 * text tab bar in code. Picking a tab swaps in a fresh child list for that tab id and the tribe
 * id, then recolours the bar. selected and tribeId are shared between the load and the tab switch,
 * so a tab is shown only after the tribe answer.
 */
package com.pelmevex.app277290.fragment.circle;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.circle.DangZhiBuEntity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.DangZhiBuApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The tribe (党支部) page: the user's tribe from the server, one tab per post list, each tab a
 * {@link DangZhiBuChildFragment}. The tab given by id ("tab_id", from a link's tid) is shown
 * first; without one, or when the tribe has no such tab, the first tab.
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    public TextView tvName;
    public LinearLayout tabBar;
    public final List<DangZhiBuEntity.Tab> tabs = new ArrayList<>();
    /**
     * Stays -1 until the tribe answer arrives, and is then passed to every child list.
     */
    public int tribeId = -1;
    /**
     * An index into tabs, not a tab id; -1 means nothing is shown yet.
     */
    public int selected = -1;

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        return newInstance(-1, isInMainTab);
    }

    public static DangZhiBuFragment newInstance(int tabId, boolean isInMainTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putBoolean("isInMaintab", isInMainTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initViews() {
        tvName = rootView.findViewById(R.id.tv_tribe_name);
        tabBar = rootView.findViewById(R.id.ll_tribe_tabs);
        loadingView.setOnFailedClickListener(v -> loadTribe());
    }

    @Override
    public void initData() {
        loadTribe();
    }

    public final void loadTribe() {
        loadingView.showLoading(false);
        RetrofitClient.getInstance().create(DangZhiBuApi.class).getTribe().enqueue(new ApiCallback<BaseEntity<DangZhiBuEntity>>() {
            @Override
            public void onSuc(BaseEntity<DangZhiBuEntity> entity) {
                DangZhiBuEntity tribe = entity.getData();
                // A missing tribe, or a tribe with no tabs, shows the empty view and leaves the
                // old tabs and ids as they were.
                if (tribe == null || tribe.getTabs() == null || tribe.getTabs().isEmpty()) {
                    loadingView.showEmpty(false);
                    return;
                }
                // tribeId is set before showTabs because selectTab passes it to the child
                // fragment.
                loadingView.dismissLoadingView();
                tribeId = tribe.getTribe_id();
                tvName.setText(tribe.getName());
                showTabs(tribe.getTabs());
            }

            @Override
            public void onFail(Call<BaseEntity<DangZhiBuEntity>> call, Throwable t, int httpCode) {
                loadingView.showFailed(false, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<DangZhiBuEntity> entity, int ret) {
                loadingView.showFailed(false, ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showTabs(List<DangZhiBuEntity.Tab> list) {
        tabs.clear();
        tabs.addAll(list);
        tabBar.removeAllViews();
        // Defaults to -1 when absent, which matches no tab unless the server sends an id of -1, so
        // the first tab is picked.
        int wanted = getArguments() == null ? -1 : getArguments().getInt("tab_id", -1);
        int first = 0;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(tabs.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> selectTab(position));
            // A width of 0 with weight 1 splits the bar evenly among the tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // A later matching tab overrides an earlier one; for tab ids 5, 8, 9 and a tab_id of
            // 8, first becomes 1.
            if (tabs.get(i).getTab_id() == wanted) first = i;
        }
        selectTab(first);
    }

    /** Shows the tab's post list (made anew each time the tab is picked). */
    public void selectTab(int position) {
        // A tap on the tab already shown, or an index out of range, does nothing, so the list is
        // only rebuilt on a real change.
        if (position == selected || position < 0 || position >= tabs.size()) return;
        selected = position;
        // Replaces the content with a new child for this tab, committed at once and allowing state
        // loss, so the switch also works after the state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_tribe_content, DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), tribeId))
                .commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(context,
                    i == position ? R.color.colorPrimary : R.color.main_tab_text_normal));
        }
    }

    /** The id of the tab shown; -1 before the tabs came. */
    public int getSelectedTabId() {
        // Turns the selected index into the server's tab id; for ids 5, 8, 9, index 1 gives 8.
        return selected < 0 ? -1 : tabs.get(selected).getTab_id();
    }
}
