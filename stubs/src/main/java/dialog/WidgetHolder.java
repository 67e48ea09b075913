// Stand-in for the maker's share panel library: the post's share panel (share targets and the post's menu entries).
package dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import fb.SharePanelListener;
import webview.IWebview;

/**
 * The panel shows the shared title and link, the share targets (the share SDKs are not in this
 * build: a target copies the link) and the menu entries the builder switched on; a menu entry
 * tells the listener and closes the panel.
 */
public class WidgetHolder {

    private final Context context;
    private final Builder options;
    private SharePanelListener listener;
    private IWebview webview;
    private boolean shareHidden;
    private boolean openOutsideHidden;
    private List<CusShareEntity> shareList = new ArrayList<>();
    private Dialog dialog;
    private share.ShareActionListener shareListener;

    WidgetHolder(Builder b) {
        this.context = b.context;
        this.options = b;
    }

    public void attach(IWebview webview) { this.webview = webview; }

    public void setListener(SharePanelListener listener) { this.listener = listener; }

    /** Told after a post menu entry (collect, delete, poster) did its work. */
    public void setShareListener(share.ShareActionListener listener) { this.shareListener = listener; }

    /**
     * The panel for a pai post (builder type 1): the share targets the site offers, then the post's
     * entries the builder switched on. Collect and delete go to the server first; the listener
     * hears of them when the server agreed.
     */
    public void show(final ShareEntity share, final LocalShareEntity local, Bitmap screenshot) {
        LinearLayout box = panel();
        addText(box, share.getTitle(), 17);
        addText(box, share.getLink(), 13);
        if (!shareHidden) {
            List<String> targets = options.shareChannels == null || options.shareChannels.isEmpty()
                    ? java.util.Arrays.asList("微信", "朋友圈", "QQ", "复制链接") : options.shareChannels;
            for (String target : targets) addEntry(box, target, () -> copyLink(share));
        }
        if (shareListener != null) {
            if (options.showCollect) {
                final int collected = local == null ? 0 : local.getIsCollected();
                addEntry(box, collected == 1 ? "取消收藏" : "收藏", () -> postAction(local, collected == 1 ? "uncollect" : "collect"));
            }
            if (options.showPoster) addEntry(box, "生成海报", shareListener::onPoster);
            if (options.showSendRedPacket) addEntry(box, "发红包", () -> openRoute(com.qianfanyun.base.router.QfRouterClass.SendRedPacketActivity, share));
            if (options.showRedPacket) addEntry(box, "红包详情", () -> openRoute(com.qianfanyun.base.router.QfRouterClass.RedPacketDetailsActivity, share));
            if (options.showDelete) addEntry(box, "删除", () -> postAction(local, "delete"));
        }
        open(box);
    }

    private void copyLink(ShareEntity share) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", share.getLink()));
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
    }

    /** Opens a red-packet screen for the post (target type 4: a pai post). */
    private void openRoute(com.qianfanyun.base.router.QfRouterClass name, ShareEntity share) {
        android.content.Intent intent = new android.content.Intent(context, router.QfRouter.getRouteClass(name));
        com.qianfanyun.base.entity.packet.SendPacketEntity target = new com.qianfanyun.base.entity.packet.SendPacketEntity();
        target.setTargetType(com.qianfanyun.base.entity.packet.SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI);
        target.setTargetId(Integer.parseInt(share.getId()));
        intent.putExtra("red_packet_entity", target);
        intent.putExtra("id", share.getRedPacketId());
        context.startActivity(intent);
    }

    /** Collect, uncollect or delete the post on the server, then tell the listener. */
    private void postAction(LocalShareEntity local, final String action) {
        final int id = Integer.parseInt(local.getId());
        network.RetrofitClient.getInstance().create(service.PaiService.class).postAction(action, id)
                .enqueue(new callback.ApiCallback<com.qianfanyun.base.entity.BaseEntity<String>>() {
                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<String> data) {
                        if ("delete".equals(action)) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            shareListener.onDeleted();
                        } else {
                            shareListener.onCollectChanged("collect".equals(action) ? 1 : 0);
                        }
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<String> data, int ret) {
                        Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<String>> call, Throwable t, int httpCode) {
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public void setShareHidden(boolean hidden) { this.shareHidden = hidden; }

    public boolean isShareHidden() { return shareHidden; }

    public void setOpenOutsideHidden(boolean hidden) { this.openOutsideHidden = hidden; }

    public void setShareList(List<CusShareEntity> list) { this.shareList = list == null ? new ArrayList<>() : list; }

    public Dialog getDialog() { return dialog; }

    /** The panel for a post: its share data and the local entries. */
    public void showShare(final ShareEntity share, LocalShareEntity local, Bitmap screenshot) {
        LinearLayout box = panel();
        addText(box, share.getTitle(), 17);
        addText(box, share.getLink(), 13);
        if (!shareHidden) {
            for (String target : new String[]{"微信", "朋友圈", "QQ", "复制链接"}) {
                addEntry(box, target, () -> {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("link", share.getLink()));
                    Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                });
            }
        }
        addMenu(box);
        open(box);
    }

    /** The same as {@link #showShare}. */
    public void share(ShareEntity share, LocalShareEntity local, Bitmap screenshot) {
        showShare(share, local, screenshot);
    }

    /** The panel with the page's own entries (CusShareEvent). */
    public void show(IWebview webview) {
        this.webview = webview;
        LinearLayout box = panel();
        for (final CusShareEntity e : shareList) {
            addEntry(box, e.getTitle(), () -> jsbridge.JsBridgeUtil.callback(this.webview, 1, "", e.getCallbackName()));
        }
        addMenu(box);
        open(box);
    }

    private void addMenu(LinearLayout box) {
        if (listener == null) return;
        if (options.showCollect) {
            final boolean collected = options.selectable;
            addEntry(box, collected ? "取消收藏" : "收藏", () -> listener.onPageChanged(collected ? 0 : 1));
        }
        if (options.showAuthor) addEntry(box, "只看楼主", listener::onToggle);
        addEntry(box, "跳页", listener::onDialogOpen);
        addEntry(box, "刷新", listener::onRefresh);
        addEntry(box, "生成海报", listener::onLoad);
        if (!openOutsideHidden) addEntry(box, "关闭", listener::onClose);
    }

    private LinearLayout panel() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    private void addText(LinearLayout box, String text, int sp) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextSize(sp);
        v.setGravity(Gravity.CENTER);
        box.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addEntry(LinearLayout box, String text, final Runnable action) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setPadding(24, 24, 24, 24);
        v.setOnClickListener(view -> {
            if (dialog != null) dialog.dismiss();
            action.run();
        });
        box.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void open(LinearLayout box) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private boolean showCollect;
        private boolean selectable;
        private boolean showAuthor;
        private boolean showReply;
        private boolean showEdit;
        private boolean showDelete;
        private boolean showReport;
        private boolean showPoster;
        private boolean showSendRedPacket;
        private boolean showRedPacket;
        private List<String> shareChannels;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setShowCollect(boolean show) { this.showCollect = show; return this; }
        /** The collect entry starts selected (the post is collected). */
        public Builder setSelectable(boolean selected) { this.selectable = selected; return this; }
        public Builder setShowAuthor(boolean show) { this.showAuthor = show; return this; }
        public Builder setShowReply(boolean show) { this.showReply = show; return this; }
        public Builder setShowEdit(boolean show) { this.showEdit = show; return this; }
        public Builder setShowDelete(boolean show) { this.showDelete = show; return this; }

        public Builder showCollect(boolean show) { this.showCollect = show; return this; }
        public Builder showReport(boolean show) { this.showReport = show; return this; }
        public Builder showPoster(boolean show) { this.showPoster = show; return this; }
        public Builder showDelete(boolean show) { this.showDelete = show; return this; }
        public Builder showSendRedPacket(boolean show) { this.showSendRedPacket = show; return this; }
        public Builder showRedPacket(boolean show) { this.showRedPacket = show; return this; }
        public Builder setShareChannels(List<String> channels) { this.shareChannels = channels; return this; }

        public WidgetHolder build() {
            return new WidgetHolder(this);
        }
    }
}
