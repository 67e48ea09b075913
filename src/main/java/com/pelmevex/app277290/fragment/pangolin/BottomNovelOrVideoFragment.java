package com.pelmevex.app277290.fragment.pangolin;

import android.os.Bundle;

/**
 * The cloud content tab (module type "cloud"): the cloud column's page, its display picked from
 * target_id and content_type in its arguments (the module's cloud settings) instead of a column's data.
 */
public class BottomNovelOrVideoFragment extends TopNovelOrVideoFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The display TopNovelOrVideoFragment maps the column's target_id and content_type to, from the arguments. */
    @Override
    public void initData() {
        int targetId = getArguments().getInt("target_id");
        int contentType = getArguments().getInt("content_type");
        if (targetId == 1) {
            displayType = 1;
        } else if (targetId == 2 || targetId == 3) {
            // 2: embedded video (content_type 1) or grid; 3: video detail (content_type 1) or cached
            displayType = targetId * 2 - (contentType == 1 ? 2 : 1);
        } else {
            displayType = contentType == 1 ? 6 : contentType == 2 ? 7 : 8;
        }
        fragmentTag = fragmentTag + displayType;
        showDisplay();
    }
}
