/*
 * Creates a scroll-container tab whose five int arguments (uid, privacy and follow values) travel
 * with it, and reports its own root view as the view that scrolls.
 */
package com.pelmevex.app277290.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A home page tab (the album tab); its arguments are kept for the page it opens. */
public class AlbumFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Each value is stored under a key matching its parameter name.
     */
    public static AlbumFragment newInstance(int uid, int privacyWho, int privacyHowLong, int isFollow, int isBeFollowed) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("privacyWho", privacyWho);
        args.putInt("privacyHowLong", privacyHowLong);
        args.putInt("isFollow", isFollow);
        args.putInt("isBeFollowed", isBeFollowed);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        // getView is null before onCreateView has run and after the view is destroyed.
        return getView();
    }
}
