/*
 * Shows up to twenty sections of law items for one user, each in its own vertical RecyclerView
 * with a dedicated LawItemAdapter and backing list. newInstance stores the user id in the
 * arguments, initView reads it back and wires all twenty lists, and initData launches a coroutine
 * that asks the view model for the user's laws and collects the result through LawCollector.
 * addData fills one section in its collapsed form, a header plus at most five items, and
 * initListener switches that section between the full list and the preview, choosing the direction
 * from the current label text. The lawN lists are state shared by these two methods: both rewrite
 * the same list and hand it to the matching adapter.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.databinding.FragmentRegulationLawBinding
import com.fr.garmero.ui.main.adapter.detail.LawItemAdapter
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import kotlinx.coroutines.launch

/**
 * Desc:法规及规范性文件
 */
class RegulationLawFragment: BaseVmFragment<FragmentRegulationLawBinding, DetailAboutLawViewModel>() {


    /**
     * newInstance puts the user id into the fragment arguments, which the framework restores when
     * it recreates the fragment, so initView can always read it back from there.
     */
    companion object {
        const val USER_ID = "user_id"
        const val REQUEST_COUNT = "request_count"
        @JvmStatic
        fun newInstance(userId: String) =
            RegulationLawFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_ID, userId)
                }

            }
    }

    /**
     * Stays empty until initView reads the arguments; loadData later passes this value to
     * getLawList.
     */
    private var userId = ""

    override fun getViewBinding(): FragmentRegulationLawBinding = FragmentRegulationLawBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<DetailAboutLawViewModel> = DetailAboutLawViewModel::class.java

    override fun initView() {
        // Falls back to an empty id when the fragment has no arguments or the key is absent, for
        // example when it was built with the plain constructor instead of newInstance.
        userId = arguments?.getString(USER_ID,"") ?: ""
        // Each initRvN must run before its lawAdapterN is read, because reading a lateinit
        // property before assignment throws UninitializedPropertyAccessException.
        initRv1()
        initRv2()
        initRv3()
        initRv4()
        initRv5()
        initRv6()
        initRv7()
        initRv8()
        initRv9()
        initRv10()
        initRv11()
        initRv12()
        initRv13()
        initRv14()
        initRv15()
        initRv16()
        initRv17()
        initRv18()
        initRv19()
        initRv20()
    }

    /**
     * Each numbered trio works the same way: lawAdapterN shows the contents of lawN inside
     * mBinding.rvN. The members are public, so code outside the fragment can pass a matching trio
     * into addData and initListener.
     */
    lateinit var lawAdapter1: LawItemAdapter
    val law1 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv1() {
        lawAdapter1 = LawItemAdapter()
        // Every section gets its own LinearLayoutManager because a layout manager can be attached
        // to only one RecyclerView at a time.
        mBinding.rv1.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv1.adapter = lawAdapter1
    }

    lateinit var lawAdapter2: LawItemAdapter
    val law2 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv2() {
        lawAdapter2 = LawItemAdapter()
        mBinding.rv2.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv2.adapter = lawAdapter2
    }

    lateinit var lawAdapter3: LawItemAdapter
    val law3 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv3() {
        lawAdapter3 = LawItemAdapter()
        mBinding.rv3.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv3.adapter = lawAdapter3
    }

    lateinit var lawAdapter4: LawItemAdapter
    val law4 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv4() {
        lawAdapter4 = LawItemAdapter()
        mBinding.rv4.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv4.adapter = lawAdapter4
    }

    lateinit var lawAdapter5: LawItemAdapter
    val law5 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv5() {
        lawAdapter5 = LawItemAdapter()
        mBinding.rv5.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv5.adapter = lawAdapter5
    }

    lateinit var lawAdapter6: LawItemAdapter
    val law6 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv6() {
        lawAdapter6 = LawItemAdapter()
        mBinding.rv6.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv6.adapter = lawAdapter6
    }

    lateinit var lawAdapter7: LawItemAdapter
    val law7 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv7() {
        lawAdapter7 = LawItemAdapter()
        mBinding.rv7.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv7.adapter = lawAdapter7
    }

    lateinit var lawAdapter8: LawItemAdapter
    val law8 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv8() {
        lawAdapter8 = LawItemAdapter()
        mBinding.rv8.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv8.adapter = lawAdapter8
    }

    lateinit var lawAdapter9: LawItemAdapter
    val law9 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv9() {
        lawAdapter9 = LawItemAdapter()
        mBinding.rv9.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv9.adapter = lawAdapter9
    }

    lateinit var lawAdapter10: LawItemAdapter
    val law10 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv10() {
        lawAdapter10 = LawItemAdapter()
        mBinding.rv10.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv10.adapter = lawAdapter10
    }

    lateinit var lawAdapter11: LawItemAdapter
    val law11 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv11() {
        lawAdapter11 = LawItemAdapter()
        mBinding.rv11.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv11.adapter = lawAdapter11
    }

    lateinit var lawAdapter12: LawItemAdapter
    val law12 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv12() {
        lawAdapter12 = LawItemAdapter()
        mBinding.rv12.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv12.adapter = lawAdapter12
    }

    lateinit var lawAdapter13: LawItemAdapter
    val law13 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv13() {
        lawAdapter13 = LawItemAdapter()
        mBinding.rv13.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv13.adapter = lawAdapter13
    }

    lateinit var lawAdapter14: LawItemAdapter
    val law14 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv14() {
        lawAdapter14 = LawItemAdapter()
        mBinding.rv14.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv14.adapter = lawAdapter14
    }

    lateinit var lawAdapter15: LawItemAdapter
    val law15 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv15() {
        lawAdapter15 = LawItemAdapter()
        mBinding.rv15.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv15.adapter = lawAdapter15
    }

    lateinit var lawAdapter16: LawItemAdapter
    val law16 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv16() {
        lawAdapter16 = LawItemAdapter()
        mBinding.rv16.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv16.adapter = lawAdapter16
    }

    lateinit var lawAdapter17: LawItemAdapter
    val law17 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv17() {
        lawAdapter17 = LawItemAdapter()
        mBinding.rv17.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv17.adapter = lawAdapter17
    }

    lateinit var lawAdapter18: LawItemAdapter
    val law18 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv18() {
        lawAdapter18 = LawItemAdapter()
        mBinding.rv18.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv18.adapter = lawAdapter18
    }

    lateinit var lawAdapter19: LawItemAdapter
    val law19 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv19() {
        lawAdapter19 = LawItemAdapter()
        mBinding.rv19.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv19.adapter = lawAdapter19
    }

    lateinit var lawAdapter20: LawItemAdapter
    val law20 : MutableList<RelevantLawBean> = mutableListOf()
    private fun initRv20() {
        lawAdapter20 = LawItemAdapter()
        mBinding.rv20.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.rv20.adapter = lawAdapter20
    }

    /**
     * The base class's initData runs first, and then the loading starts.
     */
    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        // collect suspends this coroutine for as long as the stream runs. LawCollector splits each
        // list into the twenty sections.
        lifecycleScope.launch {
            // The request is sent before collect; if it came after, it would not run until the
            // stream finished.
            mViewModel.getLawList(userId)
            mViewModel.lawList.collect(LawCollector(this@RegulationLawFragment))
        }
    }

    /**
     * Builds the collapsed form of one section from the full list. It only appends to law, so the
     * section list is expected to be empty when this is called. The layout passed in is shown only
     * when some items stay hidden.
     */
    fun addData(
        title: String,
        law: MutableList<RelevantLawBean>,
        list: List<RelevantLawBean>,
        adapter: LawItemAdapter,
        layout: ConstraintLayout
    ) {
        // Header item carrying the section title and the total count
        law.add(
            RelevantLawBean(
                associatedType = title,
                totalCount = (list.size),
                itemType = 0
            )
        )
        // Five items are the collapse limit. With 8 items, law ends up as the header plus items 0
        // to 4 (six entries) and the layout becomes visible. With exactly 5 items, law gets the
        // header plus all five and the layout is hidden. An empty list leaves only the header.
        when(list.size){
            in 6..Int.MAX_VALUE -> {
                for(i in 0..4){
                    // Indices 0 to 4 are always valid here because this branch needs at least six
                    // items.
                    law.add(list[i])
                }
                layout.visibility = View.VISIBLE
            }
            else -> {
                law.addAll(list)
                // GONE rather than INVISIBLE, so the hidden layout also gives up its space in the
                // section.
                layout.visibility = View.GONE
            }

        }
        // The adapter receives the same lawN object that initListener later clears and refills.
        adapter.setList(law)
    }

    /**
     * Toggles one section between expanded and collapsed. type becomes the header title, just as
     * title does in addData, and list must be the same full list used to build the section. The
     * direction depends on the label's current text, so the label is expected to start as the
     * expand text.
     */
    fun initListener(
        type: String,
        law: MutableList<RelevantLawBean>,
        list: List<RelevantLawBean>,
        adapter: LawItemAdapter,
        textView: AppCompatTextView,
        imageView: AppCompatImageView
    ) {
        // law is rebuilt from scratch on each toggle. Without the clear, every click would stack
        // another header and item set onto the section.
        law.clear()
        // The expand label switches the section to the full list; the collapse label switches it
        // back. If the text matches neither label, law stays empty and the section shows no rows,
        // not even a header.
        if (textView.text == "展开更多") {
            law.add(RelevantLawBean(associatedType = type, totalCount = (list.size), itemType = 0))
            // Expanding an 8-item list gives nine entries: the header plus all eight items, with
            // the header's count still 8.
            law.addAll(list)
            textView.text = "收起"
            // The arrow is turned to -180 degrees when expanded and back to 0 degrees when collapsed.
            imageView.rotation = -180f
        } else if (textView.text == "收起") {
            law.add(RelevantLawBean(associatedType = type, totalCount = (list.size), itemType = 0))
            // Collapsing uses the same five-item cut-off as addData, so a section returns to
            // exactly the form addData first gave it. The layout's visibility is not touched here,
            // so it keeps the value addData set.
            when(list.size){
                in 6..Int.MAX_VALUE ->{
                    for(i in 0..4){
                        law.add(list[i])
                    }
                }
                else -> {
                    law.addAll(list)
                }
            }
            // The label is swapped back, so the next click goes down the expand branch again.
            textView.text = "展开更多"
            imageView.rotation = 0f
        }
        // Runs in every case, including when no branch matched, which publishes the empty list.
        adapter.setList(law)
    }
}
