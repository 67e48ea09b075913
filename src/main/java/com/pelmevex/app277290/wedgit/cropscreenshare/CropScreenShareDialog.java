package com.pelmevex.app277290.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

/** Offers a screenshot the user just took of a post for sharing, with the post's title and link. */
public class CropScreenShareDialog {

    private Dialog dialog;

    public Dialog getDialog() {
        return dialog;
    }

    public void show(BaseActivity activity, String picturePath, ShareEntity share) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(activity);
        picture.setImageBitmap(BitmapFactory.decodeFile(picturePath));
        box.addView(picture);
        // the pai page has no share yet before its first share: the picture alone
        if (share != null) {
            TextView title = new TextView(activity);
            title.setText(share.getTitle());
            box.addView(title);
            TextView link = new TextView(activity);
            link.setText(share.getLink());
            box.addView(link);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(box);
        dialog.show();
    }
}
