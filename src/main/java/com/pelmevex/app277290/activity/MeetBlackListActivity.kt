/*
 * Shows a paged list from NicknameApi.getBlackList in a RecyclerView, with pull-to-refresh and
 * load-more on scroll. init sets up the list, adapter and listeners, shows the loading view, then
 * requests page 1. getData sends a request for the current page. Replies for a page that has
 * changed since the request are dropped. Page 1 replaces the adapter data or shows the empty
 * state, and later pages are appended. loadFinished and hasMore control the scroll listener, so
 * the next page is requested only after the previous one has completed and returned more than 6
 * items. Errors go to showFail, which offers a retry of the same page.
 */
package com.pelmevex.app277290.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app277290.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app277290.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app277290.entity.MeetBlackListEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import android.os.Bundle
import retrofit2.Call
import callback.ApiCallback
import network.RetrofitClient
import api.NicknameApi

class MeetBlackListActivity : BaseActivity() {

    // Inflates through the generated binding's static inflate method, then installs it as the content view.
    private val binding: ActivityMeetblacklistBinding by lazy {
        val viewBinding = ActivityMeetblacklistBinding.inflate(layoutInflater)
        // This runs only on the first access of binding, which is the swipeRefreshLayout setup in
        // init, so the content view is installed at that moment.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * This is false while a request is in flight. onAfter sets it back to true only when page has
     * not moved since that request.
     */
    var loadFinished: Boolean = false
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MeetBlackListAdapter
    /**
     * The page number starts at 1 and is reset to 1 by onRefresh. It is increased by the scroll
     * listener and by the adapter's load callback.
     */
    var page = 1
    var hasMore = true

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh() {
        page = 1
        getData()
    }

    /**
     * A failure does not roll page back, so after a failed load-more this retries the same page
     * that failed.
     */
    private fun onRetryClick(view: View) {
        getData()
    }

    fun getData() {
        loadFinished = false
        // Captures the page being requested. For example, if a refresh sets page from 3 back to 1
        // while page 3 is loading, the page-3 reply sees 3 != 1 and is ignored.
        val requestPage = page
        RetrofitClient.getInstance().create(NicknameApi::class.java).getBlackList(page)?.enqueue(object :
            ApiCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onAfter() {
                if (requestPage == page) loadFinished = true
            }

            override fun onFail(
                call: Call<BaseEntity<MeetBlackListEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {
                showFail(ret)
            }

            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (requestPage != page) return

                if (null != mLoadingView && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }
                if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false

                // On page 1 the list is replaced. A null or empty list shows the empty state
                // instead of clearing the adapter.
                if (page == 1) {
                    response?.data?.list?.let {
                        if ((response.data?.list?.size ?: 0) > 0) {
                            adapter.setData(it)
                        } else {
                            mLoadingView!!.showEmpty(true)
                        }
                    } ?: let {
                        mLoadingView!!.showEmpty(true)
                    }
                } else {
                    // On later pages, an empty reply adds nothing and leaves the existing rows
                    // unchanged.
                    response?.let {
                        if ((response.data?.list?.size ?: 0) > 0) {
                            adapter.addData(it.data?.list ?: mutableListOf())
                        }
                    }
                }

                response?.data?.list?.let {
                    // More than 6 items counts as having another page. For example, 7 items sets
                    // hasMore and footer 1104, while 6 items clears it and sets 1105. A null list
                    // leaves hasMore as it was.
                    if (it.size > 6) {
                        hasMore = true
                        adapter.setFooterStatus(1104)
                    } else {
                        hasMore = false
                        adapter.setFooterStatus(1105)
                    }
                }
            }

        })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The first lambda advances page and loads it. The second shows the empty state when
        // called with true.
        adapter = MeetBlackListAdapter(mContext, {
            page += 1
            getData()
        }, {
            if (it) mLoadingView.showEmpty(true)
        })

        binding.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the last fully visible position into a count. With 10 items and
                // index 9 fully visible, 10 equals itemCount.
                val lastVisibleItem: Int = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == adapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE && loadFinished && hasMore && !mLoadingView.isEmptyShowing()) {
                    adapter.setFooterStatus(1103)
                    page += 1
                    getData()
                }
            }
        })

        mLoadingView.showLoading(true)
        getData()
    }

    override fun setAppTheme() {
    }

    /**
     * code is the HTTP code from onFail or the ret value from onOtherRet. The retry listener is
     * re-installed on each failure.
     */
    fun showFail(code: Int) {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener { onRetryClick(it) }
    }
}
