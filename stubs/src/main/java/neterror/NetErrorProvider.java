// Stand-in for the maker's network library: the app's handler of non-zero ret answers.
package neterror;

import com.qianfanyun.base.entity.BaseEntity;

public final class NetErrorProvider {

    public interface Handler {
        void handleRet(BaseEntity data, String errorMsg);

        int splitCount(String text, String splitText);
    }

    public static final NetErrorProvider INSTANCE = new NetErrorProvider();

    private Handler handler;

    private NetErrorProvider() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private Handler handler() {
        if (handler == null) throw new IllegalStateException("NetErrorProvider.setHandler has not run");
        return handler;
    }

    public void handleRet(BaseEntity data, String errorMsg) {
        handler().handleRet(data, errorMsg);
    }

    public int splitCount(String text, String splitText) {
        return handler().splitCount(text, splitText);
    }
}
