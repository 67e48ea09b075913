/*
 * Image editor that loads the picture named by the "path" extra onto a canvas view where the user
 * can doodle, mosaic or blur, clip and rotate it. onModeClick toggles the canvas mode, and
 * updateModeButtons then syncs the toolbar and panels to whatever mode the canvas reports. onClick
 * routes every button by view id. Saving writes the edited bitmap to a JPEG and hands the path to
 * the shared EditCallback, which onDestroy clears.
 */
package com.pelmevex.app277290.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.photo.editpic.core.IMGMode
import com.pelmevex.app277290.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app277290.activity.photo.editpic.core.IMGViewListeners.DoodleMaskListener
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.BitmapSaver
import com.wangjing.utilslibrary.LogUtils
import compressor.ImageCompressor
import config.AppConfig
import imageedit.CallbackHolder.EditCallback
import imageutil.ImageUtils
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first read, in init, inflates the layout and sets it as content view.
     */
    val binding by lazy(initializer = EditPicBindingInitializer(this))
    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // Style one is only shown as selected here; the canvas mosaic style is set only when a
        // style button is clicked.
        binding.tvMskStyleOne.isSelected = true
        // Each undo icon switches to its enabled image while the canvas reports that undo is
        // possible: btnUndo tracks the doodle layer and tvMskBack tracks the mosaic layer.
        binding.imageCanvas.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onDoodleCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

            override fun onMskCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }
        })
        // Decoded within the 1024 by 1024 bounds; the pen stays white until a color is checked in
        // cgPenColor.
        val bitmap = ImageUtils.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imageCanvas.setImageBitmap(bitmap)
        binding.imageCanvas.setPenColor(Color.WHITE)

        binding.cgPenColor.setOnCheckedChangeListener { _, _ ->
            binding.imageCanvas.setPenColor(binding.cgPenColor.checkColor)
            LogUtils.d("${binding.cgPenColor.checkColor}颜色")
        }
    }

    fun updateModeButtons() {
        // Everything is cleared first, so only the current mode's button and panel end up active;
        // CLIP and NONE leave both panels hidden.
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.llDoodle.visibility = View.GONE
        binding.llMosaic.visibility = View.GONE

        when (binding.imageCanvas.getMode()) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.llDoodle.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.llMosaic.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Each id is tested by its own if, and since a view has one id, at most one branch runs per
     * click.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (v.id == R.id.tv_club) {
            // Setting NONE first means the CLIP call compares against NONE rather than an active
            // CLIP, so this button always enters clip mode instead of toggling it off.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (v.id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        if (v.id == R.id.btn_undo) {
            if (binding.imageCanvas.getMode() == IMGMode.DOODLE) {
                binding.imageCanvas.undoDoodle()
            } else if (binding.imageCanvas.getMode() == IMGMode.MOSAIC) {
                binding.imageCanvas.undoMosaic()
            }
        }
        if (v.id == R.id.iv_club_cancel) {
            // Cancel and finish both hide the clip bar, restore the main bar and return to NONE;
            // they differ only in calling cancelClip or finishClip.
            binding.imageCanvas.cancelClip()
            binding.llClub.visibility = View.GONE
            binding.llMainBar.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.iv_club_finish) {
            binding.imageCanvas.finishClip()
            binding.llClub.visibility = View.GONE
            binding.llMainBar.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.tv_original) {
            binding.imageCanvas.reset()
        }
        if (v.id == R.id.iv_rotate) {
            binding.imageCanvas.rotateAngle()
        }

        if (v.id == R.id.tv_msk_back) {
            binding.imageCanvas.undoMosaic()
        }
        if (v.id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imageCanvas.setMskStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (v.id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imageCanvas.setMskStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (v.id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (v.id == R.id.tv_last_finish) {
            // Written at quality 100 into AppConfig.IMAGE_DIR, named by the current time in
            // milliseconds plus ".jpg".
            BitmapSaver.save(ImageCompressor.compressToFile(binding.imageCanvas.getEditedBitmap(), File(AppConfig.IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true), object : BitmapSaver.SaveCallback {
                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(path: String) {
                    onBackPressed()
                    // EditCallback.instance.callback must be non-null at this point, or the !!
                    // throws.
                    EditCallback.instance.callback!!.getData(path)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EditCallback.instance.callback = null
    }

    /**
     * Picking the mode that is already active turns it off: in DOODLE, onModeClick(DOODLE) sets
     * NONE, and updateModeButtons then hides llDoodle. Entering CLIP also swaps the main bar for
     * the clip bar.
     */
    fun onModeClick(mode: IMGMode) {
        var tempMode = mode
        if (binding.imageCanvas.getMode() == tempMode) {
            tempMode = IMGMode.NONE
        }
        binding.imageCanvas.setMode(tempMode)
        updateModeButtons()
        if (tempMode === IMGMode.CLIP) {
            binding.llClub.visibility = View.VISIBLE
            binding.llMainBar.visibility = View.GONE
        }
    }

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024

    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
