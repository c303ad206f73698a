/*
 * Shows a document one page at a time as a bitmap, with previous and next buttons. init passes the
 * required uri extra to PreviewViewModel.open. It then observes the view model's page info, bitmap
 * and button-enable states, so the screen only renders what the view model publishes. Button
 * clicks only ask the view model to move.
 */
package com.fr.garmero.ui.main.home.detail.pdf

import androidx.activity.viewModels
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.databinding.ActivityPreviewBinding

class PreviewActivity : BaseActivity<ActivityPreviewBinding>() {
    private val viewModel: PreviewViewModel by viewModels()

    override fun getViewBinding(): ActivityPreviewBinding {
        return ActivityPreviewBinding.inflate(layoutInflater)
    }

    override fun init() {
        super.init()
        val uri = intent.getStringExtra("uri")!!
        viewModel.open(uri)
        viewModel.pageInfo.observe(this) {
            // The title shows only the second element of the pageInfo pair.
            title = "${it.second}"
        }
        viewModel.pageBitmap.observe(this) {
            mBinding.image.setImageBitmap(it)
        }
        viewModel.previousEnabled.observe(this) {
            mBinding.previous.isEnabled = it
        }
        viewModel.nextEnabled.observe(this) {
            mBinding.next.isEnabled = it
        }
        mBinding.previous.setOnClickListener {
            viewModel.showPrevious()
        }
        mBinding.next.setOnClickListener {
            viewModel.showNext()
        }
    }
}
