// Stand-in for the maker's share library: shares a page straight to one platform (the platform SDKs are not in this build).
package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.WxParams;

/** Without the SDKs a share copies the link and says where it would have gone. */
public class ShareDialog {
    private final Context context;
    private final String title;
    private final String link;
    private Bitmap bitmap;

    public ShareDialog(Context context, FragmentManager manager, String id, String title, String link, String content,
                       String image, int from, int shareType, WxParams wxParams, String direct) {
        this.context = context;
        this.title = title;
        this.link = link;
    }

    public void setShareBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public void shareToWechat() { share("微信"); }

    public void shareToWechatMoment() { share("朋友圈"); }

    public void shareToQQ() { share("QQ"); }

    public void shareToQzone() { share("QQ空间"); }

    public void shareToWeibo() { share("微博"); }

    private void share(String platform) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(title, link));
        Toast.makeText(context, "未安装" + platform + "，链接已复制", Toast.LENGTH_SHORT).show();
    }
}
