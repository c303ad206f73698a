/*
 * Builds, per project, the tab lists for regulatory points: the full list of point groups and a
 * second list that marks which groups are shown and in what order. invoke reads filter flags from
 * a loosely typed parameter map and loads the project list and the user's saved configuration from
 * the repository. It then takes one of two paths: with a "punish" key every group is shown,
 * otherwise the saved JSON configuration decides which groups are shown and their order. Tabs are
 * collected in a local list, and the Success or Failure of the chosen repository resource decides
 * whether that list is returned.
 */
package com.fr.garmero.usecase

import com.elvishew.xlog.XLog
import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.RegulatoryPointConfigDataBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.data.model.PointTabModel
import com.fr.garmero.repository.regulatory.RegulatoryPointHiltRepository
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.Resource
import com.github.michaelbull.result.toResultOr
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case behind GetRegulatoryPointTabUseCase; the repository and the injected dispatcher are its
 * only state, so separate invoke calls share nothing.
 */
class GetRegulatoryPointTabUseCaseImpl @Inject constructor(
    private val repository: RegulatoryPointHiltRepository,
    private val dispatcher: CoroutineDispatcher
) :
    GetRegulatoryPointTabUseCase {

    /**
     * Only the keys "punish", "firstPunish", "highFrequency", "companyType" and "projectId" are
     * read. The result type comes from a repository resource (projects on the punish path, user
     * config otherwise), while the payload is always the list built in pointTabModelList.
     */
    override suspend fun invoke(projectsParams: HashMap<String, Any>): Resource<List<PointTabModel>> {
        // Filled as a side effect inside the withContext blocks below and read only after they
        // finish, so it must not be read before the first block returns.
        val pointTabModelList: MutableList<RegulatoryPointTabDataBean> = ArrayList()
        // 请求参数包含惩罚条件时，以惩罚数据为准，忽略用户自定义配置
        val hasPunish = projectsParams.containsKey("punish")
        // The block's value is a Resource used only for its Success or Failure type; the tabs
        // themselves travel through pointTabModelList.
        val resource = withContext(dispatcher) {
            //加载要点列表数据
            val punish =
                if (projectsParams.containsKey("punish")) projectsParams["punish"] as? Boolean else null
            // Like punish, each flag uses a safe cast, so a key whose value has another type
            // reaches the repository as null, just as a missing key does.
            val firstPunish =
                if (projectsParams.containsKey("firstPunish")) projectsParams["firstPunish"] as? Boolean else null
            val highFrequency =
                if (projectsParams.containsKey("highFrequency")) projectsParams["highFrequency"] as? Boolean else null
            val companyType =
                if (projectsParams.containsKey("companyType")) projectsParams["companyType"] as? String else null

            //要点列表内容
            val projectsResult = repository.getProjects(
                punish = punish,
                firstPunish = firstPunish,
                highFrequency = highFrequency,
                companyType = companyType
            ).toResultOr { }
            // toResultOr turns a null repository answer into an error, so a null project response
            // ends invoke with an IOException failure before any tab is built.
            if (!projectsResult.isOk) return@withContext Resource.Failure(IOException())
            val resourceProject = projectsResult.value

            //用户自定义配置
            val configResult = repository.getUserConfig("6").toResultOr { }
            // The config is loaded and checked even on the punish path, so a null config response
            // also fails a punish request.
            if (!configResult.isOk) return@withContext Resource.Failure(IOException())
            val configResource = configResult.value

            // projectId is a comma separated string of project ids, e.g. "12,7" becomes ["12",
            // "7"]; a non-String value is treated as absent, and then no filtering by id happens.
            val projectIdStr =
                if (projectsParams.containsKey("projectId")) projectsParams["projectId"] as? String else null
            // 传入具体的项目ID时只显示指定的项目；未传递projectId参数时获取所有匹配的项目
            val requestProjectIds = projectIdStr?.split(",")
            // Logs the raw projectId value at error level, including null.
            XLog.e(projectIdStr)
            // 走惩罚筛选的逻辑
            if (hasPunish) {
                // A Failure falls through this block and is returned unchanged below.
                if (resourceProject is Resource.Success) {
                    val pointResource =
                        resourceProject.data as BaseDefaultDataBean<List<ProjectInfoBean>>
                    // With no projects, no tab is added and the path still returns the Success
                    // resource, so the caller gets an empty list.
                    if (pointResource.data().isNullOrEmpty()) {
                        Resource.Failure(IOException())
                    } else {
                        //按项目ID筛选要展示的项目
                        val projectBeanList: ArrayList<ProjectInfoBean> = ArrayList()
                        // With requested ids, projects come out in the order of the requested ids
                        // and are matched on project.id; e.g. "7,12" yields project 7 first, and
                        // an id listed twice adds its project twice.
                        if (requestProjectIds == null) {
                            projectBeanList.addAll(pointResource.data() ?: arrayListOf())
                        } else {
                            requestProjectIds.forEach { projectId ->
                                pointResource.data()?.filter {
                                    it.project.id.toString() == projectId
                                }?.let {
                                    projectBeanList.addAll(
                                        it
                                    )
                                }
                            }
                        }
                        // Every group is shown here: groups gets the group names and shownGroups
                        // the same entries flagged true.
                        projectBeanList.forEach {
                            val groups: ArrayList<RegulatoryPointGroupsTabData> = ArrayList()
                            val shownGroups: ArrayList<RegulatoryPointGroupsTabData> = ArrayList()
                            // The -1 "全部要点"/"全部展示" header entry is added only with the first node,
                            // so a project without group nodes gets two empty lists. E.g. nodes 10
                            // A and 20 B give groups [-1, 10, 20] and shownGroups [-1 true, 10
                            // true, 20 true].
                            it.tagProjectTree.groupNodes.forEachIndexed { index, node ->
                                if (index == 0) {
                                    groups.add(
                                        RegulatoryPointGroupsTabData(
                                            -1,
                                            "全部要点"
                                        )
                                    )
                                    shownGroups.add(
                                        RegulatoryPointGroupsTabData(
                                            -1,
                                            "全部展示",
                                            true
                                        )
                                    )
                                }
                                groups.add(RegulatoryPointGroupsTabData(node.tagGroupId, node.name))
                                shownGroups.add(
                                    RegulatoryPointGroupsTabData(
                                        node.tagGroupId,
                                        node.name,
                                        true
                                    )
                                )
                            }
                            // One tab model per project, keyed by tagProjectId, not by the
                            // project.id used for filtering above.
                            pointTabModelList.add(
                                RegulatoryPointTabDataBean(
                                    it.tagProjectTree.tagProjectId.toString(),
                                    groups,
                                    shownGroups
                                )
                            )
                        }
                    }
                }
                if (resourceProject is Resource.Failure) {
                    Resource.Failure(resourceProject.error)
                }
                // On the punish path the projects resource itself is the block's result, so its
                // Success or Failure decides the final answer.
                return@withContext resourceProject
            }
            // 走自定义配置的逻辑
            if (configResource is Resource.Success) {
                // Unchecked cast; the data is assumed to be
                // BaseBean<UserCustomConfigRootRespBean>.
                val customConfigResource =
                    configResource.data as BaseBean<UserCustomConfigRootRespBean>
                if (resourceProject is Resource.Success) {
                    val pointResource = resourceProject.data as BaseDefaultDataBean<List<ProjectInfoBean>>
                    val configBean = customConfigResource.data()
                    // With no saved configuration, every returned project gets a tab with all
                    // groups shown, and the projectId filter is not applied on this path.
                    if (configBean == null) {
                        //用户没有自定义配置，需要遍历全部要点组内容
                        if (pointResource.data().isNullOrEmpty()) {
                            Resource.Failure(IOException())
                        } else {
                            pointResource.data()?.forEach {
                                val groups: ArrayList<RegulatoryPointGroupsTabData> = ArrayList()
                                val shownGroups: ArrayList<RegulatoryPointGroupsTabData> =
                                    ArrayList()
                                // Same header rule as the punish path: the -1 entries exist only
                                // when the project has at least one group node.
                                it.tagProjectTree.groupNodes.forEachIndexed { index, node ->
                                    if (index == 0) {
                                        groups.add(
                                            RegulatoryPointGroupsTabData(
                                                -1,
                                                "全部要点"
                                            )
                                        )
                                        shownGroups.add(
                                            RegulatoryPointGroupsTabData(
                                                -1,
                                                "全部展示",
                                                true
                                            )
                                        )
                                    }
                                    groups.add(
                                        RegulatoryPointGroupsTabData(
                                            node.tagGroupId,
                                            node.name
                                        )
                                    )
                                    shownGroups.add(
                                        RegulatoryPointGroupsTabData(
                                            node.tagGroupId,
                                            node.name,
                                            true
                                        )
                                    )
                                }
                                // Tabs are appended in the repository's project order.
                                pointTabModelList.add(
                                    RegulatoryPointTabDataBean(
                                        it.tagProjectTree.tagProjectId.toString(),
                                        groups,
                                        shownGroups
                                    )
                                )

                            }
                        }
                    } else {
                        //用户有自定义配置
                        withContext(Dispatchers.IO) {
                            // Only entries that have both groupIds and order take part in
                            // matching; the rest of the content is ignored.
                            val customConfigBeanList: ArrayList<RegulatoryPointConfigDataBean> =
                                ArrayList()
                            // Blank or missing content leaves no entries, so every project falls
                            // to the unmatched branch below, with all groups listed but none
                            // flagged shown.
                            if (!configBean.content.isNullOrBlank()) {
                                val contentToListType =
                                    object : TypeToken<List<RegulatoryPointConfigDataBean>>() {}.type
                                // Gson throws on malformed JSON; nothing here catches it, so the
                                // exception leaves invoke instead of becoming a Failure.
                                val configList: List<RegulatoryPointConfigDataBean> =
                                    Gson().fromJson(
                                        configBean.content,
                                        contentToListType
                                    )
                                configList.forEach { c ->
                                    if (!c.groupIds.isNullOrEmpty() && !c.order.isNullOrEmpty()) {
                                        // Entries for "51" or "216" are rewritten to the shared
                                        // key "51,216", so they match only a project whose
                                        // tagProjectId renders as exactly that string.
                                        if (c.projectId == "51"
                                            || c.projectId == "216"
                                        ) {
                                            // 项目51和216共用同一份配置
                                            c.projectId = "51,216"
                                        }
                                        // Entries are kept in the order they appear in the saved
                                        // JSON.
                                        customConfigBeanList.add(c)
                                    }
                                }
                            }
                            //按项目ID筛选要展示的项目
                            val projectBeanList: ArrayList<ProjectInfoBean> = ArrayList()
                            // Same projectId filtering as on the punish path, matched on
                            // project.id.
                            if (requestProjectIds == null) {
                                projectBeanList.addAll(pointResource.data() ?: arrayListOf())
                            } else {
                                requestProjectIds.forEach { projectId ->
                                    pointResource.data()?.filter {
                                        it.project.id.toString() == projectId
                                    }?.let {
                                        projectBeanList.addAll(
                                            it
                                        )
                                    }
                                }
                            }
                            // Each selected project gets one tab; which branch builds it depends
                            // on whether a config entry names its tagProjectId.
                            projectBeanList.forEach {
                                val groups: ArrayList<RegulatoryPointGroupsTabData> =
                                    ArrayList()
                                val shownGroups: ArrayList<RegulatoryPointGroupsTabData> =
                                    ArrayList()
                                // Matching uses tagProjectId, not project.id. Every matching entry
                                // appends its own block to the same two lists, so the two entries
                                // rewritten to "51,216" would give that project its groups twice.
                                if (customConfigBeanList.any { c ->
                                        c.projectId == it.tagProjectTree.tagProjectId.toString()
                                    }) {
                                    //自定义配置中包含当前项目id
                                    customConfigBeanList.forEach { c ->
                                        //找出和当前项目id一致的配置
                                        if (c.projectId == it.tagProjectTree.tagProjectId.toString()) {
                                            // A -1 in groupIds means show everything; order is
                                            // then ignored and all nodes appear flagged true in
                                            // node order.
                                            if (c.groupIds?.any { id -> id == -1 } == true) {
                                                //当前项目完全展示
                                                it.tagProjectTree.groupNodes.forEachIndexed { index, node ->
                                                    if (index == 0) {
                                                        groups.add(
                                                            RegulatoryPointGroupsTabData(
                                                                -1,
                                                                "全部要点"
                                                            )
                                                        )
                                                        shownGroups.add(
                                                            RegulatoryPointGroupsTabData(
                                                                -1,
                                                                "全部展示",
                                                                true
                                                            )
                                                        )
                                                    }
                                                    groups.add(
                                                        RegulatoryPointGroupsTabData(
                                                            node.tagGroupId,
                                                            node.name
                                                        )
                                                    )
                                                    shownGroups.add(
                                                        RegulatoryPointGroupsTabData(
                                                            node.tagGroupId,
                                                            node.name,
                                                            true
                                                        )
                                                    )
                                                }
                                            } else {
                                                //当前项目以用户自定义配置为准
                                                c.groupIds?.forEachIndexed { index, i ->
                                                    if (index == 0) {
                                                        groups.add(
                                                            RegulatoryPointGroupsTabData(
                                                                -1,
                                                                "全部要点"
                                                            )
                                                        )
                                                    }
                                                    // groups follows groupIds order. Names come from
                                                    // singleOrNull, so an id with no node, or one shared
                                                    // by several nodes, gets an empty name.
                                                    groups.add(
                                                        RegulatoryPointGroupsTabData(
                                                            i,
                                                            it.tagProjectTree.groupNodes.singleOrNull { g ->
                                                                g.tagGroupId == i
                                                            }?.name ?: ""
                                                        )
                                                    )
                                                }
                                                c.order?.forEachIndexed { index, i ->
                                                    if (index == 0) {
                                                        // The header's shown flag is whatever
                                                        // CommonUtil.isEquals returns for groupIds and
                                                        // order; the header is added only when order is
                                                        // non-empty.
                                                        shownGroups.add(
                                                            RegulatoryPointGroupsTabData(
                                                                -1,
                                                                "全部展示",
                                                                CommonUtil.isEquals(
                                                                    c.groupIds,
                                                                    c.order
                                                                )
                                                            )
                                                        )
                                                    }

                                                    // shownGroups follows the saved order, and each
                                                    // entry is flagged shown only if its id is also in
                                                    // groupIds.
                                                    shownGroups.add(
                                                        RegulatoryPointGroupsTabData(
                                                            i,
                                                            it.tagProjectTree.groupNodes.singleOrNull { g ->
                                                                g.tagGroupId == i
                                                            }?.name ?: "",
                                                            c.groupIds?.contains(i) ?: false
                                                        )
                                                    )
                                                }
                                                // Nodes absent from the saved order are appended
                                                // after it in node order, flagged by groupIds too.
                                                // E.g. nodes 10 A, 20 B, 30 C with groupIds [20] and
                                                // order [20, 10] give groups [-1, 20 B] and
                                                // shownGroups [-1, 20 B true, 10 A false, 30 C
                                                // false].
                                                val groupNodeIds =
                                                    it.tagProjectTree.groupNodes.map { n ->
                                                        n.tagGroupId
                                                    }
                                                val order = c.order
                                                if (order != null) {
                                                    // 未在排序中出现的属组追加到末尾
                                                    val unCheckIds = groupNodeIds.filter { id ->
                                                        !order.contains(id)
                                                    }
                                                    unCheckIds.forEach { u ->
                                                        shownGroups.add(
                                                            RegulatoryPointGroupsTabData(
                                                                u,
                                                                it.tagProjectTree.groupNodes.singleOrNull { g ->
                                                                    g.tagGroupId == u
                                                                }?.name ?: "",
                                                                c.groupIds?.contains(u) ?: false
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    //不包含，需要遍历属组列表
                                    it.tagProjectTree.groupNodes.forEachIndexed { index, node ->
                                        if (index == 0) {
                                            // A project without a matching entry lists all its
                                            // groups, but every shown flag, the header's included,
                                            // is false.
                                            groups.add(
                                                RegulatoryPointGroupsTabData(
                                                    -1,
                                                    "全部要点"
                                                )
                                            )
                                            shownGroups.add(
                                                RegulatoryPointGroupsTabData(
                                                    -1,
                                                    "全部展示",
                                                    false
                                                )
                                            )
                                        }
                                        groups.add(
                                            RegulatoryPointGroupsTabData(
                                                node.tagGroupId,
                                                node.name
                                            )
                                        )
                                        shownGroups.add(
                                            RegulatoryPointGroupsTabData(
                                                node.tagGroupId,
                                                node.name,
                                                false
                                            )
                                        )
                                    }
                                }
                                // Added even when both lists are empty, e.g. when a project has no
                                // group nodes.
                                pointTabModelList.add(
                                    RegulatoryPointTabDataBean(
                                        it.tagProjectTree.tagProjectId.toString(),
                                        groups,
                                        shownGroups
                                    )
                                )

                            }
                            pointTabModelList
                        }
                        Resource.Success(pointTabModelList)
                    }
                }
                // A failed projects resource on the config path is returned as a new Failure
                // carrying the same error.
                if (resourceProject is Resource.Failure) {
                    return@withContext Resource.Failure(resourceProject.error)
                }

            }
            if (configResource is Resource.Failure) {
                Resource.Failure(configResource.error)
            }
            // Otherwise the config resource is the block's result, so its Success or Failure
            // decides the final answer on this path.
            configResource
        }

        // Logs the built tabs at info level; the list is complete here because both withContext
        // blocks have returned.
        XLog.i(pointTabModelList)
        return@invoke withContext(dispatcher) {
            // On Success the built list is returned as List<PointTabModel>, regardless of the
            // resource's own data; on Failure only its error is passed on.
            when (resource) {
                is Resource.Success -> {
                    Resource.Success<List<PointTabModel>>(pointTabModelList)
                }
                is Resource.Failure -> Resource.Failure(resource.error)
            }

        }
    }
}
