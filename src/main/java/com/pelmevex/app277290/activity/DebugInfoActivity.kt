/*
 * Debug menu screen: init only sets up the toolbar, and viewClick turns each tapped row id into an
 * activity launch. Four rows open DebugDetailInfoActivity with "type" 1 to 4, which chooses the
 * basic, device, push or location page there. The other rows open the X5 settings, file explorer
 * and crash list screens.
 */
package com.pelmevex.app277290.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.Setting.help.X5SettingActivity
import com.pelmevex.app277290.databinding.ActivityDebuginfoBinding
import com.pelmevex.app277290.util.crash.CrashListActivity
import com.qianfanyun.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    private val binding by binding<ActivityDebuginfoBinding>()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack() //设置左右滑动
        binding.toolbar.setContentInsetsAbsolute(0, 0)

    }

    override fun setAppTheme() {
    }
    /**
     * Matches the tapped view's id. A null view or an unlisted id falls through and does nothing.
     */
    fun viewClick(v: View?){
        when (v?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {
                // The "type" key and its values 1 to 4 must match the ones DebugDetailInfoActivity
                // reads. A value outside that range opens an empty page.
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> {
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }

            R.id.rl_push_debuginfo -> {
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }

            R.id.rl_baidu_lbs_debuginfo -> {
                // Type 4 is the only page that depends on location permission before it shows
                // rows.
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))
            }

            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }

            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }

            R.id.rl_error_log -> {
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }



}
