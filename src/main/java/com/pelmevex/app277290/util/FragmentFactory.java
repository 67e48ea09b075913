/*
 * Builds the column fragment for a tab from its numeric display type. createFragment switches on
 * show_ret and passes the column id, module id, recommend flag and channel auth to each fragment's
 * own factory, while createChannelArgs packs the Bundle that the channel type needs. Some inputs
 * matter to only one branch: ad_url and new_label_cmd are used only by the web entry, and feedId
 * only by type 21. Codes with no case fall back to an empty DefaultFragment.
 */
package com.pelmevex.app277290.util;

import android.os.Bundle;

import com.pelmevex.app277290.fragment.DefaultFragment;
import com.pelmevex.app277290.fragment.TopJiaoYouFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app277290.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app277290.fragment.home.HomeForumFragment;
import com.pelmevex.app277290.fragment.home.HomeForumHotFragment;
import com.pelmevex.app277290.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app277290.fragment.home.HomeMainFragment;
import com.pelmevex.app277290.fragment.home.HomePaiFragment;
import com.pelmevex.app277290.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app277290.fragment.home.HomeTopicFragment;
import com.pelmevex.app277290.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app277290.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

public class FragmentFactory {
    /**
     * show_ret selects the fragment. For example, 17 and 2 both give an info-flow fragment, 13
     * gives a channel page, and 99 gives the default fragment.
     */
    public static BaseColumnFragment createFragment(int show_ret, int colid, String ad_url, String new_label_cmd,
                                                    int mod_id, boolean is_recommend, ChannelAuthEntity channelAuth, String feedId) {
        BaseColumnFragment fragment = null;
        switch (show_ret) {
            case 6:
                fragment = HomeForumHotFragment.newInstance(colid, mod_id, is_recommend, channelAuth);
                break;
            case 4:
                fragment = HomeTopicFragment.newInstance(colid, mod_id, is_recommend, channelAuth);
                break;

            case 5:
                fragment = HomePaiFragment.newInstance(colid, mod_id, is_recommend, channelAuth);
                break;
            case 3:
                fragment = HomeForumFragment.newInstance(colid, mod_id, is_recommend, channelAuth);

                break;
            case 9:
                // The activity fragment gets fixed extra arguments here (an empty string, 1 and
                // "0") instead of values from the caller.
                fragment = MultiHomeActivityFragment.newInstance(colid, mod_id, is_recommend, "", 1, "0", channelAuth);
                break;
            case 17: //信息流
                fragment = HomeInfoFlowFragment.newInstance(colid, mod_id,
                        is_recommend, channelAuth);
                break;
            case 2:

                fragment = HomeInfoFlowFragment.newInstance(colid, mod_id,
                        is_recommend, channelAuth);
                break;
            case 1:
                fragment = HomeMainFragment.newInstance(colid, mod_id,
                        is_recommend, channelAuth);
                break;

            case 8:// 网页入口
                // A recommended web column is built from the column id and ad_url, with the
                // recommend flag and channel auth. Otherwise the page is opened by URL, with
                // new_label_cmd as the first argument and no channel auth.
                if (is_recommend) {
                    fragment = SystemWebViewFragment.newInstance(colid,
                            ad_url, mod_id, is_recommend, false, false, true, channelAuth);
                } else {
                    fragment = SystemWebViewFragment.newUrlInstance(new_label_cmd,
                            ad_url,
                            colid, false, true);
                }
                break;
            case 14: // 关注
                fragment = FollowInfoFlowFragment.newInstance(colid,
                        mod_id, is_recommend, channelAuth);
                break;
            case 15: //二级频道
                fragment = CommonChannelChildFragment
                        .newInstance(colid, mod_id, is_recommend, channelAuth);
                break;
            case 16:// 视频,小说
                fragment = TopNovelOrVideoFragment.newInstance(colid, mod_id,
                        is_recommend, channelAuth);
                break;
            case 13: //频道
                // Inside the recommend area the channel is marked as in-channel and not a column,
                // and it keeps its auth. Otherwise it is a standalone column that is not
                // in-channel, with a null auth.
                if (is_recommend) {
                    fragment = ChannelFragment
                            .newInstance(createChannelArgs(colid, false, true, channelAuth), true);
                } else {
                    fragment = ChannelFragment.newInstance(createChannelArgs(colid, true, false, null), true);
                }
                break;
            case 7: //专题
                // The third argument is fixed at 0 for every special-topic column built here.
                fragment = HomeSpecialTopicFragment.newInstance(colid, mod_id, 0, is_recommend, channelAuth);
                break;
            case 21: //交友
                // Only this type receives feedId.
                fragment = TopJiaoYouFragment.newInstance(colid, mod_id, is_recommend, channelAuth, feedId);
                break;
            default:
                // Any unlisted code, including zero or a negative one, lands here instead of
                // leaving fragment null.
                fragment = DefaultFragment.newInstance("", "");
                break;
        }
        return fragment;
    }

    /**
     * Packs the arguments a ChannelFragment reads. The column id and the two flags come from the
     * caller, while cid is always "0", isFromModule is false and the title is empty. A null
     * channelAuth is stored as a null serializable, which is what the non-recommend branch of
     * createFragment passes.
     */
    public static Bundle createChannelArgs(int colid, boolean isColumn, boolean is_in_channel, ChannelAuthEntity channelAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", "0");
        bundle.putInt("col_id", colid);
        bundle.putBoolean("isFromModule", false);
        bundle.putString("pagettitle", "");
        bundle.putBoolean("isColumn", isColumn);
        bundle.putBoolean("is_in_channel", is_in_channel);
        bundle.putSerializable("channel_auth", channelAuth);
        return bundle;
    }
}
