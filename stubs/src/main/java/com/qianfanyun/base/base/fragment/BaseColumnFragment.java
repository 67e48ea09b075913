// Stand-in for the maker's base library fragment of one home column (one show_ret of a channel's tab row).
package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A home column. Its arguments ("tab_id", "channel_id", "is_in_channel", "channel_auth") are read
 * into the fields below when it is made. Nothing loads until the column is first shown: then
 * {@link #init()}, {@link #onFirstVisible()}, {@link #onFirstUserVisible()}, {@link #initData()} and {@link #onLazyLoad()}
 * run, in that order (a column does its first load in one of them); they run again when a view made
 * again (its pager dropped the old one) is shown, and that view then loads from the top through
 * {@link #reselect()}, as the first one did (the column's paging has moved on). The host asks a shown
 * column to go back to the top and load again through {@link #reselect()}.
 * Several fields carry the same value under the names the columns use.
 */
public class BaseColumnFragment extends BaseHomeFragment {

    /** The column (tab) id. */
    public int tabId;
    public int channelId;
    public boolean isInChannel;
    public ChannelAuthEntity channelAuth;
    /** The column's cover (loading, failed, empty). */
    public LoadingView stateLayout;
    /** The tab of this column in its channel's tab row, when it sits in one. */
    public View tabView;
    public View contentView;
    public String columnName;
    public String pageName;
    public String tabName;
    public FloatEntrance floatEntrance;
    /** The column's last first page. */
    public ModuleDataEntity.DataEntity moduleData;
    /** Whether the last load has finished. */
    public boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id", 0);
            channelId = args.getInt("channel_id", 0);
            isInChannel = args.getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    /** Binds the views; the first load waits until the column is first shown. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        stateLayout = statusView = loadingView;
        if (module != null) onModuleChanged(module);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            init();
            onFirstVisible();
            onFirstUserVisible();
            initData();
            onLazyLoad();
            if (viewMadeAgain) reselect();
        }
    }

    private boolean lazyLoaded;
    private boolean viewMadeAgain;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
        viewMadeAgain = true;
    }

    /** Runs last, after a shown view's load was started. */
    public void onLazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) onFragmentVisible();
    }

    @Override
    public void onDestroy() {
        onRecycle();
        saveCache();
        super.onDestroy();
    }

    /** The column was tapped again in its tab row: back to the top, then load again. */
    public void reselect() {
        scrollToTopAndRefresh();
        onTabReselected();
        backToTopAndRefresh();
    }

    @Override
    public void setModule(Module module) {
        this.module = module;
        if (getView() != null) onModuleChanged(module);
        applyModule(module);
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setColumnName(String columnName) {
        this.columnName = this.pageName = this.tabName = columnName;
    }

    /** A first page came: it is kept as the column's data. */
    public void setupModuleData(ModuleDataEntity.DataEntity data) {
        moduleData = data;
    }

    public void handleData(ModuleDataEntity.DataEntity data) {
        setupModuleData(data);
    }

    public void bindData(ModuleDataEntity.DataEntity data) {
        setupModuleData(data);
    }

    public void onModuleDataLoaded(ModuleDataEntity.DataEntity data) {
        setupModuleData(data);
    }

    /** A load finished (whatever its outcome). */
    public void onDataLoaded() {
        loaded = true;
    }

    public void finishLoading() {
        onDataLoaded();
    }

    public void onDataLoadFinished() {
        onDataLoaded();
    }

    public void onFirstVisible() {
    }

    public void onFirstUserVisible() {
    }

    public void onFragmentVisible() {
    }

    public void onRecycle() {
    }

    public void applyModule(Module module) {
    }

    public View getHeaderView() {
        return null;
    }

    /** Forgets the column's cached first page. */
    public void clearCache() {
    }

    /** Keeps the column's cached first page. */
    public void saveCache() {
    }

    public String getColumnName() {
        return columnName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTabName() {
        return tabName;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /** The height of the column's list (0 before it is laid out). */
    public int getContentHeight() {
        return 0;
    }

    public int getRefreshHeight() {
        return getContentHeight();
    }

    /** How the column loads: 0 all at once. */
    public int getLoadType() {
        return 0;
    }

    public void onDataReset() {
    }

    public void refresh() {
    }

    public void scrollToTopAndRefresh() {
    }

    public void onTabReselected() {
    }

    public void onTabClick() {
    }

    public void backToTopAndRefresh() {
    }
}
