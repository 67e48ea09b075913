// Stand-in for the maker's poster library: told how a capture went.
package posterlistener;

import android.graphics.Bitmap;

public interface PosterCallback {
    void onStart();

    void onSuccess(Bitmap bitmap, boolean isLongPic);

    void onFailure(int errorCode, String errorMsg);
}
