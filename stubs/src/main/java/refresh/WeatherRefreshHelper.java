// Stand-in for the maker's weather module flag holder.
package refresh;

/** needRefresh: the chosen weather city changed, so the weather shown must be loaded again. */
public final class WeatherRefreshHelper {

    private static final WeatherRefreshHelper INSTANCE = new WeatherRefreshHelper();

    public boolean needRefresh;

    private WeatherRefreshHelper() {
    }

    public static WeatherRefreshHelper getInstance() {
        return INSTANCE;
    }
}
