// Stand-in for the app's backend: a non-zero ret answer.
package server;

/** Thrown by a route to answer {@code ret} (non-zero) with {@code text} and optional {@code data}. */
public class ApiException extends Exception {
    final int ret;
    final Object data;

    public ApiException(int ret, String text) {
        this(ret, text, null);
    }

    public ApiException(int ret, String text, Object data) {
        super(text);
        this.ret = ret;
        this.data = data;
    }
}
