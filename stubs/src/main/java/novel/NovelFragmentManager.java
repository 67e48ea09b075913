// Stand-in for the maker's wrapper of the CSJ (Pangle) cloud novel SDK: keeps its settings; no content is fetched.
package novel;

import androidx.fragment.app.Fragment;

import video.CloudContentManager;
import video.ContentFragment;

public final class NovelFragmentManager extends CloudContentManager {

    private static final NovelFragmentManager INSTANCE = new NovelFragmentManager();

    private NovelFragmentManager() {
    }

    public static NovelFragmentManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's novel page (its book store). */
    public Fragment getNovelFragment() {
        return ContentFragment.of("小说书城");
    }

    public Fragment createNovelFragment() {
        return getNovelFragment();
    }
}
