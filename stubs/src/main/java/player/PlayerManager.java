// Stand-in for the maker's shared player holder: one player at a time, drawn on the view it was given last.
package player;

import android.content.Context;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class PlayerManager {

    public static final PlayerManager INSTANCE = new PlayerManager();

    private AliyunRenderView view;

    private PlayerManager() {
    }

    /** The view the player draws on from now (the one it drew on before is stopped). */
    public void init(Context context, AliyunRenderView renderView, IPlayer.ScaleMode scaleMode, boolean loop) {
        if (view != null && view != renderView) view.stop();
        view = renderView;
        view.setScaleMode(scaleMode);
        view.setLoop(loop);
    }

    /** The source is set and prepared. */
    public void setSource(UrlSource source) {
        view.setDataSource(source);
        view.prepare();
    }

    public void start() {
        if (view != null) view.start();
    }

    public void pause() {
        if (view != null) view.pause();
    }

    public void stop() {
        if (view != null) view.stop();
    }

    public AliyunRenderView getRenderView() {
        return view;
    }
}
