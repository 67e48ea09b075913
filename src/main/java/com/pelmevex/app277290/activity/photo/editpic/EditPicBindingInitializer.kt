/*
 * Lazy initializer for EditPicActivity.binding. The first read inflates the layout and calls
 * initExtraViews before setting the root as content view and returning the binding.
 */
package com.pelmevex.app277290.activity.photo.editpic

import com.pelmevex.app277290.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

class EditPicBindingInitializer(private val thisBinding: BaseActivity) :
    Function0<ActivityEditPicBinding> {
    override fun invoke(): ActivityEditPicBinding {
        val inflater = thisBinding.layoutInflater
        // Calls the generated binding's static inflate method
        val binding = ActivityEditPicBinding.inflate(inflater)
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }
}
