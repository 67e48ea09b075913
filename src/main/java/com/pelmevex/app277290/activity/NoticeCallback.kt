/*
 * Handles the NoticeEntity response of the location upload started in getGpsData; all four
 * handlers are empty, so success, failure and other return codes are dropped without effect.
 */
package com.pelmevex.app277290.activity

import com.pelmevex.app277290.entity.NoticeEntity
import com.qianfanyun.base.entity.BaseEntity

import retrofit2.Call

import callback.ApiCallback

class NoticeCallback : ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
    override fun onAfter() {
    }

    override fun onFail(call: Call<BaseEntity<NoticeEntity.NoticeEntityData>>?, t: Throwable?, httpCode: Int) {
    }

    override fun onOtherRet(response: BaseEntity<NoticeEntity.NoticeEntityData>?, ret: Int) {
    }

    override fun onSuc(response: BaseEntity<NoticeEntity.NoticeEntityData>?) {
    }

}
