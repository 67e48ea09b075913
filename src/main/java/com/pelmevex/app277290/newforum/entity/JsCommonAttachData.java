/*
 * One-field wrapper around an attachment list, which starts out null.
 */
package com.pelmevex.app277290.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * @ClassName: JsCommonAttachData
 * @Description: 用于JS传值
 */
public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
