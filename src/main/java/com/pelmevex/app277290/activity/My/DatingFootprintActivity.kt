/*
 * Shows a two-page tab pager of DatingFootprintFragment instances, one with argument "type" 0 and
 * one with 1. The adapter builds both fragments up front, and the tab strip takes its titles from
 * pageTitles. The intent's string extra "type" picks the page that opens first.
 */
package com.pelmevex.app277290.activity.My

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityDatingfootprintBinding
import com.pelmevex.app277290.fragment.my.DatingFootprintFragment
import com.qianfanyun.base.base.BaseActivity
import java.util.ArrayList

class DatingFootprintActivity : BaseActivity() {

    private val binding by binding<ActivityDatingfootprintBinding>()
    /**
     * Indexed directly by getPageTitle, so it must hold one title per page (index 0 and 1) and be
     * assigned before the adapter and tab strip are attached.
     */
    lateinit var pageTitles: Array<String>

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {


        pageTitles = arrayOf(resources.getString(R.string.me_look), resources.getString(R.string.who_look))

        binding.viewPager.adapter = DatingfootprintAdapter(supportFragmentManager)

        // Bound after the adapter is set, because the tab strip reads its pages and titles from
        // the pager's adapter.
        binding.tabLayout.setViewPager(binding.viewPager)
        // A missing extra falls back to "0", the first page, and "1" opens the second page. toInt
        // throws NumberFormatException on a non-numeric value.
        binding.viewPager.currentItem = (intent?.getStringExtra("type") ?: "0").toInt()
        binding.backButton.setOnClickListener {
            finish()
        }


    }

    inner class DatingfootprintAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        val fragmentList = ArrayList<Fragment>()
        /**
         * Besides the default detach, this commits a removal of the page's fragment from its own
         * manager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            val fragment = `object` as Fragment
            fragment.fragmentManager?.beginTransaction()?.apply {
                remove(fragment)
                commit()
            }
        }

        /**
         * Any position other than 1 maps to the first fragment.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 1) {
                fragmentList[1]
            } else {
                fragmentList[0]
            }
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        /**
         * Builds the two pages in order, type 0 then type 1, so getCount is 2 and list position
         * equals the type argument.
         */
        init {

            val bundle0 = Bundle()
            bundle0.putInt("type", 0)
            val datingFootprint0 = DatingFootprintFragment()
            datingFootprint0.arguments = bundle0

            fragmentList.add(datingFootprint0)

            val bundle1 = Bundle()
            bundle1.putInt("type", 1)
            val datingFootprint1 = DatingFootprintFragment()
            datingFootprint1.arguments = bundle1
            fragmentList.add(datingFootprint1)

        }


    }


}
