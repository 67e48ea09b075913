/*
 * Shows four static description layouts as swipeable pages in a ViewPager, with a back button that
 * closes the screen. init inflates every page once and hands the list to ViewPagerAdapter. The
 * adapter never creates views. It attaches the pre-inflated view for a position when the pager
 * asks for it, and detaches it when the pager discards it.
 */
package com.pelmevex.app277290.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityPrivilegeDescripBinding
import com.qianfanyun.base.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {

    /**
     * Filled once in init, and the order in which pages are added is the page order.
     */
    val pages = ArrayList<View>()

    // Inflates through the generated binding's static inflate method, then installs it as the content view.
    private val binding: ActivityPrivilegeDescripBinding by lazy {
        val viewBinding = ActivityPrivilegeDescripBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {

        // With a null parent, the root layout_ attributes of each page layout are not applied at
        // inflation time.
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))
        binding.viewPager.adapter = ViewPagerAdapter(pages)

        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    override fun setAppTheme() {
    }

    /**
     * Each view can have only one parent, so destroyItem must remove a view before instantiateItem
     * can add it again.
     */
    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(viewList[position])
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // An identity check works because instantiateItem returns the page view itself as the
            // key.
            return view === item
        }
    }
}
