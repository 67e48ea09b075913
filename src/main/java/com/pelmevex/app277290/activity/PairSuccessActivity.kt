/*
 * Shows a match screen for another user, whose id, name, avatar, join status, age, distance and
 * height come from intent extras. init reads the extras, loads both avatars, builds the HTML tip
 * line and wires the three buttons. The chat button ignores rapid repeat clicks and sends
 * logged-out users to LoginActivity. Otherwise, depending on the chat mode, it either calls the
 * sayHi API or opens ChatActivity with the stored fields.
 */
package com.pelmevex.app277290.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.Chat.ChatActivity
import com.pelmevex.app277290.databinding.ActivityPairsuccessBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import image.ImageLoader
import com.wangjing.utilslibrary.FastClickUtils
import settings.AppSettings
import util.UrlHelper
import retrofit2.Call
import callback.ApiCallback
import network.RetrofitClient
import api.NicknameApi
import user.UserDataUtils

class PairSuccessActivity : BaseActivity() {

    /**
     * These fields keep their defaults until init copies the intent extras into them. Missing int
     * extras become 0, and missing strings become null.
     */
    private var uid = 0
    private var joinStatus = 0
    private var nickname: String? = null
    private var avatar: String? = null
    private var age: String? = null
    private var distance: String? = null
    private var height: String? = null

    // Inflates through the generated binding's static inflate method, then installs it as the content view.
    private val binding: ActivityPairsuccessBinding by lazy {
        val viewBinding = ActivityPairsuccessBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onChatClick(view: View) {
        if (FastClickUtils.isFastClick()) return
        if (UserDataUtils.getInstance().isLogin()) {
            // When chat mode is 1, a greeting is sent through sayHi and no chat screen is opened.
            if (AppSettings.getInstance().getChatMode() == 1) {
                sendMsg()
            } else {
                val intent = Intent(mContext, ChatActivity::class.java)
                // Extras are renamed for ChatActivity. uid goes out as a string, "name" becomes
                // "nickname", "avatar" becomes "headimagename" and "isJoin" becomes "is_join".
                intent.putExtra("uid", uid.toString())
                intent.putExtra("nickname", nickname)
                intent.putExtra("headimagename", avatar)
                intent.putExtra("isFromPaiFriend", true)
                intent.putExtra("is_join", joinStatus)
                intent.putExtra("age", age)
                intent.putExtra("distance", distance)
                intent.putExtra("height", height)
                startActivity(intent)
            }
        } else {
            startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        uid = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        joinStatus = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")

        // The left image is the logged-in user's face URL and the right image is the other user's
        // avatar. Both pass through UrlHelper.relpaceJING.
        ImageLoader.loadImage(binding.ivMyPairsuccess, UrlHelper.relpaceJING(UserDataUtils.getInstance().faceurl))
        ImageLoader.loadImage(binding.ivOtherPairsuccess, UrlHelper.relpaceJING(avatar))
        // The nickname is placed in bold between the two string resources, and the result is
        // parsed as HTML.
        val spanned = Html.fromHtml(
            "${resources.getString(R.string.you_and)} <b><font>${nickname}</font></b> ${
                resources.getString(
                    R.string.double_like
                )
            }"
        )
        binding.tvPairTip.text = spanned

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvChat.setOnClickListener { onChatClick(it) }
        binding.tvClose.setOnClickListener { onCloseClick(it) }
    }

    override fun setAppTheme() {
    }

    fun sendMsg() {
        // Only onSuc does anything, by showing a toast. Failures and other ret codes give the user
        // no feedback.
        RetrofitClient.getInstance().create(NicknameApi::class.java).sayHi(uid)?.enqueue(object : ApiCallback<BaseEntity<Any>>() {
            override fun onAfter() {
            }

            override fun onFail(
                call: Call<BaseEntity<Any>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
