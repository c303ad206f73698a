/*
 * Lists interpretations linked to one user id and opens the tapped item in one of two screens. The
 * id travels from newInstance through the arguments bundle and is read back in initView, which
 * also builds the adapter and its click handler. initData then calls loadData. loadData asks the
 * shared view model to fetch interpretations, and each emitted list is appended to the adapter.
 * The click handler chooses the target screen from the item's content text.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.detail.lawrelevant.RegulationInterpretationBean
import com.fr.garmero.databinding.FragmentRegulationInterpertationBinding
import com.fr.garmero.ui.main.adapter.detail.RelatedInterpretationAdapter
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.detail.RegulationInterpretationActivity
import com.fr.garmero.viewmodel.detail.DetailAboutLawViewModel
import kotlinx.coroutines.launch

class RegulationInterpretationFragment : BaseVmFragment<FragmentRegulationInterpertationBinding, DetailAboutLawViewModel>() {

    companion object {
        const val USER_ID = "user_id"

        @JvmStatic
        fun newInstance(userId: String): RegulationInterpretationFragment {
            val fragment = RegulationInterpretationFragment()
            val args = Bundle()
            args.putString(USER_ID, userId)
            fragment.arguments = args
            return fragment;
        }
    }

    override fun getViewBinding() = FragmentRegulationInterpertationBinding.inflate(layoutInflater)

    override fun viewModelClass() = DetailAboutLawViewModel::class.java

    lateinit var interpretationAdapter: RelatedInterpretationAdapter

    private var userId: String = ""

    override fun initView() {
        // Reading with a "" default plus the elvis keeps userId non-null whether the key or the
        // whole bundle is absent.
        userId = arguments?.getString(USER_ID, "") ?: ""

        initRecyclerView()
    }

    private fun initRecyclerView() {
        interpretationAdapter = RelatedInterpretationAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as RegulationInterpretationBean
                // Any content containing ".js" goes to NewContentActivity, which gets only the
                // relation id and from_type 3, not the content. Other content is passed inline to
                // RegulationInterpretationActivity.
                if (bean.content.contains(".js")) {
                    val intent = Intent(context, NewContentActivity::class.java).apply {
                        putExtra("title", bean.title)
                        putExtra("id", bean.relationId)
                        putExtra("from_type", 3)
                    }
                    context.startActivity(intent)
                } else {
                    val intent =
                        Intent(context, RegulationInterpretationActivity::class.java).apply {
                            // A non-empty bean title always shows the fixed "法规解读" heading. An
                            // empty title shows userName followed by "解读", so userName "张三" gives
                            // "张三解读".
                            putExtra("title", if (bean.title.isNotEmpty()) "法规解读" else bean.userName + "解读")
                            putExtra("content", bean.content)
                        }
                    startActivity(intent)
                }
            }
        }
        mBinding.rvInterpretation.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.rvInterpretation.adapter = interpretationAdapter
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                // A failure is printed and swallowed, and collection of interpretationList starts
                // anyway.
                mViewModel.getInterpretationList(userId)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

            // Each emitted list is added whole to the existing data, so repeated emissions pile up
            // rather than replacing one another.
            mViewModel.interpretationList.collect { it ->
                interpretationAdapter.addData(it)
            }
        }
    }
}
