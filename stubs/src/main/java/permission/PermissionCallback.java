// Stand-in for the maker's permission library: the answer to a permission request.
package permission;

import java.util.List;

public interface PermissionCallback {
    /** {@code permissions}: those granted; {@code all}: every requested one is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code permissions}: those denied; {@code doNotAskAgain}: one of them can no longer be asked for. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
