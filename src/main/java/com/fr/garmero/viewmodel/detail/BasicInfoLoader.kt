/*
 * Fetches detail data for one id through the view model's download-permission use case, then
 * routes the result by its runtime type into the view model's state and flows. Each of the four
 * recognized types sets isAllowDownload. BasicInfoBean also fills basicInfoList, and
 * DynamicBasicInfoBean goes to dynamicBasicInfoList. CaseInfoBean feeds the case info, preview and
 * class flows after reading VIP info on the IO dispatcher. A null infoId does nothing, and a
 * failure is only logged.
 */
package com.fr.garmero.viewmodel.detail

import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.CaseClassBean
import com.fr.garmero.data.bean.CaseInfoBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.Resource
import com.yechaoa.yutilskt.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载基础详情信息，并按返回的数据类型分发到对应的数据流
 *
 * @param infoId 详情ID
 * @param type 详情类型
 * @param fromFocus 是否来自关注页
 * @param viewModel 持有 ViewModel 的引用（用于获取 UseCase、StateFlow 等）
 */
class BasicInfoLoader(
    private val infoId: String?,
    private val type: String,
    private val fromFocus: Boolean,
    private val viewModel: DetailInfoViewModel
) {
    /**
     * 执行基础信息加载逻辑
     */
    suspend operator fun invoke() {
        // A null infoId skips the request entirely: nothing is emitted, set or logged.
        infoId?.let { safeId ->
            val params = HashMap<String, Any>()
            params["type"] = type
            params["infoId"] = safeId
            params["fromFocus"] = fromFocus

            // Resource variants other than Success and Failure fall into the empty else branch and
            // change nothing.
            when (val result = viewModel.getUserDownLoadPermissionUseCase.invoke(params)) {
                is Resource.Success -> {
                    val data = result.data
                    LogUtil.e(data.toString())

                    // Data of any other type matches no branch, so isAllowDownload keeps its
                    // previous value.
                    when (data) {
                        is BasicInfoBean -> {
                            viewModel.basicInfoList.value = data
                            viewModel.isAllowDownload.value = data.allowDownloads
                        }
                        is DynamicBasicInfoBean -> {
                            viewModel.dynamicBasicInfoList.emit(data)
                            viewModel.isAllowDownload.value = data.allowDownloads
                        }
                        is ArticleBean.PageResult.Row -> {
                            viewModel.isAllowDownload.value = data.allowDownloads
                        }
                        is CaseInfoBean -> {
                            viewModel._caseInfoFlow.emit(data)
                            // The preview flow receives a value only when the case has a non-null
                            // comment.
                            data.comment?.let { viewModel._casePreviewFlow.emit(it) }

                            // 在 IO 线程读取当前用户的会员信息
                            val vip: UserVIP = withContext(Dispatchers.IO) {
                                viewModel.getUserVIPInfo()
                            }

                            val caseClassList = ArrayList<CaseClassBean>()
                            // If isGoOnline runs its first lambda, the fetched UserVIP is mutated
                            // to "senior", so the group list below is built whatever the real
                            // membership was.
                            CommonUtil.isGoOnline({
                                vip.type = "senior"
                            }, {
                                // do nothing
                            })

                            // Only "senior" or "employees" get groups; any other type leaves
                            // caseClassList empty.
                            if (vip.type == "senior" || vip.type == "employees") {
                                // Exhibition groups win over plain groups. They use the case's own
                                // category, tag 1 and GroupTag(group, null). Plain groups are used
                                // only when exhibitionGroups is null or empty, with each group's
                                // category, tag 2 and GroupTag(null, group).
                                if (!data.exhibitionGroups.isNullOrEmpty()) {
                                    data.exhibitionGroups!!.forEach {
                                        caseClassList.add(
                                            CaseClassBean(
                                                it.exhibitionGroupId,
                                                it.exhibitionGroupName,
                                                "${data.category}",
                                                1,
                                                CaseClassBean.GroupTag(it, null)
                                            )
                                        )
                                    }
                                } else if (!data.groups.isNullOrEmpty()) {
                                    data.groups!!.forEach {
                                        caseClassList.add(
                                            CaseClassBean(
                                                it.id,
                                                it.name,
                                                "${it.category}",
                                                2,
                                                CaseClassBean.GroupTag(null, it)
                                            )
                                        )
                                    }
                                }
                            }

                            // The list is emitted even when empty, so collectors also receive a
                            // result for non-members or cases without groups.
                            viewModel._caseClassFlow.emit(caseClassList)
                            viewModel.isAllowDownload.value = data.allowDownloads
                        }

                    }
                }

                is Resource.Failure -> {
                    // On Failure only the error text is logged, and no view model state changes.
                    LogUtil.e(result.error.toString())
                }

                else -> {}
            }
        }
    }
}
