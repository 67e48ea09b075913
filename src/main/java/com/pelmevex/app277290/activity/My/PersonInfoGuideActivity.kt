package com.pelmevex.app277290.activity.My

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pelmevex.app277290.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

/**
 * Guide screen whose only action is closing.
 */
class PersonInfoGuideActivity : BaseActivity() {
    // The binding is created through the generated static factory, looked up reflectively.
    private val binding by lazy { (ActivityPersonInfoGuideBinding::class.java.getMethod("c", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as ActivityPersonInfoGuideBinding).apply {
        initExtraViews()
        setContentView(root)
    } }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The close button just finishes the activity, with no confirmation.
        binding.closeButton.setOnClickListener { onBackClick(it) }
    }

    fun onBackClick(view: View) {
        finish()
    }
}
