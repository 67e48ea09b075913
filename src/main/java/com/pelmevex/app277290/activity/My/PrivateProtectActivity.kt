/*
 * Shows a privacy settings screen with two saved switches and a list of runtime permissions, each
 * with its current grant status. init wires the back and guide buttons, reads each switch's
 * starting state from the default MMKV store and writes every change back under the same key. It
 * then fills a RecyclerView from a fixed list of five permission entries. The nested adapter
 * checks each permission with ContextCompat when a row is bound, so a row shows the state at that
 * moment. Tapping any row opens the app settings through AppSettingsUtil.
 */
package com.pelmevex.app277290.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app277290.entity.my.PrivatePermissionEntity
import com.qianfanyun.base.BaseView
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import util.AppSettingsUtil

class PrivateProtectActivity : BaseActivity() {

    // Inflates the binding through its static inflate method and sets its root as the content view
    private val binding: ActivityPrivateProtectBinding by lazy {
        val inflated = ActivityPrivateProtectBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    /**
     * The first read of binding here runs the lazy initializer, so the layout is set as content
     * before the later steps touch its views.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        initGuideClick()
        initToggles()
        initPermissionList()
    }

    override fun setAppTheme() {
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initGuideClick() {
        binding.personInfoGuide.setOnClickListener {
            openPersonInfoGuide(it)
        }
    }

    private fun initToggles() {
        // Needs the default MMKV instance to be non-null. A missing key reads as false, so the
        // switch starts off until the user turns it on.
        val notSaveSearch = MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!
        binding.toggleSearchHistory.setToggle(notSaveSearch)
        // Each change is written back under the same key that was read above, so the read and
        // write key strings must stay identical.
        binding.toggleSearchHistory.setOnToggleChanged {
            setNotSaveSearchHistory(it)
        }
        val notSaveRead = MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!
        binding.toggleReadHistory.setToggle(notSaveRead)
        binding.toggleReadHistory.setOnToggleChanged {
            setNotSaveReadHistory(it)
        }
    }

    private fun openPersonInfoGuide(view: View) {
        Intent(this, PersonInfoGuideActivity::class.java).run {
            startActivity(this)
        }
    }

    /**
     * Stores the switch state as it is: true when the switch is on, false when it is off, so both
     * branches amount to putBoolean(key, yes).
     */
    private fun setNotSaveSearchHistory(yes: Boolean) {
        if (yes) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * Same pattern as the search switch, under the read-history key.
     */
    private fun setNotSaveReadHistory(yes: Boolean) {
        if (yes) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }

    }

    private fun initPermissionList() {
        // Wraps the app name from resources in quotes inside the heading text.
        binding.tvAllowApp.text = "允许\"${getString(R.string.app_name)}\""
        // Rows appear in the order they are added. Each entry pairs a title and a description with
        // the Manifest permission that decides its status label.
        val list = arrayListOf<PrivatePermissionEntity>()
        list.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )
        list.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                Manifest.permission.READ_PHONE_STATE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        // Lays rows out vertically and adds a divider in the colour #e6e6e6 between them.
        binding.rvPermission.layoutManager = LinearLayoutManager(mContext)
        binding.rvPermission.adapter = PermissionAdapter(this, list)
        binding.rvPermission.addItemDecoration(
            SimpleDivider(
                Color.parseColor("#e6e6e6"), 1,
                0, 0
            )
        )
    }


    /**
     * Binds a fixed list to rows inflated from item_private_permission. It keeps the activity so
     * it can inflate views, check permissions and open the settings screen.
     */
    class PermissionAdapter(
        private val activity: Activity,
        private val list: List<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val entity = list[position]
            holder.setText(R.id.tv_name, entity.name)
            holder.setText(R.id.tv_des, entity.des)
            // PERMISSION_GRANTED selects the first status string, and any other result selects the
            // second. For example, with CAMERA denied, the camera row shows the second label.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    entity.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row, granted or not, opens the app settings page when tapped, where the user
            // can change the permission.
            holder.itemView.setOnClickListener {
                openAppSettings(it)
            }
        }

        /**
         * With attachToRoot set to false, the RecyclerView adds the view itself, while parent
         * still supplies the layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            return BaseView(
                LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            )
        }

        private fun openAppSettings(view: View) {
            AppSettingsUtil.openAppSettings(activity)
        }
    }

}
