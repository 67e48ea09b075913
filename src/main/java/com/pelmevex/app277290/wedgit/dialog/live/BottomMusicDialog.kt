/*
 * Shows a full-width, expanded bottom sheet with two seek bars and reports each finished drag to
 * one callback as seek bar id, progress and max. The owner must set the callback through
 * setProgressChangeListener before the user releases either bar. It can push or read bar values
 * through setMusicProgress, resetProgress, getMusicVolume and getPitch without triggering the
 * callback.
 */
package com.pelmevex.app277290.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.DialogLiveBottomMusicBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wangjing.utilslibrary.DensityUtil

class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {

    private val activity = context as Activity
    private var behavior: BottomSheetBehavior<FrameLayout>?=null

    /**
     * If a drag ends before this is assigned, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var proChange: ((Int,Int,Int)->Unit)
    fun setProgressChangeListener(progressChange: (Int,Int,Int) -> Unit){
        proChange = progressChange
    }

    val binding by lazy {
        DialogLiveBottomMusicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val peekHeight = DensityUtil.dp2px(context, 210F)

    init {
        initView()
    }


    private fun initView(){
        binding.seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) { }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Reports only when the touch ends, so one drag gives one call, and setMusicProgress
            // or resetProgress never reach the callback.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                proChange.invoke(R.id.seekBarM_dialog_live_bottom_music,seekBar.progress,seekBar.max)
            }

        })

        // Found only after binding has set the content; made transparent and its behavior saved
        // for onStart.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(true)

        binding.seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) { }

            override fun onStartTrackingTouch(seekBar: SeekBar) { }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                proChange.invoke(R.id.seekBarP_dialog_live_bottom_music,seekBar.progress,seekBar.max)
            }

        })
    }

    fun setMusicProgress(pro:Int,max:Int){
        // Max is set first because progress is clamped to the current max: with old max 100, new
        // max 300 and pro 250, the reverse order would leave 100.
        binding.seekBarMDialogLiveBottomMusic.max = max
        binding.seekBarMDialogLiveBottomMusic.progress = pro
    }

    fun resetProgress(){
        binding.seekBarMDialogLiveBottomMusic.progress = 0
        // Restores fixed values without notifying: music bar to 0, pitch bar to 50.
        binding.seekBarPDialogLiveBottomMusic.progress = 50
    }

    fun getMusicVolume():Int{
        return binding.seekBarMDialogLiveBottomMusic.progress
    }

    fun getPitch():Int{
        return binding.seekBarPDialogLiveBottomMusic.progress
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val metrix = activity.windowManager.getDefaultDisplay()
        val layoutParams: WindowManager.LayoutParams? = getWindow()?.getAttributes()
        layoutParams?.width = metrix.getWidth()
        getWindow()?.setAttributes(layoutParams)
    }

    override fun onStart() {
        super.onStart()
        behavior?.setPeekHeight(peekHeight)
        // Expanded on each start, so the whole sheet shows rather than resting at the peek height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
