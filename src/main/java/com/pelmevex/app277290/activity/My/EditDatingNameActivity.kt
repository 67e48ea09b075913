/*
 * Lets the user edit a dating nickname, prefilled from the "name" extra, with suggestions from the
 * "list" extra. A text watcher accepts 2 to 12 characters, keeps nameValid in step and enables the
 * save button. Save or the back dialog's confirm sends the text through NicknameApi. On success,
 * UpdateNameCallback posts the new nickname on the application bus and closes the screen.
 */
package com.pelmevex.app277290.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.pelmevex.app277290.R
import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app277290.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app277290.entity.my.BasicInfoEntity
import com.pelmevex.app277290.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.FastClickUtils

import network.RetrofitClient
import event.ItemSelectEvent
import dialog.ConfirmDialog
import retrofit2.Call
import callback.ApiCallback
import api.NicknameApi

class EditDatingNameActivity : BaseActivity() {
    /**
     * Set to true by the text watcher and the suggestion callback; it decides whether back shows
     * the save prompt.
     */
    private var nameValid = false
    lateinit var mAdapter: EditDatingNameAdapter

    // The binding is created through the generated static factory.
    private val binding by lazy { ActivityEditDatingnameBinding.inflate(layoutInflater).apply {
        initExtraViews()
        setContentView(root)
    } }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The prefilled name is set before the watcher is attached, so it does not mark the name
        // valid or change the save button.
        binding.nameEditText.setText(intent?.getStringExtra("name") ?: "")
        val layoutManager = AutoLineFeedLayoutManager()
        binding.nameRecyclerView.layoutManager = layoutManager
        // Choosing a suggestion writes it into the field, and that text change then runs the
        // watcher again to check its length.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.nameEditText.setText(it)
        }
        binding.nameRecyclerView.adapter = mAdapter
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Bounds are inclusive: "Al" (2) is accepted, "A" (1) triggers low_limit, and 13
            // characters trigger most_limit.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    // Clearing the field restores the hint and disables saving without showing a
                    // toast.
                    binding.nameEditText.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }
        })
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.saveButton.setOnClickListener {
            onSaveClick(it)
        }
        binding.copyButton.setOnClickListener {
            onCopyClick(it)
        }

        intent?.getStringArrayListExtra("list")?.let { mAdapter.setData(it) }
    }

    override fun onBackPressed() {
        // Any valid edit leads to a save-or-discard prompt. An untouched or invalid name just
        // closes the screen.
        if (nameValid) {
            val dialog = ConfirmDialog(this)
            dialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            dialog.getConfirmButton().setOnClickListener { onSaveConfirmClick(dialog, it) }
            dialog.getCancelButton().setOnClickListener { onDiscardClick(dialog, it) }
        } else {
            finish()
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onSaveClick(view: View) {
        updateName()
    }

    fun onCopyClick(view: View) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("username", binding.nameEditText.text.toString())
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    fun onSaveConfirmClick(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        updateName()
    }

    fun onDiscardClick(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    /**
     * The disabled colour keeps the same grey but adds alpha 0x80, so the text is drawn at about
     * half opacity.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(Color.parseColor("#80666666"))
        }
    }

    fun updateName() {
        // Rapid repeats are dropped here, so a double tap on save or confirm sends one request.
        if (FastClickUtils.isFastClick()) {
            return
        }
        var note = binding.nameEditText.text.toString()
        // The raw field text is sent. No request is queued if the API returns a null call.
        val call = RetrofitClient.getInstance().create(NicknameApi::class.java).updateNickname(note)
        call?.enqueue(UpdateNameCallback(note, this))
    }

    /**
     * Nested rather than inner, so it reaches the screen only through the passed activity, for
     * finishing and for hiding the loading view.
     */
    class UpdateNameCallback(private val note: String, private val activity: EditDatingNameActivity) : ApiCallback<BaseEntity<Any>>() {
        override fun onSuc(response: BaseEntity<Any>?) {
            val event = ItemSelectEvent()
            // Event type 23 together with the nickname in BasicInfoEntity is what subscribers read
            // to update the displayed name.
            event.setType(23)
            if (event.getBasicInfo() == null) {
                event.setBasicInfo(BasicInfoEntity())
            }
            event.getBasicInfo().nickname = note
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

        }

        /**
         * Runs after both success and failure, so the loading view is always hidden.
         */
        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }
    }
}
