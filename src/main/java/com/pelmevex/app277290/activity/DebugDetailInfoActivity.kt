/*
 * Shows one of four debug detail pages as label and value DebugBean rows in a vertical
 * RecyclerView, picked by the integer "type" extra. Types 1 to 3 build their rows in init and pass
 * them to the adapter once. Type 4 asks for location permission and adds rows later from the
 * permission or location callback. Those callbacks pass the list to the adapter again. All paths
 * add to the one shared list, so rows from later callbacks are appended after anything already
 * shown.
 */
package com.pelmevex.app277290.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.R
import com.pelmevex.app277290.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app277290.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app277290.entity.DebugBean
import com.pelmevex.app277290.util.JumpUtils
import com.pelmevex.app277290.util.PermissionUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceInfoUtil
import com.qianfanyun.base.util.PushTokenHelper
import com.wangjing.utilslibrary.NetworkUtils
import com.wangjing.utilslibrary.ResUtils

import kotlin.properties.Delegates

import location.LocationHelper
import location.LocationListener

import host.HostAddressProvider

class DebugDetailInfoActivity : BaseActivity() {

    /**
     * Shared row store: init and the location callbacks all append here and then hand the whole
     * list to the adapter.
     */
    var list: MutableList<DebugBean> = mutableListOf()
    var infoAdapter: DebugDetailInfoAdapter? = null
    private val binding by binding<ActivityDebuginfoDetailBinding>()

    /**
     * The notNull delegate throws IllegalStateException if read before init assigns it.
     */
    var type: Int by Delegates.notNull()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack() //设置左右滑动
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter

        // A missing extra falls back to 1, so a launch without "type" shows the basic page. Values
        // outside 1 to 4 match no branch, which leaves the list empty and the title unchanged.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", JumpUtils.getChannelName()))
                list.add(DebugBean("当前host地址:", HostAddressProvider.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // The integer resource is mapped to a label below: 1, 2 and 0 each get their own
                // text, and any other value, such as 3, shows "All".
                val cloudContentOpen = resources.getInteger(R.integer.cloud_content_open)

                val status = when (cloudContentOpen) {
                    1 -> {
                        "云小说"
                    }
                    2 -> {
                        "云视频-云内容"
                    }
                    0 -> {
                        "无"
                    }
                    else -> {
                        "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", status))
            }

            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceInfoUtil.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfoUtil.getManufacturer()))
            }

            3 -> {
                binding.tvTitle.text = "友盟信息"
                list.add(
                    DebugBean(
                        "友盟的DeviceToken:",
                        PushTokenHelper.getDeviceToken(),
                        true
                    )
                )
                // Follows the token row with a bean whose label and value are empty and whose
                // fourth argument carries the same token.
                list.add(DebugBean("", "", false, PushTokenHelper.getDeviceToken()))
                // Push counts as on only when the app-level flag and system notification
                // permission are both true. For example, pushStatus true with notifications off
                // still shows "关闭".
                var status = MyApplication.pushStatus && NetworkUtils.isNotificationEnabled(mContext)
                var errmsg = MyApplication.pushErrStr
                // When notifications are off, the permission notice is put in front of the stored
                // error, so the closed state always names the permission as well.
                if (!NetworkUtils.isNotificationEnabled(mContext)) {
                    errmsg = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                list.add(DebugBean("设备推送开启状态:", if (status) "开启" else "关闭 ==>$errmsg"))
                // An empty or null vendor token takes the else branch. There, "" +
                // thirdPushTokenErr turns a null error into the text "null".
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "" + MyApplication.thirdPushTokenErr))
                }
            }

            4 -> {
                // Nothing is added here, so the call below first sets an empty list. Rows arrive
                // later from the permission or location callback.
                checkLocationPermission()
            }
        }
        // For types 1 to 3 this is the only adapter refresh.
        infoAdapter?.setData(list)
    }

    private fun checkLocationPermission() {
        // The permission result leads either to starting location or to adding the no-permission
        // row.
        PermissionUtils.requestLocationPermission(this, object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                startBaiduLocation()
            }

            override fun noPermission() {
                showNoLocationPermission()
            }
        })
    }

    /**
     * 百度定位信息
     */
    private fun startBaiduLocation() {
        binding.tvTitle.text = "百度定位"
        // Each locationSuccess call appends two more rows, so repeated results stack beside
        // earlier ones. A null result shows "null" in both rows.
        LocationHelper.getInstance().startLocation(mContext, object : LocationListener {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>${resultEntity?.longitude}\n纬度Latitude=>${resultEntity?.latitude}",
                            true
                        )
                    )
                    list.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                infoAdapter?.setData(list)
            }

            // Errors add no row, so the page keeps only its title.
            override fun locationError(errorMessage: String?) {
            }
        })
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 没有定位权限
     */
    private fun showNoLocationPermission() {
        // Uses the same title as the location path, so the heading is the same whether or not
        // permission was granted.
        binding.tvTitle.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.apply {
            this?.setData(list)
        }
    }

    /**
     * Only the close row's id is handled. A null view or any other id does nothing.
     */
    fun viewClick(v: View?) {
        when (v?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }

}
