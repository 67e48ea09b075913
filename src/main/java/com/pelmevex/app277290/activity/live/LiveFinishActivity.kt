/*
 * Shows the broadcaster's summary after their live stream ends; avatar, duration, heat, viewer and
 * gift figures all arrive as strings in the launching intent's extras. init reads the lazy binding
 * first, which inflates the layout and sets it as content, then sizes a top spacer to the status
 * bar height. Both back controls only close the screen.
 */
package com.pelmevex.app277290.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityLivefinishBinding
import com.pelmevex.app277290.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import image.ImageLoader
import com.qianfanyun.base.util.StatusBarUtil

class LiveFinishActivity : BaseActivity(),View.OnClickListener {

    // The binding's inflate method is looked up by its shrunk name "c"
    val binding: ActivityLivefinishBinding by lazy {
        val inflated = ActivityLivefinishBinding.inflate(layoutInflater)
        // Runs once, on the first read of binding, and before setContentView; in this class that
        // first read is the binding.root access in init.
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {

        val topViewbind = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val layoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutparams.height = StatusBarUtil.getStatusBarHeight(this)
        topViewbind.topSpace.layoutParams = layoutparams

        // Any exception here is printed and swallowed, so the steps after the failing one are
        // skipped, including the click listeners.
        try {
            val bundle = intent.extras
            ImageLoader.loadWithPlaceholder(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvDurationLivefinish.text = bundle?.getString("duration")
            binding.tvHotLivefinish.text = bundle?.getString("hot")
            binding.tvLookLivefinish.text = bundle?.getString("look")
            binding.tvGiftLivefinish.text = bundle?.getString("gift")
            // The fixed prefix is five characters and the suffix three, so the span from 5 to
            // length minus 3 colours just the number: with "12" the text has 10 characters and
            // characters 5 and 6 are tinted.
            val text = "这是您的第" + bundle?.getString("num") + "次直播"
            val builder = SpannableStringBuilder(text)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#F93952")), 5, text.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCountLivefinish.text = builder
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


    override fun onClick(v: View?) {

        val id_ = v?.id
        when (id_) {
            R.id.iv_back_livefinish,
            R.id.btn_back_livefinish -> {
                finish()
            }
        }
    }
}
