/*
 * Lazy initializer for the start-live binding that inflates the layout and runs the activity's
 * initExtraViews before setting the root as content view. The first read of the lazy property
 * therefore builds the whole screen.
 */
package com.pelmevex.app277290.activity.live

import com.pelmevex.app277290.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity
import kotlin.jvm.functions.Function0

class StartLiveBindingInitializer(private val thisBinding: BaseActivity) :
    Function0<ActivityStartliveBinding> {
    override fun invoke(): ActivityStartliveBinding {
        val inflater = thisBinding.layoutInflater
        // Calls the generated binding's static inflate method
        val binding = ActivityStartliveBinding.inflate(inflater)
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }
}
