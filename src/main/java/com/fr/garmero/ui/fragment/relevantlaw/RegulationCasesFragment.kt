/*
 * Shows the cases linked to one user id in a vertical list. newInstance stores the id in the
 * arguments bundle. initView reads it back and builds the adapter. initData then calls loadData,
 * which asks the shared view model to fetch and appends each emission of casesList to the adapter.
 * initView has to run first, because the collector writes into the lateinit casesAdapter.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.databinding.FragmentRegulationCasesBinding
import com.fr.garmero.ui.main.adapter.detail.RelatedCasesAdapter
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import kotlinx.coroutines.launch

class RegulationCasesFragment : BaseVmFragment<FragmentRegulationCasesBinding, DetailAboutLawViewModel>() {

    companion object {
        const val USER_ID = "user_id"

        @JvmStatic
        fun newInstance(userId: String): RegulationCasesFragment {
            val fragment = RegulationCasesFragment()
            val args = Bundle()
            args.putString(USER_ID, userId)
            fragment.arguments = args
            return fragment;
        }
    }

    override fun getViewBinding() = FragmentRegulationCasesBinding.inflate(layoutInflater)

    override fun viewModelClass() = DetailAboutLawViewModel::class.java

    lateinit var casesAdapter: RelatedCasesAdapter

    // 当前页码
    private var pageIndex = 0
    private var pageSize = 100
    private var maxPage = 9
    private var currentSize = 0
    private var userId: String = ""

    override fun initView() {
        // A missing key gives the "" default and null arguments fall through the elvis, so userId
        // is never null, though an empty id is still sent to the request.
        userId = arguments?.getString(USER_ID, "") ?: ""

        initRecyclerView()
    }

    private fun initRecyclerView() {
        casesAdapter = RelatedCasesAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        }
        mBinding.rvCases.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.rvCases.adapter = casesAdapter
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                // A failure here is only printed, and the coroutine still goes on to collect
                // casesList.
                mViewModel.getCasesList(userId)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

            // Rows are appended rather than replacing what is shown, so two emissions of ten rows
            // each leave twenty rows in the list.
            mViewModel.casesList.collect { it ->
                casesAdapter.addData(it.rows)
            }
        }
    }
}
