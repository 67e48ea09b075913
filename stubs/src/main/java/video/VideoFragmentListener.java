// Stand-in for the CSJ (Pangle) cloud video SDK's listener of a video page (every method optional).
package video;

import java.util.List;
import java.util.Map;

public abstract class VideoFragmentListener {
    public void onDataLoaded(List<Map<String, Object>> items) { }
    public void onRequestFail(int errorCode, String errorMsg, Map<String, Object> item) { }
    public void onRequestStart(Map<String, Object> item) { }
    public void onRefreshFinish() { }
    public void onAvatarClick(Map<String, Object> item) { }
    public void onAuthorClick(Map<String, Object> item) { }
    public void onAdClick(Map<String, Object> item) { }
    public void onAdShow(Map<String, Object> item) { }
    public void onShareClick(Map<String, Object> item) { }
    public void onItemShow(Map<String, Object> item) { }
    public void onLikeClick(boolean myLocal, Map<String, Object> item) { }
    public void onFavorClick(boolean myLocal, Map<String, Object> item) { }
    public void onEnableChanged(boolean enable) { }
    public void onClose() { }
    public void onPageChange(int position) { }
    public void onVideoPlay(Map<String, Object> item) { }
    public void onVideoPause(Map<String, Object> item) { }
    public void onVideoContinue(Map<String, Object> item) { }
    public void onVideoComplete(Map<String, Object> item) { }
    public void onVideoOver(Map<String, Object> item) { }
    public void onVideoError(int errorCode, Map<String, Object> item) { }
}
