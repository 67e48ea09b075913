// Stand-in for the maker's listener library: a click listener that ignores a quick second tap.
package listener;

import android.view.View;

import com.wangjing.utilslibrary.ClickUtils;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public abstract void onNoDoubleClick(View view);

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastDoubleClick()) {
            onNoDoubleClick(v);
        }
    }
}
