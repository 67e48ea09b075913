// Stand-in for the maker's router library: opens screens through the app's RouterDelegate.
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

public final class QfRouter {

    private static RouterDelegate delegate;

    private QfRouter() {
    }

    /** Takes the app's delegate and registers every class it maps under the class's simple name. */
    public static synchronized void setDelegate(RouterDelegate routerDelegate) {
        delegate = routerDelegate;
        RouteRegistry.INSTANCE.clear();
        for (QfRouterClass name : QfRouterClass.values()) {
            Class<?> target = routerDelegate.getRouteClass(name);
            if (target != null) {
                RouteRegistry.INSTANCE.register(target.getSimpleName(), target);
            }
        }
    }

    private static RouterDelegate delegate() {
        if (delegate == null) throw new IllegalStateException("QfRouter.setDelegate has not run");
        return delegate;
    }

    /** The class the app maps {@code name} to, or null. */
    public static Class getRouteClass(QfRouterClass name) {
        return delegate().getRouteClass(name);
    }

    /** True when {@code activity} is the screen the router knows as {@code name}. */
    public static boolean isActivity(Activity activity, QfRouterClass name) {
        if (activity == null || delegate == null) return false;
        Class<?> target = delegate.getRouteClass(name);
        return target != null && target == activity.getClass();
    }

    public static int jump(Context context, String routePath, Boolean canBeOne) {
        return delegate().jump(context, routePath, canBeOne);
    }

    public static Intent getIntent(Context context, String routePath, Bundle bundle) {
        return delegate().getIntent(context, routePath, bundle);
    }
}
