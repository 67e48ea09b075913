/*
 * Runs a card-swiping meet screen that loads pages of candidate users into a swipeable deck and
 * reports each card choice to the server. Choices arrive from both the adapter's button callback
 * and the swipe callback. Each records a choice by pushing the card onto selectedUsers and calling
 * requestPairChoice, which opens PairSuccessActivity when the response flags match.
 * showEmptyLayout runs after most actions: it fetches the next page while hasMore is set, and
 * otherwise chooses between the deck and an empty state. getData pairs a location upload with the
 * list request. page, lastUserId and refreshing hold the paging state these calls share.
 */
package com.pelmevex.app277290.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper

import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.My.EditPersonInfoActivity
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity
import com.pelmevex.app277290.activity.adapter.NewFriendMeetAdapter
import com.pelmevex.app277290.databinding.ActivityNewfriendmeetBinding
import com.pelmevex.app277290.entity.pai.PaiFriendChooseEntity.PaiFriendChooseData
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList
import com.pelmevex.app277290.entity.pai.PaiHiEntity.PaiHiData
import com.pelmevex.app277290.meet.CardSwipeCallback
import com.pelmevex.app277290.meet.CardSwipeLayoutManager
import com.pelmevex.app277290.meet.SwipeItemAnimator
import com.pelmevex.app277290.util.DatingHiUtil
import com.pelmevex.app277290.util.PermissionUtils
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

import event.ChannelRefreshEvent

import network.RetrofitClient

import location.LocationHelper
import location.LocationService

import retrofit2.Call

import callback.ApiCallback

import api.PaiFriendService

import account.LoginManager

class NewFriendMeetActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout, runs initExtraViews and then sets the content
     * view; in init that first read is the layoutManager assignment, so no view work can come
     * before it.
     */
    private val binding by lazy {
        ActivityNewfriendmeetBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    private var meetService: LocationService? = null
    private var page = 1
    private var lastUserId = 0
    /**
     * Only set for ACTION_VIEW launches; when true, back navigation calls finishAndGoToMain
     * instead of finish.
     */
    private var isRootTask = false
    private var loginDialog: Custom2btnDialog? = null

    private lateinit var adapter: NewFriendMeetAdapter
    private var hiAvatar: String? = null
    private var hiName: String? = null
    private var hiVip = false
    private var hiUserId = 0
    /**
     * Undo stack of cards already chosen: every recorded choice pushes its card, and the VIP undo
     * action pops the last one back into the deck.
     */
    private var selectedUsers = mutableListOf<PaiFriendMeetList>()
    /**
     * Set by the meet-again button and never cleared in this class, so afterwards list requests
     * use getPaiMeetListAgain and choices send mode 2.
     */
    private var refreshing = false
    private var loginVip = 0

    /**
     * Starts true so the first showEmptyLayout call fetches; updated from have_more on each
     * successful response that passes the meet_allow check.
     */
    private var hasMore = true
    private var isNotFull = true
    /**
     * True while a list request is in flight; showEmptyLayout checks it so repeated card actions
     * do not enqueue duplicate page requests.
     */
    private var loadingList = false

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)

        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            isRootTask = isTaskRoot
        }

        // The layout manager's static init has to run before the manager is constructed.
        CardSwipeLayoutManager.init(applicationContext)
        binding.recyclerView.layoutManager = CardSwipeLayoutManager()

        // Types 0 and 1 send choices 1 and 0, type 2 undoes, and type 3 opens the greeting list;
        // the early returns skip the showEmptyLayout call at the end.
        adapter = NewFriendMeetAdapter(mContext) { type, bean ->
            when (type) {
                0 -> {
                    if (LoginManager.getInstance().isLogin()) {
                        selectedUsers.add(bean!!)
                        requestPairChoice(1, bean.user_id)
                    } else {
                        // Without login the card goes back into the deck and nothing is recorded
                        // or sent.
                        adapter.restoreItem(bean!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }
                }
                1 -> {
                    if (LoginManager.getInstance().isLogin()) {
                        selectedUsers.add(bean!!)
                        requestPairChoice(0, bean.user_id)
                    } else {
                        adapter.restoreItem(bean!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }
                }
                2 -> {
                    // VIP users can bring back the last swiped card
                    if (loginVip == 1) {
                        // Pops the most recent card: after choices on users 12 then 30, undo
                        // restores 30 and leaves 12 on the stack.
                        if (selectedUsers.size > 0) {
                            val last = selectedUsers.size - 1
                            adapter.restoreItem(selectedUsers[last])
                            selectedUsers.removeAt(last)
                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.no_other), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Non-VIP users get a prompt whose confirm button opens
                        // PayMakeFriendsActivity.
                        val vipDialog = Custom2btnDialog(mContext)
                        vipDialog.setCanceledOnTouchOutside(false)
                        vipDialog.showInfo(resources.getString(R.string.tip_meet), resources.getString(R.string.go_to_vip), resources.getString(R.string.no_thanks))
                        val okButton = vipDialog.getOkButton()
                        okButton?.setOnClickListener {
                            vipDialog.dismiss()
                            val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
                            startActivity(intent)
                        }
                        val cancelButton = vipDialog.getCancelButton()
                        cancelButton?.setOnClickListener {
                            vipDialog.dismiss()
                        }
                    }
                }
                3 -> {
                    if (!LoginManager.getInstance().isLogin()) {
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    } else {
                        // Stores the tapped user's details in fields; getHiData takes its snapshot
                        // from them.
                        hiUserId = bean?.user_id ?: 0
                        hiAvatar = bean?.user_avatar
                        hiName = bean?.user_name
                        hiVip = bean?.is_vip == 1
                        getHiData()
                    }
                }
            }
            showEmptyLayout()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = SwipeItemAnimator()
        // Swipe type 1 sends choice 0 and any other type sends choice 1, the same mapping as the
        // buttons; here showEmptyLayout runs before the choice is recorded.
        val callback = CardSwipeCallback(applicationContext, adapter) { type, item ->
            if (!LoginManager.getInstance().isLogin()) {
                adapter.restoreItem(item)
                showLoginDialog()
            } else {
                showEmptyLayout()
                if (type == 1) {
                    selectedUsers.add(item)
                    requestPairChoice(0, item.user_id)
                } else {
                    selectedUsers.add(item)
                    requestPairChoice(1, item.user_id)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnAction.setOnClickListener {
            // The button text doubles as state: showEmptyLayout sets go_open only for the limit
            // empty state, which leads to payment instead of profile editing.
            if (binding.btnAction.text == getString(R.string.go_open)) {
                val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            if (LoginManager.getInstance().isLogin()) {
                val intent = Intent(mContext, EditPersonInfoActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("refresh", true)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else {
                showLoginDialog()
            }
        }
        binding.btnMeetAgain.setOnClickListener {
            // Restarting resets the paging cursor and switches every later list and choice request
            // to the again mode.
            refreshing = true
            lastUserId = 0
            page = 1
            getData()
        }
        mLoadingView.showLoading(true)
        getData()
        DatingHiUtil.init()
    }

    fun showEmptyLayout() {
        // While more pages exist this only fetches the next one; the empty-state choice is made
        // only once hasMore is false.
        if (hasMore) {
            if (!loadingList) getData()
        } else {
            val data = adapter.getDataList()
            if (data != null && data.size != 0) {
                binding.emptyLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                // isNotFull comes from is_full == 0 and selects the complete-profile prompt;
                // otherwise the limit prompt with meet-again and go_open is shown.
                if (isNotFull) {
                    binding.tvEmptyTitle.text = getString(R.string.complete_meet_info)
                    binding.tvEmptyTip.text = getString(R.string.complete_meet_info_tip)
                    binding.btnAction.text = getString(R.string.now_go)
                    binding.btnMeetAgain.visibility = View.GONE
                } else {
                    binding.tvEmptyTitle.text = getString(R.string.vip_nolimit_meet)
                    binding.tvEmptyTip.text = getString(R.string.meet_to_limit)
                    binding.btnAction.text = getString(R.string.go_open)
                    binding.btnMeetAgain.visibility = View.VISIBLE
                }
            }
        }
    }

    fun getData() {
        meetService = LocationHelper.getLocationService()
        // With permission, the location result or error is uploaded through LocationCallback;
        // without it, empty coordinates are uploaded at once.
        PermissionUtils.checkLocationPermission(this, object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                meetService?.startLocation(mContext, LocationCallback(this@NewFriendMeetActivity))
            }

            override fun noPermission() {
                getGpsData("", "")
            }

        })
        // The list request goes out right after the permission check and does not wait for the
        // location upload.
        getIsMoreData(refreshing)
    }

    fun getGpsData(longitude: String, latitude: String) {
        // The upload outcome is ignored, since NoticeCallback handles no response.
        RetrofitClient.getInstance().creatBaseApi(PaiFriendService::class.java).uploadLocation(longitude, latitude).enqueue(NoticeCallback())
    }

    fun getHiData() {
        // Locals fix the tapped user's values, so the dialog shows them even if another tap
        // changes the fields before the response arrives.
        val userId = hiUserId
        val avatar = hiAvatar
        val name = hiName
        val vip = hiVip
        DatingHiUtil.getHiList(userId) { entity: BaseEntity<List<PaiHiData>>?, error ->
            if (error == 0) {
                val list = entity?.data
                if (list != null && list.size > 0) {
                    val dialog = DatingHiDialog(mContext, "NewFriendMeetActivity")
                    dialog.showDialog(userId, list, avatar, name, vip)
                } else {
                    Toast.makeText(mContext, "${entity?.text}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun getIsMoreData(isMore: Boolean) {
        // isMore picks the again-list request, which takes only the page, over the normal one that
        // also sends lastUserId as a cursor.
        val call = if (isMore) {
            RetrofitClient.getInstance().creatBaseApi(PaiFriendService::class.java).getPaiMeetListAgain(page)
        } else {
            RetrofitClient.getInstance().creatBaseApi(PaiFriendService::class.java).getPaiMeetList(page, lastUserId)
        }
        // Set before enqueue and cleared in onFail, onOtherRet and onSuc, so showEmptyLayout
        // cannot start a second request meanwhile.
        loadingList = true
        call.enqueue(object : ApiCallback<BaseEntity<PaiFriendMeetData>>() {
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<PaiFriendMeetData>>?, t: Throwable?, httpCode: Int) {
                loadingList = false
                showFail(1, httpCode)
            }

            override fun onOtherRet(response: BaseEntity<PaiFriendMeetData>?, ret: Int) {
                loadingList = false
                showFail(1, ret)
            }

            override fun onSuc(response: BaseEntity<PaiFriendMeetData>?) {
                loadingList = false
                mLoadingView?.dismissLoadingView()
                try {
                    loginVip = response?.data?.login_vip ?: 0
                    // A missing data object also passes this test, because null != 0; a meet_allow
                    // of 0 returns before hasMore and isNotFull are updated.
                    if (response?.data?.meet_allow != 0) {
                        binding.emptyLayout.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                    } else {
                        return
                    }
                    val list = response?.data?.list
                    if (list != null && list.size >= 1) {
                        // Example: page 1 returns ten users, the last with user_id 57. lastUserId
                        // becomes 57, the adapter data is replaced, and page becomes 2, so the
                        // next request is getPaiMeetList(2, 57).
                        lastUserId = list[list.size - 1]?.user_id ?: 0
                        if (page == 1) {
                            adapter.setNewData(list)
                        } else {
                            adapter.addData(list)
                        }
                        page++
                    } else if (page == 1) {
                        showFail(0, 0)
                    }
                    hasMore = response?.data?.have_more == 1
                    isNotFull = response?.data?.is_full == 0
                } catch (e: Exception) {
                    // Any exception here is printed, and the remaining updates in the try are
                    // skipped.
                    e.printStackTrace()
                }
            }
        })
    }

    fun showFail(type: Int, ret: Int) {
        // Type 0 shows the empty layout; any other type shows the loading view's failure state for
        // ret, with a retry that reruns getData.
        if (type == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            mLoadingView.showFailed(ret)
            mLoadingView.setOnFailedClickListener { getData() }
        }
    }

    override fun onBackPressed() {
        if (isRootTask) {
            finishAndGoToMain()
        } else
            finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the bus registration made in init.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Resets the deck by clearing the undo stack and adapter data, rewinding cursor and page, and
     * reloading; refreshing keeps its value.
     */
    fun onEvent(event: ChannelRefreshEvent?) {
        mLoadingView?.showLoading(true)
        selectedUsers.clear()
        adapter.getDataList()?.clear()
        adapter.notifyDataSetChanged()
        lastUserId = 0
        page = 1
        getData()
    }

    fun requestPairChoice(type: Int, user_id: Int) {
        // mode 2 once the user restarted meeting, else 1
        RetrofitClient.getInstance().creatBaseApi(PaiFriendService::class.java).chooseFriend(user_id, type, 1, if (refreshing) 2 else 1).enqueue(object : ApiCallback<BaseEntity<PaiFriendChooseData>>() {
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<PaiFriendChooseData>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<PaiFriendChooseData>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<PaiFriendChooseData>?) {
                response?.data?.let {
                    // Opens the pair screen only when like_yet is 1, is_like_both is 0 and
                    // like_name is non-empty.
                    if (it.like_yet == 1 && it.is_like_both == 0 && !TextUtils.isEmpty(it.like_name)) {
                        val intent = Intent(mContext, PairSuccessActivity::class.java)
                        intent.putExtra("uid", it.uid)
                        intent.putExtra("name", it.like_name)
                        intent.putExtra("avatar", it.user_icon)
                        intent.putExtra("isJoin", it.is_join)
                        intent.putExtra("age", it.age)
                        intent.putExtra("distance", it.distance)
                        intent.putExtra("height", it.height)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    fun showLoginDialog() {
        // One dialog instance is created lazily and reused, and its listeners are set again on
        // each call.
        if (loginDialog == null) loginDialog = Custom2btnDialog(mContext)
        loginDialog?.setCanceledOnTouchOutside(false)
        loginDialog?.showInfo(
                resources.getString(R.string.tip_login),
                resources.getString(R.string.immediately_login),
                resources.getString(R.string.cruel_refusal)
        )
        loginDialog?.getOkButton()?.setOnClickListener {
            loginDialog?.dismiss()
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivity(intent)
        }
        loginDialog?.getCancelButton()?.setOnClickListener {
            loginDialog?.dismiss()
        }
    }

    fun onEvent(event: PaiGreetEvent) {
        // Only greetings from the dialog created in getHiData carry this tag.
        if (event.tag == "NewFriendMeetActivity") {
            DatingHiUtil.sendHi(event.uid, event.notifytext_id)
        }
    }

    fun onEvent(event: RewardSuccessEvent) {
        // If the empty layout is showing, the list is reloaded; otherwise loginVip becomes 1, so
        // undo works without a reload.
        if (binding.emptyLayout.visibility == View.VISIBLE) {
            getData()
        } else {
            loginVip = 1
        }
    }

}
