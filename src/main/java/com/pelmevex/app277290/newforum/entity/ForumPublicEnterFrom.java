/*
 * Source-retained IntDef naming seven entry sources for publishing, valued 1 to 7, which lets lint
 * check annotated ints.
 */
package com.pelmevex.app277290.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ForumPublicEnterFrom.FROMJS,ForumPublicEnterFrom.FROMDRAFT,ForumPublicEnterFrom.FROMDEFAULT,ForumPublicEnterFrom.FROMEDIT,ForumPublicEnterFrom.FROMFORUM,ForumPublicEnterFrom.ACTIVITY,ForumPublicEnterFrom.DRAFTNETERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom{

    int FROMJS = 1;//从js过来
    int FROMDRAFT = 2;//从草稿过来
    // Values do not follow declaration order (FROMDEFAULT is 4 and FROMEDIT is 3), so compare
    // against the named constants rather than relying on order.
    int FROMDEFAULT = 4;
    int FROMEDIT=3;//从编辑过来
    int FROMFORUM=5;//从论坛过来
    int ACTIVITY=6;//从活动过来
    int DRAFTNETERROR=7;//网络出错保存草稿走这里
}
