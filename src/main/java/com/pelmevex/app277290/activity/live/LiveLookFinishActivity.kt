/*
 * Ends a viewer's session once a watched live stream is over, showing the broadcaster's name,
 * avatar and viewer count from the intent extras and offering follow, profile and replay-list
 * actions. Clicks reach onClick through ButterKnife's @OnClick bindings, and every branch works
 * from the uid and username read in init. Following goes through FaceAuthService when the user is
 * logged in; otherwise the login screen is opened instead. Leaving through the bottom back button
 * opens the live list page unless the caller marked this screen as launched from that list.
 */
package com.pelmevex.app277290.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import callback.ApiCallback
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.LoginActivity
import com.pelmevex.app277290.activity.My.PersonHomeActivity
import com.pelmevex.app277290.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app277290.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app277290.util.JumpUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import image.ImageLoader
import com.qianfanyun.base.util.StatusBarUtil
import com.qianfanyun.base.util.UserActionReporter
import host.HostAddressProvider
import account.LoginManager
import network.RetrofitClient
import retrofit2.Call
import api.FaceAuthService

class LiveLookFinishActivity : BaseActivity(),View.OnClickListener {

    private var username: String? = null
    private var avatar: String? = null
    private var lookNum: String? = null
    private var isFollow:Int = 0
    private var uid:Int = -1

    // The binding's inflate method is looked up by its shrunk name "c"
    val binding: ActivityLivelookfinishBinding by lazy {
        val inflated = ActivityLivelookfinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val topvbind = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Wires the @OnClick ids on onClick; this class makes no setOnClickListener calls of its
        // own.
        ButterKnife.bind(this)
        try {
            val bundle = intent.extras
            username = bundle?.getString("username")
            avatar = bundle?.getString("avatar")
            lookNum = bundle?.getString("looknum")
            isFollow = bundle?.getInt("isfollow") ?: 0
            // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when
            // there are no extras at all; likewise a missing "isfollow" reads as 0 and shows the
            // follow button.
            uid = bundle?.getInt("uid")?: -1
            val layoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutparams.height = StatusBarUtil.getStatusBarHeight(this)
            topvbind.topSpace.layoutParams = layoutparams

            ImageLoader.loadWithPlaceholder(findViewById(R.id.iv_avatar_livelookfinish), Uri.parse(avatar ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvNameLivelookfinish.text = username ?: ""
            // Without a "looknum" extra the count reads as 1 viewer.
            binding.tvNumLivelookfinish.text = "${lookNum ?: "1"}人看过"
            binding.btnFollowLivelookfinish.visibility = if (isFollow == 0) View.VISIBLE else View.GONE
            binding.btnGoReservetlist.text = username+"的回放列表"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


    @OnClick(
        R.id.iv_back_livelookfinish,
        R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish,
        R.id.btn_go_reservetlist,
        R.id.btn_back_livelookfinish
    )
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> {
                finish()
            }
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // PersonHomeActivity receives uid as a String extra, for example "42", not as an
                // Int.
                intent.putExtra("uid", "" + uid)
                this.startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                followUser()
            }
            R.id.btn_go_reservetlist -> {
                // The replay list opens as a web page under the base URL, with the username
                // URL-encoded so spaces or Chinese characters survive in the query string; this
                // screen then closes.
                JumpUtils.openUrl(mContext,  HostAddressProvider.getBaseUrl()+"store-view/live/list?user_id=" + uid+"&userName="+Uri.encode(username), false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // Only an explicit isFromLiveList of true means the list is already underneath, so
                // closing is enough; otherwise the list page is opened first.
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    JumpUtils.openUrl(mContext, HostAddressProvider.getBaseUrl()+"store-view/live/list", false)
                    finish()
                }
            }
        }
    }

    /**
     * Sends follow(uid, 1) asynchronously. Only success changes the screen, hiding the follow
     * button and reporting action 2, while other outcomes leave the button visible for another
     * try.
     */
    fun followUser() {
        if (LoginManager.getInstance().isLogin()) {
            RetrofitClient.getInstance().create(FaceAuthService::class.java).follow("" + uid, 1)?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

                }

                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    UserActionReporter.report(mContext,2)
                }

                override fun onAfter() {

                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {

                }
            })
        } else {
            // Logged-out users are sent to login, and no follow request is queued for when they
            // return.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }
}
