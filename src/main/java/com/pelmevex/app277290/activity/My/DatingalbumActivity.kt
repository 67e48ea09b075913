/*
 * Shows the photo list from the "data" extra in a three-column grid, and the intent's flags choose
 * what the grid does. With canSelect, a tap records or clears one url/key pair. Otherwise a tap
 * opens a video or photo viewer. With canDrag, an ItemTouchHelper reorders photoList in place and
 * sets orderChanged. On back, the results go out on the application bus as an ItemSelectEvent:
 * type 13 carries the reordered list and type 24 carries the selection.
 */
package com.pelmevex.app277290.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.activity.DatingPhotoActivity
import com.pelmevex.app277290.activity.VideoFullScreenActivity
import com.pelmevex.app277290.activity.adapter.DatingalbumAdapter
import com.pelmevex.app277290.databinding.ActivityDatingalbumBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import event.ItemSelectEvent

class DatingalbumActivity : BaseActivity() {

    private val binding by binding<ActivityDatingalbumBinding>()
    lateinit var albumAdapter: DatingalbumAdapter

    /**
     * Reordered in place by the drag callback, so the list sent on back reflects the user's new
     * order.
     */
    var photoList: List<PhotoInfoEntity>? = null
    var canDrag = false
    var orderChanged = false
    var canSelect = false
    var selectedUrl: String? = null
    var selectedKey: String? = null
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        photoList = intent.getSerializableExtra("data") as List<PhotoInfoEntity>
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)

        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)

        // Looks up the item whose key equals this extra. The loop does not break, so the last
        // match wins, and indexInt stays -1 when the key is empty or unmatched.
        val index = intent.getStringExtra("key")

        var indexInt = -1
        try {
            if (!TextUtils.isEmpty(index)) {
                for (i in 0 until (photoList?.size ?: 0)) {
                    if (index == photoList?.get(i)?.key) {
                        indexInt = i
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }


        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // The callback receives the tapped item and a flag. In select mode the flag decides
        // whether its url and key are kept or cleared.
        albumAdapter = DatingalbumAdapter(isMySelf, isAllVisible, mContext, photoList ?: ArrayList(), canSelect, indexInt) { data, select ->
            if (canSelect) {
                if (select) {
                    selectedUrl = data.url
                    selectedKey = data.key
                } else {
                    selectedUrl = null
                    selectedKey = null
                }
            } else {

                // Read here because the local val intent declared below shadows the activity's
                // intent.
                val showMenu = intent.getBooleanExtra("showMenu", false)
                if (!TextUtils.isEmpty(data.video_url)) {

                    val intent = Intent(mContext, VideoFullScreenActivity::class.java)
                    intent.putExtra("video_path", data.video_url)
                    intent.putExtra("cover_url", data.big_url)
                    mContext.startActivity(intent)

                } else {
                    val intent = Intent(mContext, DatingPhotoActivity::class.java)
                    intent.putExtra("url", data.url)
                    // The viewer gets the whole list plus the tapped url, with dragging and
                    // selecting turned off.
                    intent.putExtra("data", photoList as Serializable?)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)

                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)

                    intent.putExtra("showMenu", showMenu)
                    mContext.startActivity(intent)
                }
                // When showMenu is set, this screen closes after starting the viewer and posts no
                // event, because finish() bypasses onBackPressed.
                if (showMenu) {
                    finish()
                }


            }

        }
        binding.recyclerView.adapter = albumAdapter
        if (canDrag) {

            // Drag is allowed in all four directions because items move across grid rows and
            // columns. Swipe flags are 0, so onSwiped is never reached.
            itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    val swipeFlags = 0
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    // Moves the item one neighbour at a time so the items in between shift by one.
                    // For example, from 1 to 4 swaps (1,2), (2,3), (3,4), and from 4 to 1 swaps
                    // (4,3), (3,2), (2,1).
                    if (fromPosition < toPosition) {
                        // 向下拖动
                        for (i in fromPosition until toPosition) {
                            Collections.swap(photoList, i, i + 1)
                        }
                    } else {
                        // 向上拖动
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(photoList, i, i - 1)
                        }
                    }
                    // Tells the adapter about the move so the grid animates in step with the list.
                    // orderChanged makes onBackPressed publish the new order.
                    albumAdapter.notifyItemMoved(fromPosition, toPosition)
                    orderChanged = true

                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

            })
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        }


    }

    /**
     * The back button also routes here, so both exits publish results. The activity ends with
     * finish() rather than the superclass call.
     */
    override fun onBackPressed() {
        val event = ItemSelectEvent()
        if (orderChanged) {
            event.setType(13)
            event.setList(photoList)
            MyApplication.getBus().post(event)

        }
        // The same event instance is posted again, now with type 24. With nothing selected, its
        // url and key are null.
        if (canSelect) {
            event.setType(24)
            event.setUrl(selectedUrl)
            event.setKey(selectedKey)
            MyApplication.getBus().post(event)
        }
        finish()

    }
}
