/*
 * Loads a user's related-law data from a repository and publishes it through StateFlows for a
 * screen to collect. getTitleList fetches all four categories, one after another on the IO
 * dispatcher, and emits a title only for each category that came back non-empty. The other getters
 * each fetch one category and emit the result unchanged. getType maps a relation code to its
 * display label and returns an empty string for unknown codes.
 */
package com.fr.garmero.viewmodel.detail

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.detail.lawrelevant.RegulationInterpretationBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantArticlesBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantCaseBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.repository.detail.DetailRelatedRepository
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 详情 - 相关法规（别名:关联法规） viewModel
 *         titleList       列表标题
 *         lawList         相关法规列表
 *         interpretationList  法规解读
 *         articlesList    关联文章
 *         casesList       关联案例
 */
class DetailAboutLawViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by every fetch method.
     */
    private val repository: DetailRelatedRepository by lazy {
        DetailRelatedRepository()
    }

    /**
     * Titles are added in a fixed order: laws, interpretations, articles, then cases. The list
     * stays empty until getTitleList emits.
     */
    val titleList = MutableStateFlow<List<String>>(mutableListOf())

    var lawList = MutableStateFlow<List<RelevantLawBean>>(mutableListOf())

    var interpretationList = MutableStateFlow<List<RegulationInterpretationBean>>(mutableListOf())

    /**
     * Holds the whole bean rather than just its rows. It keeps a default-constructed bean until a
     * fetch emits.
     */
    var articlesList = MutableStateFlow(RelevantArticlesBean())

    var casesList = MutableStateFlow(RelevantCaseBean())


    /**
     * 获取所有列表的标题
     */
    suspend fun getTitleList(userId: String) {
        // Filled locally and emitted once after all four fetches finish, so collectors see one
        // complete list instead of partial ones.
        val list: MutableList<String> = mutableListOf()
        launch( {
            // The four requests run one after another, so the total wait is the sum of the four.
            val lawData = withContext(Dispatchers.IO) {
                repository.getRelevantLaw(userId)
            }
            val interpretationData = withContext(Dispatchers.IO) {
                repository.getInterpretation(userId)
            }
            val articlesData = withContext(Dispatchers.IO) {
                // A page size of 5 is enough here because the result is only checked for having
                // rows.
                repository.getArticlesList(userId, 5)
            }
            val caseData = withContext(Dispatchers.IO) {
                repository.getRelatedCases(userId)
            }
            // For example, if only laws and cases have data, the emitted list is ["关联法规", "关联案例"].
            if(lawData.isNotEmpty()) list.add("关联法规")
            if(interpretationData.isNotEmpty()) list.add("法规解读")
            if(articlesData.rows.isNotEmpty()) list.add("关联文章")
            if(caseData.rows.isNotEmpty()) list.add("关联案例")
            withContext(Dispatchers.Main) {
                titleList.emit(list)
            }
        },{
            LogUtil.e(it.toString())
        })
    }

    /**
     * 获取相关法规列表
     */
    suspend fun getLawList(userId: String) {
        launch({
           // Unlike getTitleList, this emits without switching to the IO dispatcher.
           lawList.emit(repository.getRelevantLaw(userId))
        },{
            LogUtil.e(it.toString())
        })
    }

    /**
     * 获取法规解读
     */
    suspend fun getInterpretationList(userId: String) {
        // Not wrapped in launch, so an exception from the repository goes straight to the calling
        // coroutine.
        interpretationList.emit(repository.getInterpretation(userId))
    }

    /**
     * 获取关联文章
     */
    suspend fun getArticlesList( userId: String,
                                 pageSize: Int) {
        // pageSize is passed to the repository as given.
        articlesList.emit(repository.getArticlesList(userId, pageSize))
    }

    /**
     * 获取关联案例
     */
    suspend fun getCasesList(userId: String) {
        casesList.emit(repository.getRelatedCases(userId))
    }

    /**
     * 返回相关法规状态
     */
    fun getType(bean:RelevantLawBean) = when(bean.associatedType) {
        // 被细化
        "Refined" -> "被细化"
        // 引用其他法规
        "Related" -> "引用其他法规"
        // 被修订
        "Revised" -> "被修订"
        // 补充
        "Supplement" -> "补充"
        // 立法依据
        "LegislativeBasis" -> "立法依据"
        // 引用本法
        "BeRelated" -> "引用本法"
        // 被宣布废止
        "Repealed" -> "被宣布废止"
        // 被确认有效
        "BeValidated" -> "被确认有效"
        // 同部法规
        "Same" -> "同部法规"
        // 使修订
        "Amend" -> "使修订"
        // 上位法
        "Basis" -> "上位法"
        // 被废止
        "Abolished" -> "被废止"
        // 从属法规
        "LegislativeBasised" -> "从属法规"
        // 使废止
        "Abolish" -> "使废止"
        // 宣布继续有效
        "Effective" -> "宣布继续有效"
        // 被废止/被宣布废止
        "RepealedAndAbolished" -> "被废止/被宣布废止"
        // 下位法
        "LowerLevelLaw" -> "下位法"
        "Association" -> "法规联想"
        // 宣布废止
        "Repeal" -> "宣布废止"

        else -> ""
    }
}
