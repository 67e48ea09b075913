/*
 * Maps an app-scheme URI to one of the user's publish-list fragments, or to null. The trimmed URI
 * must use the scheme held in the app_name_pinyin string, and its host, "mypai" or "myforum",
 * picks the fragment.
 */
package com.pelmevex.app277290.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app277290.activity.My.mypai.MyPublishPaiFragment;
import com.qianfanyun.base.BaseFragment;

public class UriFragmentResolver {

    public static BaseFragment resolveFragment(Context context, String uri, boolean isDeList) {
        if (!TextUtils.isEmpty(uri)) {
            uri = uri.trim();
        }
        // Trimming first makes whitespace-only input count as empty, so it also returns null.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Uri uri2 = Uri.parse(uri);
        String host = uri2.getHost();
        // A URI with no scheme has a null scheme, so it returns null here.
        if (!context.getString(R.string.app_name_pinyin).equals(uri2.getScheme())) {
            return null;
        }
        if ("mypai".equals(host)) {
            MyPublishPaiFragment fragment = new MyPublishPaiFragment();
            // The pai fragment hides its title bar only when isDeList is true, while the forum
            // fragment always hides it; for example, host "mypai" with isDeList false keeps the
            // bar.
            if (isDeList) {
                fragment.setShowTitleBar(false);
            }
            return fragment;
        } else {
            if ("myforum".equals(host)) {
                MyPublishForumListFragment fragment = new MyPublishForumListFragment();
                fragment.setShowTitleBar(false);
                return fragment;
            }
        }
        return null;
    }
}
