/*
 * Shows an About Us screen whose texts and row visibility follow LiveData values held by
 * AboutUsViewModel. init first wires click listeners to view model methods and attaches observers
 * that copy each value into the bound views. It then requests the about-us data through Retrofit
 * and hands the response's data to the view model. A loading view stays up from the start of init
 * until the request's onAfter callback runs.
 */
package com.pelmevex.app277290.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import api.AboutUsApi
import callback.ApiCallback
import com.pelmevex.app277290.R
import com.pelmevex.app277290.databinding.ActivityAboutUsBinding
import com.binding.AboutUsViewModel
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.AboutUsEntity
import network.RetrofitClient
import retrofit2.Call

class AboutUsActivity : BaseActivity() {
    // Inflated on first access, then set as the content view
    val binding by lazy { ActivityAboutUsBinding.inflate(layoutInflater).also { initExtraViews(); setContentView(it.root) } }

    override fun init(savedInstanceState: Bundle?) {
        // The view model comes from the activity-scoped viewModels delegate, and the same instance
        // is passed to setListener so clicks and observers share its state.
        val vm by viewModels<AboutUsViewModel>()

        // This is the first access to binding, so it inflates the layout and sets the content view
        // before any other view is touched.
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        mLoadingView.showLoading(true)

        setListener(vm)

        vm.mName.observe(this, Observer {
            binding.nameText.text = it
        })

        vm.mCompany.observe(this, Observer {
            binding.companyText.text = it
        })

        vm.mContact.observe(this, Observer {
            binding.contactText.text = it
        })

        // The contact text and its row are always shown or hidden together.
        vm.mShowContact.observe(this, Observer {
            if (it) {
                binding.contactText.visibility = View.VISIBLE
                binding.contactRow.visibility = View.VISIBLE
            } else {
                binding.contactText.visibility = View.GONE
                binding.contactRow.visibility = View.GONE
            }
        })

        // One flag controls the company text, the support email text and the company, support
        // email and website rows, so a single false hides all five.
        vm.mShowSection.observe(this, Observer {
            if (it) {
                binding.companyText.visibility = View.VISIBLE
                binding.supportEmailText.visibility = View.VISIBLE
                binding.companyRow.visibility = View.VISIBLE
                binding.supportEmailRow.visibility = View.VISIBLE
                binding.websiteRow.visibility = View.VISIBLE
            } else {
                binding.companyText.visibility = View.GONE
                binding.supportEmailText.visibility = View.GONE
                binding.companyRow.visibility = View.GONE
                binding.supportEmailRow.visibility = View.GONE
                binding.websiteRow.visibility = View.GONE
            }
        })

        vm.mSupportEmail.observe(this, Observer {
            binding.supportEmailText.text = it
        })

        vm.mCopyRight.observe(this, Observer {
            if (TextUtils.isEmpty(it.bottom_text)) {
                binding.copyrightText.setText(R.string.about_copyright)
            } else {
                binding.copyrightText.text = it.bottom_text
            }

        })

        RetrofitClient.getInstance().create(AboutUsApi::class.java).getAboutUsInfo().enqueue(object : ApiCallback<BaseEntity<AboutUsEntity>>() {
            override fun onSuc(response: BaseEntity<AboutUsEntity>?) {
                vm.setAboutUsData(response?.data)
            }

            // Failures and other return codes leave the view model untouched, so the hidden
            // defaults set below stay in place.
            override fun onFail(call: Call<BaseEntity<AboutUsEntity>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onOtherRet(response: BaseEntity<AboutUsEntity>?, ret: Int) {

            }

            // The loading view is dismissed here whatever the outcome, so it never stays up after
            // the request ends.
            override fun onAfter() {
                mLoadingView.dismissLoadingView()
            }
        })

        // Both flags start false, so those rows stay hidden unless the view model later sets them
        // to true.
        vm.mShowSection.value = false
        vm.mShowContact.value = false
    }

    override fun setAppTheme() {

    }

    fun setListener(viewModel: AboutUsViewModel) {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.shareButton.setOnClickListener {
            viewModel.onShareClick()
        }
        binding.logoImage.setOnClickListener {
            if (viewModel.checkLogoClick()) {
                viewModel.onLogoClick()
            }
        }
        binding.companyRow.setOnClickListener {
            viewModel.onCompanyClick()
        }
        binding.supportEmailRow.setOnClickListener {
            // Passes the row view itself to the view model.
            viewModel.onSupportEmailClick(binding.supportEmailRow)
        }
        binding.websiteRow.setOnClickListener {
            viewModel.onWebsiteClick()
        }
        binding.contactRow.setOnClickListener {
            viewModel.onContactClick()
        }
        binding.updateRow.setOnClickListener {
            viewModel.onUpdateClick()
        }
        binding.agreementRow.setOnClickListener {
            viewModel.onAgreementClick()
        }
        binding.privacyRow.setOnClickListener {
            viewModel.onPrivacyClick()
        }
        binding.feedbackRow.setOnClickListener {
            viewModel.onFeedbackClick()
        }
        binding.copyrightText.setOnClickListener {
            if (viewModel.checkCopyrightClick()) {
                viewModel.onCopyrightClick()
            }
        }
    }
}
