// Stand-in for the maker's wrapper of the CSJ (Pangle) cloud video SDK: keeps its settings and hands out the SDK's video pages by tag.
package video;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The video pages made so far, by the tag the caller keys them on, until released. */
public final class VideoFragmentManager extends CloudContentManager {

    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();
    private final Map<String, Fragment> pages = new LinkedHashMap<>();

    private VideoFragmentManager() {
    }

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    /** The article/video feed with one tab. */
    public Fragment getSingleTabFragment(String tag) {
        return page(tag, "单栏目视频");
    }

    /** The article/video feed with several tabs. */
    public Fragment getMultiTabFragment(String tag) {
        return page(tag, "多栏目视频");
    }

    public Fragment createDetailFragment(String tag) {
        return page(tag, "视频详情");
    }

    public Fragment createCachedFragment(String tag) {
        return page(tag, "缓存视频");
    }

    /** The embedded short-video feed. */
    public Fragment createVideoFragment(String tag, boolean showClose, boolean showTitle, VideoFragmentListener listener) {
        return page(tag, "短视频");
    }

    /** The short videos as a grid. */
    public Fragment createGridVideoFragment(String tag, VideoFragmentListener listener) {
        return page(tag, "视频宫格");
    }

    /** Passes a lifecycle call on to the embedded page kept under the tag (none here: the stand-in pages need none). */
    public void invokeMethod(com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType type, String tag, boolean value) {
        if (type == com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType.MethodType_Destroy) release(tag);
    }

    /** Forgets the page made under the tag. */
    public void release(String tag) {
        pages.remove(tag);
    }

    /** Whether a page is kept under the tag. */
    public boolean has(String tag) {
        return pages.containsKey(tag);
    }

    private Fragment page(String tag, String what) {
        Fragment f = ContentFragment.of(what);
        pages.put(tag, f);
        return f;
    }
}
