// Stand-in for the maker's like-button library: binds a like button's tap to its listener.
package like;

import android.widget.RelativeLayout;

public class EventBus2 {

    public interface OnLikeClickListener {
        void onClick();
    }

    /** A tap on the button calls the listener. */
    public void bind(RelativeLayout button, final OnLikeClickListener listener) {
        button.setOnClickListener(v -> listener.onClick());
    }
}
