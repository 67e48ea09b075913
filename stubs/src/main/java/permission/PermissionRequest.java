// Stand-in for the maker's permission library: the same requester under its other name.
package permission;

import android.content.Context;

public class PermissionRequest extends PermissionRequester {

    protected PermissionRequest(Context context) {
        super(context);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    @Override
    public PermissionRequest permission(String... names) {
        super.permission(names);
        return this;
    }
}
