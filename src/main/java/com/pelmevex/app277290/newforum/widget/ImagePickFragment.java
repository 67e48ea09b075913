/*
 * pick synchronously adds a fragment with no view and stores the callback in it. It then starts an
 * ACTION_GET_CONTENT request for images, with multiple selection allowed, from that fragment, so
 * the result arrives in the fragment's onActivityResult. There the uris are collected, the
 * fragment removes itself, and the callback runs only when at least one uri came back.
 */
package com.pelmevex.app277290.newforum.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/** A window-less fragment that opens the system picker for images and hands the picked ones back (none when cancelled). */
public class ImagePickFragment extends Fragment {

    public static final int REQUEST_IMAGES = 1112;
    /**
     * The callback lives only in this instance; an instance the system recreates has none, and the
     * null check then drops the result.
     */
    private DataCallback<List<Uri>> callback;

    /** Opens the picker over the activity; the uris go to callback. */
    public static void pick(FragmentActivity activity, DataCallback<List<Uri>> callback) {
        ImagePickFragment fragment = new ImagePickFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment before startActivityForResult is called, because that
        // call throws on a fragment that is not attached.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "image_pick").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, REQUEST_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode != REQUEST_IMAGES) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && result != null) {
            // A multiple pick returns its items in ClipData, so that is checked first; a single
            // pick may set only getData.
            if (result.getClipData() != null) {
                for (int i = 0; i < result.getClipData().getItemCount(); i++) uris.add(result.getClipData().getItemAt(i).getUri());
            } else if (result.getData() != null) {
                uris.add(result.getData());
            }
        }
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // A cancelled or empty pick leaves the list empty, so the callback is not called.
        if (callback != null && !uris.isEmpty()) callback.getData(uris);
    }
}
