// Stand-in for the maker's router library: the class the app maps a router name to.
package router;

import com.qianfanyun.base.router.QfRouterClass;

public final class RouterHelper {

    private RouterHelper() {
    }

    /** The screen the app's route table gives for {@code name}. */
    public static Class getActivityClass(QfRouterClass name) {
        return QfRouter.getRouteClass(name);
    }
}
