// Stand-in for the maker's channel helper: the install channel written into the package (none here).
package channel;

import android.content.Context;

public final class ChannelUtils {

    public static String getChannel(Context context) {
        return "";
    }
}
