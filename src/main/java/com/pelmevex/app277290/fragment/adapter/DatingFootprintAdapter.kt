/*
 * Shows a paged list of user records as cards, with one footer row after them that reports the
 * paging state. The host supplies the records through setData and addData, and it moves the footer
 * between states with setFooterState. Each footer state shows one of four views. Clicks on the
 * load-more and retry views are sent back to the host's Handler as the same numeric codes. Card
 * clicks open a profile screen, or they fetch greetings and show them in a dialog, with a login
 * prompt first when nobody is logged in.
 */
package com.pelmevex.app277290.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.DatingHomeActivity
import com.pelmevex.app277290.entity.MeetRecordListEntity
import com.pelmevex.app277290.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app277290.entity.pai.PaiHiEntity
import com.pelmevex.app277290.util.DatingHiUtil
import com.pelmevex.app277290.util.RouteUtil
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewBackgroundUtil

import account.LoginManager

import image.ImageLoader
import image.ImageOptions

import java.util.regex.Pattern

/**
 * When type is 1, each card shows its visit-count line; any other value hides it.
 */
class DatingFootprintAdapter(context: Context, type: Int, handler: Handler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemType = 0
    private val footerType = 1
    private var data: MutableList<MeetRecordListEntity>? = null
    /**
     * Footer state code, read only by bindFooterHolder: 1104 load more, 1103 loading, 1105 no
     * more, 1106 retry; it starts as 1104.
     */
    private var footerState = 1104
    var mContext: Context
    var type = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val handler: Handler
    /**
     * Stroke width in pixels, set once in init from 15 dp and shared by every ItemHolder outline.
     */
    private val strokeWidth: Int
    /**
     * Rows are inserted at the old size, which is where the footer sat, so the footer moves down.
     * For example, with 5 records and 3 new ones, rows 5 to 7 are inserted and the footer moves to
     * 8.
     */
    fun addData(data: MutableList<MeetRecordListEntity>) {
        val count = if (this.data == null) 0 else this.data!!.size
        this.data?.addAll(data)
        notifyItemRangeInserted(count, data.size)
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addData calls add to that same
     * list.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * The footer adds one row, but only when there are records: 3 records give 4 rows, and an
     * empty or null list gives 0 rows with no footer.
     */
    override fun getItemCount(): Int {
        var count = data?.size ?: 0
        if (count == 0) {
            return 0
        }
        count += 1
        return count
    }

    /**
     * The last position is always the footer, so every earlier position indexes straight into
     * data.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerType
        } else {
            itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item rows come before the footer, so position is always a valid index into data here.
        if (holder is ItemHolder) {
            val meetRecordListEntity = data?.get(position)
            if (type == 1) {
                holder.numView.visibility = View.VISIBLE
            } else {
                holder.numView.visibility = View.GONE
            }
            // Errors from any one record are caught and printed, so a malformed entry cannot stop
            // binding.
            try {
                val userGson = meetRecordListEntity?.user
                if (userGson != null) {
                    val userInfo = userGson.data
                    if (userInfo != null) {
                        ImageLoader.loadImage(holder.avatarView, userInfo.avatar
                                ?: "", ImageOptions.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                        holder.nameView.text = userInfo.username
                        if (userInfo.is_vip() == 1) {
                            //显示VIP
                            holder.vipView.visibility = View.VISIBLE
                        } else {
                            holder.vipView.visibility = View.GONE
                        }
                        // A gender of 1 picks the first stroke colour and icon, and every other
                        // value falls through to the second.
                        if (userInfo.gender == 1) {
                            //男
                            ViewBackgroundUtil.setStroke(holder.ageLayout, Color.parseColor("#3BC9FF"), strokeWidth)
                            holder.sexView.setImageResource(R.mipmap.icon_boy)
                        } else {
                            //女
                            ViewBackgroundUtil.setStroke(holder.ageLayout, Color.parseColor("#FF6596"), strokeWidth)
                            holder.sexView.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageView.text = userInfo.age
                        // Height and education chips are hidden when empty, so a recycled holder
                        // does not show the previous user's values.
                        if (TextUtils.isEmpty(userInfo.height)) {
                            //隐藏
                            holder.heightView.visibility = View.GONE
                        } else {
                            //显示
                            holder.heightView.visibility = View.VISIBLE
                            holder.heightView.text = userInfo.height
                        }
                        if (TextUtils.isEmpty(userInfo.education)) {
                            //隐藏
                            holder.educationView.visibility = View.GONE
                        } else {
                            //显示
                            holder.educationView.visibility = View.VISIBLE
                            holder.educationView.text = userInfo.education
                        }
                        holder.optionView.text = mContext.getString(R.string.sayhi)
                        holder.closeView.setOnClickListener { v -> onNoOpClick(v) }
                        holder.optionView.setOnClickListener { v ->
                            onSayHiClick(userInfo, v)
                        }
                        holder.itemView.setOnClickListener { v -> onItemClick(userInfo, v) }
                    }
                }
                // The line reads as times_desc, then a separator of three characters, then
                // last_access_desc. The grey span below depends on that fixed length of 3.
                val timeStr = (meetRecordListEntity?.times_desc ?: "") + " · " + meetRecordListEntity?.last_access_desc
                var builder = SpannableStringBuilder(timeStr)
                val num = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Only the first run of digits is found. For "12 visits · today", "12" at
                // positions 0 to 2 gets the accent colour.
                val p = Pattern.compile("[0-9]+")
                val m = p.matcher(meetRecordListEntity?.times_desc ?: "")
                if (m.find()) {
                    // 只给第一段数字着色
                    builder.setSpan(num, m.start(), m.start() + m.group().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The grey span starts right after times_desc and the separator. With the example
                // above, times_desc has length 9, so grey covers positions 12 to 17, which is the
                // last-access text.
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), (meetRecordListEntity?.times_desc?.length
                        ?: 0) + 3, timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.numView.text = builder

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            bindFooterHolder(holder as FooterHolder)
        }
    }

    /**
     * Unknown view types fall back to the card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemType -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
            footerType -> {
                val view = inflater.inflate(R.layout.item_footer, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
        }
    }

    /**
     * Each branch shows exactly one footer view and hides the other three. An unknown state
     * changes nothing and keeps whatever the recycled holder showed before.
     */
    fun bindFooterHolder(viewHolder: FooterHolder) {
        when (footerState) {
            1104 -> {
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
                // This listener is set again on every bind in state 1104, which re-arms it after
                // recycling.
                viewHolder.loadMoreView.setOnClickListener { v -> onLoadMoreClick(v) }
            }
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
            }
            1105 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.retryView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.VISIBLE
                viewHolder.retryView.setOnClickListener { v -> onRetryClick(v) }
            }
        }
    }

    /**
     * The footer is always the last row, so refreshing position itemCount - 1 rebinds it with the
     * new state.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The host receives 1104, the same code as the footer state that showed this view, and handles
     * it as a load-more request.
     */
    private fun onLoadMoreClick(v: View) {
        handler.sendEmptyMessage(1104)
    }

    /**
     * The host receives 1106, the same code as the retry state.
     */
    private fun onRetryClick(v: View) {
        handler.sendEmptyMessage(1106)
    }

    private fun onNoOpClick(v: View) {

    }

    /**
     * Fast repeat taps are dropped. Users who are not logged in go to login instead of having a
     * request sent.
     */
    private fun onSayHiClick(bean: DatingHomeHeaderEntity, v: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        if (LoginManager.getInstance().isLogined) {
            sendHi(bean)
        } else {
            RouteUtil.gotoLogin()
        }
    }

    //点击item进入个人详情页
    private fun onItemClick(bean: DatingHomeHeaderEntity, v: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        val intent = Intent(mContext, DatingHomeActivity::class.java)
        // The id is passed as a string extra built by concatenation, so a null id becomes the text
        // "null".
        intent.putExtra("user_id", "" + bean.user_id)
        mContext.startActivity(intent)
    }

    /**
     * This is an inner class, because its init block reads the adapter's strokeWidth. It also
     * draws the fixed outlines for height and education once per holder instead of on every bind.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeView: ImageView
        var optionView: TextView
        var avatarView: ImageView
        var nameView: TextView
        var vipView: ImageView
        var ageLayout: LinearLayout
        var sexView: ImageView
        var ageView: TextView
        var heightView: TextView
        var educationView: TextView
        var numView: TextView

        init {
            closeView = itemView.findViewById(R.id.iv_close_dating_footprint)
            optionView = itemView.findViewById(R.id.tv_option_dating_footprint)
            avatarView = itemView.findViewById(R.id.avatar_item_dating_footprint)
            nameView = itemView.findViewById(R.id.name_item_dating_footprint)
            vipView = itemView.findViewById(R.id.vip_item_dating_footprint)
            ageLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
            sexView = itemView.findViewById(R.id.iv_sex_dating_footprint)
            ageView = itemView.findViewById(R.id.age_item_dating_footprint)
            heightView = itemView.findViewById(R.id.height_item_dating_footprint)
            educationView = itemView.findViewById(R.id.education_item_dating_footprint)
            numView = itemView.findViewById(R.id.num_item_dating_footprint)
            ViewBackgroundUtil.setStroke(heightView, Color.parseColor("#7C92FC"), strokeWidth)
            ViewBackgroundUtil.setStroke(educationView, Color.parseColor("#469BFC"), strokeWidth)
        }
    }

    /**
     * This holder is nested and not inner, because it only looks up the footer views and needs no
     * adapter state.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var footerLayout: LinearLayout
        var progressBar: ProgressBar
        var loadMoreView: TextView
        var noMoreView: TextView
        var retryView: TextView

        init {
            progressBar = itemView.findViewById(R.id.pro_footer)
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore)
            retryView = itemView.findViewById(R.id.tv_footer_again)
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore)
            footerLayout = itemView.findViewById(R.id.ll_footer)
        }
    }

    /**
     * A null user_id is sent as 0, and a non-numeric one throws from toInt. The callback acts only
     * on state 0: a non-empty list opens the dialog, and anything else shows the server's text as
     * a toast. Every other state does nothing.
     */
    fun sendHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.getHiData(bean.user_id?.toInt() ?: 0) { entity, state ->
            if (state == 0) {
                if (entity?.data != null && (entity.data?.size ?: 0) > 0) {
                    val list = entity?.data as MutableList<PaiHiEntity.PaiHiData>
                    val dialog = DatingHiDialog(mContext, "DatingFootprintActivity")
                    dialog.show(bean.user_id?.toInt() ?: 0, list, bean.avatar, bean.username, bean.is_vip() == 1)
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This block runs after the inflater property is set up and before any holder exists, so
     * strokeWidth is ready when ItemHolder's init uses it.
     */
    init {
        this.mContext = context
        this.type = type
        this.handler = handler
        strokeWidth = DensityUtil.dp2px(mContext, 15f)
    }
}
