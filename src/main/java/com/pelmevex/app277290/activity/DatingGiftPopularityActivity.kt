/*
 * Shows weekly and total popularity rankings as two DatingGiftPopularityFragment pages, typed 0
 * and 1, and both get the uid from the intent. Each fragment hands a UserSend to its listener, and
 * setCon writes its rank, avatar and username into the one bottom bar, so whichever page reports
 * last decides what the bar shows. The action button opens LoginActivity when no user is logged in
 * and otherwise closes the screen.
 */
package com.pelmevex.app277290.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app277290.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app277290.entity.UserSend
import com.pelmevex.app277290.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity

import image.ImageLoader
import image.ImageOptions

import account.LoginManager

class DatingGiftPopularityActivity : BaseActivity() {
    override fun setAppTheme() {

    }

    // Inflates the binding through its static inflate method and sets it as the content view
    val binding by lazy {
        val viewBinding = ActivityDatinggiftpopuBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    private var uid = "0"
    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or "uid" extra leaves "0", so each fragment always receives a non-null
        // uid string.
        uid = intent?.getStringExtra("uid") ?: "0"
        binding.titleText.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val xName = arrayOf(resources.getString(R.string.week_rank),resources.getString(R.string.total_rank))

        val fragmentList = ArrayList<Fragment>()
        val receiveBundle = Bundle()
        receiveBundle.putInt("type", 0)
        receiveBundle.putString("uid", uid)

        val receiveFr = DatingGiftPopularityFragment()
        receiveFr.arguments = receiveBundle
        // Both listeners route to setCon, and nothing here ties the bar to the tab that is
        // currently visible.
        receiveFr.setOnUserSendListener {
            setCon(it)
        }

        fragmentList.add(receiveFr)

        val sendBundle = Bundle()
        sendBundle.putInt("type", 1)
        sendBundle.putString("uid", uid)

        val sendFr = DatingGiftPopularityFragment()
        sendFr.arguments = sendBundle
        sendFr.setOnUserSendListener {
            setCon(it)
        }

        fragmentList.add(sendFr)

        binding.viewPager.adapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, xName)
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.backButton.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { if (!LoginManager.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            finish()
        } }
    }

    /**
     * A null UserSend shows rank "0" and passes an empty avatar address, which leaves the default
     * avatar set as placeholder and error image, and it sets the username to null.
     */
    fun setCon(it: UserSend?){
        binding.rankText.text = it?.rank ?: "0"
        ImageLoader.loadImage(binding.ivavatarBottomDatingpopu, it?.avatar ?: "", ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build())
        binding.usernameText.text = it?.username
    }
}
