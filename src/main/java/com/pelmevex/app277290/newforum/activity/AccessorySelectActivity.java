/*
 * Shows no layout of its own. It starts the system content picker for any openable file type and
 * turns the picked document into an attachment on the forum block it was given. The callback waits
 * in a static field from navToActivity until the result arrives, so only one pick is pending at a
 * time. The field is cleared before the activity finishes, and the callback is then called with
 * the updated block, or with null when nothing was picked.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import callback.DataCallback;

/** Picks a file for an attachment block: the system picker opens at once; the block comes back with the file, or null when none was picked. */
public class AccessorySelectActivity extends BaseActivity {

    private static final int REQUEST_FILE = 2001;
    /**
     * Each launch overwrites this field, so only the most recent caller gets a result.
     */
    private static DataCallback<ForumItemEntity> callback;
    private ForumItemEntity item;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity entity, DataCallback<ForumItemEntity> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, AccessorySelectActivity.class);
        intent.putExtra("item", entity);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        item = (ForumItemEntity) getIntent().getSerializableExtra("item");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // This runs only on first creation, so a recreated activity does not open a second picker
        // on top of the pending one.
        if (savedInstanceState == null) startActivityForResult(pick, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_FILE) return;
        ForumItemEntity result = null;
        // A cancelled pick or an empty result leaves result null, and the block is handed back as
        // null.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setType(4);
            attach.setName(nameOf(uri));
            attach.setUrl(uri.toString());
            attach.setOrigin_url(uri.toString());
            item.setType(2);
            // The file's uri is used as both the url and the origin url; the block's content
            // becomes the file's display name.
            item.attaches.add(attach);
            item.content = attach.getName();
            result = item;
        }
        // The static field is read into a local and cleared first, so a later launch starts with
        // no stale callback.
        DataCallback<ForumItemEntity> cb = callback;
        callback = null;
        finish();
        if (cb != null) cb.getData(result);
    }

    private String nameOf(Uri uri) {
        // Asks the provider for the display name; the cursor is closed by try-with-resources, and
        // a RuntimeException from the provider falls through to the fallback.
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        // Falls back to the uri's last path segment, or to a fixed label when the uri has none.
        return uri.getLastPathSegment() == null ? "附件" : uri.getLastPathSegment();
    }
}
