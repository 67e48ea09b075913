/*
 * Shows a guide screen whose close button simply finishes the activity.
 */
package com.pelmevex.app277290.activity.My

import android.os.Bundle
import android.view.View

import com.pelmevex.app277290.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {
    // The binding is created through the generated static factory.
    private val binding by lazy { ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply {
        initExtraViews()
        setContentView(root)
    } }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { onBackClick(it) }
    }

    /**
     * Finishes directly, with no result or confirmation, so the previous screen comes back
     * unchanged.
     */
    fun onBackClick(view: View) {
        finish()
    }
}
