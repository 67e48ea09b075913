/*
 * Adapts a single InfoFollowEntity into one row of a vlayout-based module list, inflating
 * item_info_flow_follow and handing the entity, fragment manager, shared view pool and delegate
 * adapter to InfoFlowFollowViewHolder for binding. The delegate adapter is also the route back
 * out: user clicks inside the row call its refreshUser. updateLike edits the same data object in
 * place, so the next bind shows the changed like state and count.
 */
package com.pelmevex.app277290.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app277290.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.wangjing.utilslibrary.UrlUtil
import delegate.ModuleDelegateAdapter
import follow.FollowItemHelper

class InfoFlowFollowAdapter(private val mContext: Context, var data: InfoFollowEntity?, private val mFragmentManager: FragmentManager, private val recycledViewPool: RecyclerView.RecycledViewPool, private val mDelegateAdapter: ModuleDelegateAdapter) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The module always contributes exactly one row, with the fixed view type returned by
     * getItemViewType.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun getModuleData(): InfoFollowEntity? {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(mView)
    }

    override fun onBindModuleViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bind(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object : FollowItemHelper.OnItemActionListener {
            override fun onItemClick(id: Int) {

            }

            override fun onUserClick(uid: Int) {
                mDelegateAdapter.refreshUser(uid)
            }
        })
    }

    /**
     * Sets the like flag, then adjusts the stored count string: "5" becomes "6" when isLike is 1
     * and "4" otherwise. A count of "0" stays as is on unlike, so it never goes negative. A count
     * that UrlUtil.isNumber rejects is treated as 0, so liking then writes "1".
     */
    fun updateLike(isLike: Int) {
        data?.set_like(isLike)
        var likeNum = 0
        if (!data?.getLike_num().isNullOrEmpty()) {
            if (UrlUtil.isNumber(data?.getLike_num())) {
                likeNum = data!!.getLike_num()!!.toInt()
            }
        }
        if (isLike == 1) {
            data?.setLike_num("${likeNum + 1}")
        } else {
            if (likeNum > 0) {
                data?.setLike_num("${likeNum - 1}")
            }
        }

    }

}
