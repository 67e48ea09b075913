/*
 * Shows photos from the "data" extra full screen in a view pager, starting at the one whose
 * big_url equals the "url" extra. A background coroutine filters the list and computes the start
 * index, then switches to the main thread to hand the list to DatingBigPhotoAdapter and move the
 * pager. The adapter's callback always closes the screen. When it is given 0, it first opens
 * DatingalbumActivity with the same data and the isAllVisible and isMySelf flags, with menu,
 * dragging and selection turned off.
 */
package com.pelmevex.app277290.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.pelmevex.app277290.activity.My.DatingalbumActivity
import com.pelmevex.app277290.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app277290.databinding.ActivityDatingphotoBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity(){
    override fun setAppTheme() {

    }

    // Inflates the binding through its static inflate method and sets it as the content view
    val binding by lazy {
        val viewBinding = ActivityDatingphotoBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?:""
        // The "data" extra must be a list of PhotoInfoEntity, and the cast fails when the extra is
        // missing.
        val pos = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var initPos = 0
        val allImg = arrayListOf<PhotoInfoEntity?>()
        val adapter = DatingBigPhotoAdapter(mContext, showMenu) {
            if (it == 0) {
                val albumIntent = Intent(mContext, DatingalbumActivity::class.java)
                albumIntent.putExtra("data", intent.getSerializableExtra("data"))
                albumIntent.putExtra("showMenu", false)
                albumIntent.putExtra("canDrag", false)
                albumIntent.putExtra("canSelect", false)
                albumIntent.putExtra("isAllVisible", isAllVisible)
                albumIntent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(albumIntent)
            }
            finish()
        }
        binding.viewPager.adapter = adapter
        GlobalScope.launch {
            // Example with isAllVisible true, items A photo, V video and B photo, and url equal to
            // B's big_url: A is added, V is skipped, B matches while allImg holds one item so
            // initPos is 1, then B is added.
            val size = pos.size
            for (i in 0 until size){
                val photo = pos[i]
                // initPos is the index the item takes in the pager list, which skips video items.
                // The last match wins, and it stays 0 when nothing matches.
                if (photo?.big_url.equals(url)) {
                    initPos = allImg.size
                }
                // Only items without a video; all of them when visible to everyone, else just the first
                if (TextUtils.isEmpty(photo?.video_url)) {
                    if (isAllVisible) {
                        allImg.add(photo)
                    } else {
                        if(i == 0){
                            allImg.add(photo)
                        }
                    }
                }
            }

            // allImg and initPos are read only after the loop finishes, and the pager changes run
            // on the main thread.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg)
                binding.viewPager.setCurrentItem(initPos, false)
            }

        }

    }
}
