// Stand-in for the maker's router library: what the app supplies to the router.
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

public interface RouterDelegate {

    int jump(Context context, String routePath, Boolean canBeOne);

    void jumpWithIndex(Context context, String routePath, int type, int index);

    void jumpToChat(Context context, int chatUseType, String title, String id, String quanziId, int mention, String image);

    Intent getIntent(Context context, String routePath, Bundle bundle);

    /** The class a name stands for, or null. */
    Class getRouteClass(QfRouterClass name);
}
