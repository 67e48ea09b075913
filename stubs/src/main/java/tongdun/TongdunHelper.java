// Stand-in for the maker's wrapper of the Tongdun anti-fraud SDK: keeps the channel; no device data is collected.
package tongdun;

import android.content.Context;

public final class TongdunHelper {

    public static final String CHANNEL = "qianfan";

    private static String channel;

    private TongdunHelper() {
    }

    public static void init(Context context, String ch) {
        channel = ch;
    }

    public static String getChannel() {
        return channel;
    }
}
