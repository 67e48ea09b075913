// Stand-in for the maker's popup library (the shape of EasyPopup's BasePopup): a PopupWindow set up by its subclass.
package popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * setContext(..).apply() runs initAttributes() (content layout, size, focus) and then
 * initViews(content view, this).
 */
public abstract class BasePopupWindow<T extends BasePopupWindow<T>> extends PopupWindow {

    private Context context;
    private int layoutId;

    @SuppressWarnings("unchecked")
    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public Context getContext() {
        return context;
    }

    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Focusable and dismissed by a touch outside. */
    public void setFocusAndOutsideEnable(boolean enable) {
        setFocusable(enable);
        setOutsideTouchable(enable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressWarnings("unchecked")
    public T apply() {
        initAttributes();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        initViews(view, (T) this);
        return (T) this;
    }

    public abstract void initAttributes();

    public abstract void initViews(View view, T popupWindow);
}
