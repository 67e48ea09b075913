// Stand-in for the maker's video controller: drives the one shared player (PlayerManager's view).
package player;

import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class PlayerController {

    public static final PlayerController INSTANCE = new PlayerController();

    private PlayerController() {
    }

    /** Playback speed of the current video (1.0 normal). */
    public void setSpeed(float speed) {
        AliyunRenderView view = PlayerManager.INSTANCE.getRenderView();
        if (view != null) view.setSpeed(speed);
    }

    public void pause() {
        PlayerManager.INSTANCE.pause();
    }

    /** Goes on from where it was paused. */
    public void resume() {
        PlayerManager.INSTANCE.start();
    }
}
