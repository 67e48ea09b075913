/*
 * Source-retained IntDef of four cover kinds, numbered 0 to 3, which lets lint flag other ints
 * wherever it is applied.
 */
package com.pelmevex.app277290.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CoverStyle.NOIMAGE,CoverStyle.ONEIMAGE,CoverStyle.THREEIMAGE,CoverStyle.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle{
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
