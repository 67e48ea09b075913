/*
 * Lets the user set who may reply to and like a post, then hands the edited settings back to the
 * caller. naveToActivity puts the entity into the intent and stores the caller's callback in a
 * static field before the activity starts. init reads the entity back, and each row opens a yes/no
 * bottom dialog that writes 1 or 0 into the matching flag and refreshes the labels. The finish
 * button closes the page and passes the entity to the stored callback.
 */
package com.pelmevex.app277290.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import callback.DataCallback
import listener.NoDoubleClickListener
import com.pelmevex.app277290.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.pelmevex.app277290.entity.ChoosePraiseAndReplyEntity
import com.pelmevex.app277290.newforum.widget.BottomChooseSettingDialog
import com.qianfanyun.base.base.BaseActivity

class ChoosePraiseAndReplySettingActivity : BaseActivity() {

    // 反射创建 ViewBinding 并设置为页面布局
    private val binding: ActivityChoosePraiseAndReplySettingBinding by lazy {
        val viewBinding = ActivityChoosePraiseAndReplySettingBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Set from the intent extra in init. Every click handler and refreshPermissionLabels reads it,
     * so none of them may run before init.
     */
    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity

    companion object {
        /**
         * A single static slot shared by all launches. Each naveToActivity call replaces it, so
         * the finish button reports to the most recent caller.
         */
        lateinit var callBack: DataCallback<ChoosePraiseAndReplyEntity>

        /**
         * 启动方法
         */
        @JvmStatic
        fun naveToActivity(
            context: Context,
            data: ChoosePraiseAndReplyEntity?,
            getDataListener: DataCallback<ChoosePraiseAndReplyEntity>
        ) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            // The key "data" must match the one read back in init.
            intent.putExtra("data", data)
            callBack = getDataListener
            context.startActivity(intent)
        }
    }

    private fun onChooseReplyClick(view: View) {
        val bottomChooseSettingDialog = BottomChooseSettingDialog(mContext)
        // The dialog gets true when replies are currently allowed. The user's choice comes back
        // through the lambda.
        bottomChooseSettingDialog.setData(choosePraiseAndReplyEntity.allow_reply == 1) { b: Boolean ->
            onReplyPermissionChanged(b)
        }
        bottomChooseSettingDialog.show()
    }

    /**
     * True is stored as 1 and false as 0, the same encoding refreshPermissionLabels checks.
     */
    private fun onReplyPermissionChanged(b: Boolean) {
        if (b) {
            choosePraiseAndReplyEntity.allow_reply = 1
        } else {
            choosePraiseAndReplyEntity.allow_reply = 0
        }
        refreshPermissionLabels();
    }

    private fun onChooseLikeClick(view: View) {
        val bottomChooseSettingDialog = BottomChooseSettingDialog(mContext)
        // The like flag uses the same 1/0 encoding and the same kind of dialog as the reply flag.
        bottomChooseSettingDialog.setData(choosePraiseAndReplyEntity.allow_like == 1) { b: Boolean ->
            onLikePermissionChanged(b)
        }
        bottomChooseSettingDialog.show()
    }

    private fun onLikePermissionChanged(b: Boolean) {
        if (b) {
            choosePraiseAndReplyEntity.allow_like = 1
        } else {
            choosePraiseAndReplyEntity.allow_like = 0
        }
        refreshPermissionLabels();
    }

    override fun init(bundle: Bundle?) {
        choosePraiseAndReplyEntity =
            intent.getSerializableExtra("data") as ChoosePraiseAndReplyEntity
        refreshPermissionLabels()
        binding.tvFinish.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The page is closed first, and then the callback gets the same entity object with
                // both flags as last chosen. The back arrow closes the page without calling the
                // callback.
                onBackPressed()
                callBack.getData(choosePraiseAndReplyEntity)
            }
        })
        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
            }
        })
        binding.layoutReply.setOnClickListener { v ->
            onChooseReplyClick(v)
        }
        binding.layoutLike.setOnClickListener { v ->
            onChooseLikeClick(v)
        }
    }

    /**
     * 防止被换肤
     */
    override fun setAppTheme() {

    }

    /**
     * A flag of exactly 1 shows "everyone". Any other value, for example 0 or 2, shows "no one".
     */
    private fun refreshPermissionLabels() {
        if (choosePraiseAndReplyEntity.allow_reply == 1) {
            binding.tvReply.text = "所有人"
        } else {
            binding.tvReply.text = "禁止任何人"
        }

        if (choosePraiseAndReplyEntity.allow_like == 1) {
            binding.tvLike.text = "所有人"
        } else {
            binding.tvLike.text = "禁止任何人"
        }
    }

}
