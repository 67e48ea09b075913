/*
 * Hosts two DatingCharmFragment pages, week rank and total rank, in a view pager linked to a tab
 * layout. Each fragment gets the uid from the intent and a type of 0 or 1 through its arguments.
 */
package com.pelmevex.app277290.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app277290.databinding.ActivityDatingcharmBinding
import com.pelmevex.app277290.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    // Inflated on first access, then set as the content view
    private val binding by lazy { ActivityDatingcharmBinding.inflate(layoutInflater).also { initExtraViews(); setContentView(it.root) } }
    /**
     * Defaults to "0" and is replaced in init by the intent's uid extra.
     */
    private var uid = "0"
    fun getCharmBinding(): ActivityDatingcharmBinding = binding

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra both leave uid as "0".
        uid = intent?.getStringExtra("uid") ?: "0"
        val title = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list = mutableListOf<Fragment>()
        val bundleA = Bundle()
        // Type 0 goes with the week rank title and type 1 with the total rank title, because the
        // list and title arrays share the same order.
        bundleA.putInt("type", 0)
        bundleA.putString("uid", uid)
        list.add(DatingCharmFragment().apply { arguments = bundleA })
        val bundleB = Bundle()
        bundleB.putInt("type", 1)
        bundleB.putString("uid", uid)
        list.add(DatingCharmFragment().apply { arguments = bundleB })

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, title)
        getCharmBinding().viewPager.adapter = adapter
        // The tab layout reads its tabs from the pager, so it is linked only after the adapter has
        // been set.
        getCharmBinding().tabLayout.setViewPager(getCharmBinding().viewPager)

        getCharmBinding().backButton.setOnClickListener { finish() }
    }
}
