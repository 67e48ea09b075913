// Stand-in for the maker's live-streaming helper.
package live;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app277290.activity.live.StartLiveActivity;

public final class LiveHelper {

    public static final LiveHelper INSTANCE = new LiveHelper();

    /** Opens the screen that starts a live stream. */
    public void openCreateLive(Context context) {
        context.startActivity(new Intent(context, StartLiveActivity.class));
    }
}
