/*
 * Shows the text held by LearnViewModel on this screen's dashboard label and has no view setup of
 * its own.
 */
package com.fr.garmero.ui.main.learn

import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.databinding.FragmentLearnBinding

class LearnFragment : BaseVmFragment<FragmentLearnBinding, LearnViewModel>() {

    override fun getViewBinding(): FragmentLearnBinding {
        return FragmentLearnBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<LearnViewModel> = LearnViewModel::class.java

    override fun initView() {

    }

    override fun observe() {
        super.observe()
        // Tied to the view lifecycle, so each new value replaces the label only while the view
        // exists.
        mViewModel.text.observe(viewLifecycleOwner) {
            mBinding.textDashboard.text = it
        }
    }

}
