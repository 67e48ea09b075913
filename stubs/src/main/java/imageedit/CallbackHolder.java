// Stand-in for the maker's image editing library: where the edited picture's path is handed back.
package imageedit;

public class CallbackHolder {

    public interface DataCallback {
        void getData(String path);
    }

    /** Set by whoever opens the editor; the editor calls it with the saved file's path. */
    public static class EditCallback {
        public static final EditCallback instance = new EditCallback();

        public DataCallback callback;
    }
}
