package com.pelmevex.app277290;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.fragment.TabPlaceholderFragment;
import com.pelmevex.app277290.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import config.DeviceInfo;

/**
 * The home screen: one bottom tab per module of the layout configuration, each showing its page.
 * Restart flags: "account_removed" (the account was removed: log in again), "should_login"
 * (open login), and DeviceInfo's conflict flag (logged in on another device: told once).
 */
public class MainTabActivity extends BaseActivity {

    /** Sent by StartActivity: the configuration may have changed, rebuild the tabs. */
    public static final String EXTRA_CONFIG_CHANGED = "config_changed";

    private LinearLayout tabBar;
    private TextView emptyView;
    private final List<Module> modules = new ArrayList<>();
    private int current = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.main_tab_bar);
        emptyView = findViewById(R.id.main_tab_empty);
        buildTabs();
        handleRestartFlags(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra(EXTRA_CONFIG_CHANGED, false)) {
            buildTabs();
        }
        handleRestartFlags(intent);
    }

    /** The modules of the stored configuration; the tabs are rebuilt only when their types or titles changed. */
    private void buildTabs() {
        List<Module> fresh = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        if (sameTabs(fresh)) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("main_tab_")) tx.remove(f);
        }
        tx.commitNowAllowingStateLoss();
        modules.clear();
        modules.addAll(fresh);
        current = -1;
        tabBar.removeAllViews();
        for (int i = 0; i < modules.size(); i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> selectTab(position));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        emptyView.setVisibility(modules.isEmpty() ? View.VISIBLE : View.GONE);
        if (!modules.isEmpty()) selectTab(0);
    }

    private boolean sameTabs(List<Module> fresh) {
        if (current < 0 || fresh.size() != modules.size()) return false;
        for (int i = 0; i < fresh.size(); i++) {
            if (!String.valueOf(fresh.get(i).getType()).equals(String.valueOf(modules.get(i).getType()))
                    || !String.valueOf(fresh.get(i).getTab_name()).equals(String.valueOf(modules.get(i).getTab_name()))) {
                return false;
            }
        }
        return true;
    }

    /** Shows the tab's page, made on first selection and kept while other tabs show. */
    public void selectTab(int position) {
        if (position < 0 || position >= modules.size() || position == current) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment old = current < 0 ? null : fm.findFragmentByTag(tag(current));
        if (old != null) tx.hide(old);
        Fragment page = fm.findFragmentByTag(tag(position));
        if (page == null) {
            tx.add(R.id.main_tab_content, createTabFragment(position), tag(position));
        } else {
            tx.show(page);
        }
        tx.commitNowAllowingStateLoss();
        current = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.colorPrimary : R.color.main_tab_text_normal));
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /**
     * The page of the module at position, by its type as ModuleFragmentFactory maps it. A type the
     * factory gives no page ("publish", a "define"/"shop" tab that is not a direct web page) shows
     * the tab's title.
     */
    private Fragment createTabFragment(int position) {
        Fragment page = ModuleFragmentFactory.createFragment(this, position);
        return page != null ? page : TabPlaceholderFragment.newInstance(modules.get(position).getTab_name());
    }

    private static String tag(int position) {
        return "main_tab_" + position;
    }

    private void handleRestartFlags(Intent intent) {
        if (intent.getBooleanExtra("account_removed", false)) {
            intent.removeExtra("account_removed");
            Toast.makeText(this, R.string.main_tab_account_removed, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (intent.getBooleanExtra("should_login", false)) {
            intent.removeExtra("should_login");
            startActivity(new Intent(this, LoginActivity.class));
        } else if (DeviceInfo.isConflict()) {
            DeviceInfo.setConflict(false);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.main_tab_conflict)
                    .setCancelable(false)
                    .setPositiveButton(R.string.main_tab_relogin, (d, w) -> startActivity(new Intent(this, LoginActivity.class)))
                    .setNegativeButton(R.string.main_tab_cancel, null)
                    .show();
        }
    }
}
