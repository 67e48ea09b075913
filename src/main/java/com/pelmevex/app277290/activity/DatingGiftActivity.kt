/*
 * Shows two DatingGiftFragment pages in a view pager under a tab strip: the one built with type 0
 * is titled by me_receive and the one with type 1 by me_send. init builds each fragment with its
 * argument bundle, passes the list and the titles to DatingCharmPagerAdapter, then binds the tabs
 * to the pager.
 */
package com.pelmevex.app277290.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app277290.databinding.ActivityDatinggiftBinding
import com.pelmevex.app277290.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity

class DatingGiftActivity : BaseActivity() {
    override fun setAppTheme() {

    }

    // Inflates the binding through its static inflate method and sets it as the content view
    val binding by lazy {
        val viewBinding = ActivityDatinggiftBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun init(savedInstanceState: Bundle?) {
        val xName = arrayOf(resources.getString(R.string.me_receive),resources.getString(R.string.me_send))
        val fragmentList = ArrayList<Fragment>()
        val receiveBundle = Bundle()
        // Fragment order must match xName, so page 0 with type 0 gets the first title and page 1
        // with type 1 gets the second.
        receiveBundle.putInt("type", 0)
        val receiveFr = DatingGiftFragment()
        receiveFr.arguments = receiveBundle
        fragmentList.add(receiveFr)

        val sendBundle = Bundle()
        sendBundle.putInt("type", 1)
        val sendFr = DatingGiftFragment()
        sendFr.arguments = sendBundle
        fragmentList.add(sendFr)

        binding.viewPager.adapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, xName)
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
