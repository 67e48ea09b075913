/*
 * Shows a full-width bottom sheet of live-stream controls and forwards each tap to one callback as
 * the tapped item's view id. Construction inflates the layout, wires the items to onClick and
 * styles the filter item from LiveState. onClick reads LiveState or the liveCamera preference to
 * either refuse a tap with a toast or restyle the item and notify, but never writes that state.
 * The update methods let the owner repaint items from outside.
 */
package com.pelmevex.app277290.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.DialogLiveBottomMenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wangjing.utilslibrary.DensityUtil
import livecore.LiveState
import pref.PrefUtil

class BottomMenuDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {

    /**
     * The dialog must be created with an Activity context, or this cast throws; it is declared
     * before binding because inflating calls setContentView and so onContentChanged, which reads
     * it.
     */
    private val activity = context as Activity
    private var behavior: BottomSheetBehavior<FrameLayout>? = null


    /**
     * First access inflates and calls setContentView; initView touches binding before looking up
     * design_bottom_sheet, which exists only once content is set.
     */
    val binding by lazy { DialogLiveBottomMenuBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val peekHeight = DensityUtil.dp2px(context, 210F)

    /**
     * Must be assigned through setMenuListener before any tap reaches it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onMenuListener: ((Int) -> Unit)

    /**
     * Runs after the property initializers above, so activity and peekHeight are ready when
     * initView runs.
     */
    init {
        initView()
    }

    private fun initView() {
        binding.llSwitchCameraBottomMenu.setOnClickListener(this)
        // Container supplied by BottomSheetDialog, made transparent and kept so onStart can set
        // its peek height.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(true)

        binding.llScreenBottomMenu.setOnClickListener(this)
        binding.llSplashBottomMenu.setOnClickListener(this)
        binding.llFengmianBottomMenu.setOnClickListener(this)
        binding.llVoiceCameraBottomMenu.setOnClickListener(this)
        binding.llFilterCameraBottomMenu.setOnClickListener(this)
        binding.llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        binding.llScreenLiveCameraBottomMenu.setOnClickListener(this)

        // Only the filter item is styled from LiveState at construction; flash and voice keep
        // their layout styling until tapped.
        if (LiveState.isFilterOn()) {
            binding.tvFilterBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivFilterBottomMenu.setImageResource(R.mipmap.ic_filter_on)
        } else {
            binding.tvFilterBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivFilterBottomMenu.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    fun setMenuListener(onMenuClickListener: (Int) -> Unit) {
        onMenuListener = onMenuClickListener
    }

    /**
     * True paints #222222 with ic_screen_live, false paints #F93952 with ic_screen_live_on.
     */
    fun updateScreenState(isOpen: Boolean) {
        if (isOpen) {
            binding.tvMirrorBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivMirrorBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        } else {
            binding.tvMirrorBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivMirrorBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    fun updateMirrorState() {
        // Paints the screen-live item from LiveState.isScreenLive().
        if (LiveState.isScreenLive()) {
            binding.tvScreenLiveBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.ivScreenLiveBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            binding.tvScreenLiveBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.ivScreenLiveBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    fun updateOrientationText(screen:Int) {
        // Only 1 picks the first label; any other value, such as 0 or 2, gives the second.
        if(screen == 1){
            binding.tvScreenBottomMenu.text = "横屏"
        }else{
            binding.tvScreenBottomMenu.text = "竖屏"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_switch_camera_bottom_menu -> {
                // While screen live is active, the tap is refused with a toast and the listener is
                // not called.
                if (LiveState.isScreenLive()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_switch_camera_bottom_menu)
                }
            }

            R.id.ll_screen_bottom_menu -> {
                if (LiveState.isScreenLive()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_screen_bottom_menu)
                }
            }

            R.id.ll_splash_bottom_menu -> {

                //is flashType on
                if (LiveState.isFlashOn()) {
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_off)

                } else {
                    binding.tvSplashBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivSplashBottomMenu.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener.invoke(R.id.ll_splash_bottom_menu)
            }

            R.id.ll_fengmian_bottom_menu -> onMenuListener.invoke(R.id.ll_fengmian_bottom_menu)

            R.id.ll_voice_camera_bottom_menu -> {
                // Same inverse-then-notify pattern as flash, for voice.
                if (LiveState.isVoiceOn()) {
                    binding.tvVoiceBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivVoiceBottomMenu.setImageResource(R.mipmap.ic_no_speed)
                } else {
                    binding.tvVoiceBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivVoiceBottomMenu.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener.invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu -> {
                // Same inverse-then-notify pattern, the reverse of the styling initView applies.
                if (LiveState.isFilterOn()) {
                    binding.tvFilterBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.ivFilterBottomMenu.setImageResource(R.mipmap.ic_filter_off)
                } else {
                    binding.tvFilterBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.ivFilterBottomMenu.setImageResource(R.mipmap.ic_filter_on)
                }
                onMenuListener.invoke(R.id.ll_filter_camera_bottom_menu)
            }

            R.id.ll_mirror_live_camera_bottom_menu -> {

                // A missing key reads as 0, so the action is refused with a toast unless
                // liveCamera is exactly 1; 0 or 2 both toast.
                val type = PrefUtil.getInstance().getInt("liveCamera", 0)
                if (type != 1) {
                    Toast.makeText(activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                } else {
                    // Uses the mirror state from before the callback: true paints the item
                    // #222222.
                    updateScreenState(LiveState.isMirrorOn())
                    onMenuListener.invoke(R.id.ll_mirror_live_camera_bottom_menu)
                }
            }

            R.id.ll_screen_live_camera_bottom_menu -> {
                onMenuListener.invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Stretches the window to the display width each time content is set, first inside the
        // lazy binding initializer.
        val metrix = activity.windowManager.defaultDisplay
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = metrix.width
        window?.attributes = layoutParams
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start so the collapsed sheet shows 210 dp of the menu.
        behavior?.peekHeight = peekHeight
    }

}
