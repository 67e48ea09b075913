/*
 * Builds the home-tab fragment for the module at a given index of the layout settings held by
 * ConfigProvider. The module's type string picks the fragment class. Several types share
 * ChannelFragment and differ only by the cid put into a common bundle, while other types ignore
 * the bundle. Each non-null result has the module attached before it is returned. publish returns
 * null, and so do define and shop modules whose direct type is not 1, so callers must handle null.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app277290.fragment.ChatFragment;
import com.pelmevex.app277290.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app277290.fragment.ShortVideoFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app277290.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app277290.fragment.forum.ForumPlateFragment;
import com.pelmevex.app277290.fragment.home.HomeAllForumFragment;
import com.pelmevex.app277290.fragment.pai.PaiFriendFragment;
import com.pelmevex.app277290.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app277290.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app277290.util.StaticUtil;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import account.LoginManager;

public class ModuleFragmentFactory {
    /**
     * 创建fragment：有些直接跳转可能不一样
     */
    public static BaseHomeFragment createFragment(Context context, int position) {
        BaseHomeFragment baseHomeFragment = null;
        // position indexes the configured module list. An index outside the list makes get throw.
        Module obj = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);
        String type = obj.getType();
        String tab_name = obj.getTab_name();
        // Common arguments: they mark the fragment as being in the main tab and coming from a
        // module, and pass the tab's name and type. Only the cases that hand bundle to their
        // factory use them.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tab_name);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        // A null type throws NullPointerException here, because a string switch calls hashCode on
        // it.
        switch (type) {
            case "define":
            case "shop":
                //商城或者自定义 直接跳转webview独立页面
                if (obj.getDefine_direct_type() == 1) {
                    baseHomeFragment = SystemWebViewFragment.newInstance(obj.getDefine_direct_url(), "", true, false);
                }
                break;
            case "publish":
                // publish creates no fragment, so the method returns null.
                break;
            case "my":
                // The cid values are 4 for my, 2 for find, 1 for quanzi, 0 for dynamic and 5 for
                // community. Each one goes to the same ChannelFragment factory.
                bundle.putString("cid", "4");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "message":
                baseHomeFragment = ChatFragment.newInstance(1,"");
                break;
            case "find":
                bundle.putString("cid", "2");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "quanzi":
                bundle.putString("cid", "1");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "video":
                baseHomeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "tiny_video":
                baseHomeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "cloud":
                // Cloud modules pass the target id, content type and show_nav flag along with the
                // common bundle entries. getCloud must not return null for this type.
                bundle.putInt("target_id", obj.getCloud().getTarget_id());
                bundle.putInt("content_type", obj.getCloud().getContent_type());
                bundle.putInt("show_nav", obj.getShow_nav());
                baseHomeFragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "tribe":
                // Login state is read once, at creation time. Logged-out users get
                // ZhiBuListFragment and logged-in users get DangZhiBuFragment. Nothing here
                // changes the choice after a later login.
                if (!LoginManager.getInstance().isLogin()) {
                    baseHomeFragment = ZhiBuListFragment.newInstance(true);
                } else {
                    baseHomeFragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "make_friend":
                baseHomeFragment = new PaiFriendFragment();
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "channel":
                // Uses the module's own channel id instead of the common bundle.
                baseHomeFragment = ChannelFragment.newInstanceWithChannelId(obj.getChannel_id(), true, "", false);
                break;
            case "community":
                bundle.putString("cid", "5");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "forum":
                baseHomeFragment = ForumPlateFragment.newInstance(obj.getForum_id(), true, "");
                break;
            case "all_forum":
                baseHomeFragment = new HomeAllForumFragment();
                break;
            case "paihot":
                baseHomeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "category_message_native":
                baseHomeFragment = new ClassifyHomeFragment();
                break;
            default:
                //启动独立的webview，独立的工具栏
                baseHomeFragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }

        if (baseHomeFragment!=null){
            // For category_message_native, the float entrance is cleared on the Module object
            // taken from the config before it is attached.
            if ("category_message_native".equals(type)){
                obj.setFloat_entrance(null);
            }
            baseHomeFragment.setModule(obj);
        }
        return baseHomeFragment;
    }
}
