/*
 * navToActivity packs a copy of the photo list, the starting index and the counter flag into an
 * Intent, and init reads them back. If the list is missing or empty, init closes the screen at
 * once. Otherwise it clamps the index, builds the pager adapter with a ChatHandler, and keeps the
 * "n/total" text in step with the selected page. The adapter sends MSG_CLOSE through that handler,
 * and the handler finishes the activity on the main thread only while the activity still exists
 * and is not already finishing.
 */
package com.pelmevex.app277290.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat photo preview: one page per image, starting at the tapped one, with "n/total" on top
 * when asked for. A tap on or beside a photo (message 1203 from the adapter) closes it.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    /**
     * The three keys are shared by navToActivity and init; both sides must use the same strings.
     */
    public static final String EXTRA_PHOTOS = "photo_list";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SHOW_INDEX = "show_index";
    public static final int MSG_CLOSE = 1203;

    public ViewPager viewPager;
    public TextView pageIndex;
    public PhotoSeeAndSaveChatAdapter adapter;
    public List<PhotoPreviewEntity> photos;

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean showIndex) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // Copying into an ArrayList selects the Serializable overload of putExtra, which a plain
        // List would not match.
        intent.putExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SHOW_INDEX, showIndex);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as the Application.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        viewPager = findViewById(R.id.viewpager);
        pageIndex = findViewById(R.id.tv_page_index);
        Object extra = getIntent().getSerializableExtra(EXTRA_PHOTOS);
        // A missing extra, or one that is not a List, becomes an empty list, which the next check
        // turns into an immediate finish.
        photos = extra instanceof List ? (List<PhotoPreviewEntity>) extra : new ArrayList<>();
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // An index outside the list (indexOf gives -1 for a missing path) starts at the first page.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position < 0 || position >= photos.size()) position = 0;
        // The counter shows only when the caller asks for it and there are at least two photos, so
        // a single photo never shows "1/1".
        final boolean showIndex = getIntent().getBooleanExtra(EXTRA_SHOW_INDEX, true) && photos.size() > 1;
        pageIndex.setVisibility(showIndex ? View.VISIBLE : View.GONE);
        adapter = new PhotoSeeAndSaveChatAdapter(this, photos, new ChatHandler(this));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        // Passing false jumps to the starting page without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // The counter for the starting page is set directly here rather than left to the page
        // listener.
        showIndex(position);
    }

    private void showIndex(int page) {
        // Pages are 0-based and the text is 1-based: page 0 of five photos shows "1/5".
        pageIndex.setText((page + 1) + "/" + photos.size());
    }

    /** Carries the adapter's taps to the screen; holds it weakly so a late message does not keep it. */
    public static class ChatHandler extends Handler {
        private final WeakReference<PhotoSeeAndSaveChatActivity> activity;

        public ChatHandler(PhotoSeeAndSaveChatActivity activity) {
            // Bound to the main looper, so finish always runs on the UI thread, whichever thread
            // built the handler or sends to it.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PhotoSeeAndSaveChatActivity a = activity.get();
            // A message that arrives after the screen is gone or already closing is ignored.
            if (a == null || a.isFinishing()) return;
            if (msg.what == MSG_CLOSE) a.finish();
        }
    }
}
