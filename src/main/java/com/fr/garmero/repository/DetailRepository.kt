/*
 * Gives the detail screens one access point to the remote API for basic info, statute
 * associations, download keys, regulation menus, relevant law, file downloads, download limits,
 * favorites and reports. Most methods pass their arguments straight to apiService() and return the
 * result unchanged, or unwrap it with data() or code(). queryDownLoadKey instead wraps its call in
 * handleAPICall to get a Resource. getMenuList is the one method with logic of its own: it fetches
 * a flat menu list and nests the entries before returning. Callers reach the repository through
 * the lazily created shared instance.
 */
package com.fr.garmero.repository

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.ContentResQuestBean
import com.fr.garmero.data.bean.FavoriteBean
import com.fr.garmero.data.bean.detail.AssociationsData
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.bean.detail.DynamicBasicInfoBean
import com.fr.garmero.data.bean.detail.QueryDownloadKeyReqBean
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall
import retrofit2.Response

class DetailRepository: BaseRepository() {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so only one DetailRepository is created, on
         * first access, even when several threads ask at once.
         */
        private val instanceLazy: Lazy<DetailRepository> = lazy { DetailRepository() }
        val instance: DetailRepository get() = instanceLazy.value
    }
    
    suspend fun getBasicInfo(infoId: String): Response<BaseBean<BasicInfoBean>> = apiService().getBasicInfo(infoId)
    suspend fun getDynamicBasicInfo(infoId: String): Response<BaseBean<DynamicBasicInfoBean>> = apiService().getDynamicBasicInfo(infoId)
    suspend fun getFullBasicInfo(infoId: String): Response<BaseBean<BasicInfoBean>> = apiService().getFullBasicInfo(infoId)
    suspend fun getStatuteInfo(statuteId: String): Response<List<AssociationsData>> = apiService().getStatuteInfo(statuteId)
    suspend fun getFullStatuteInfo(statuteId: String): Response<List<AssociationsData>> = apiService().getFullStatuteInfo(statuteId)
    /**
     * Unlike the getters above, which hand back a raw Retrofit Response, this one returns a
     * Resource built by handleAPICall.
     */
    suspend fun queryDownLoadKey(queryDownloadKeyReqBean: QueryDownloadKeyReqBean): Resource<BaseDefaultDataBean<String>> = handleAPICall { apiService().queryDownLoadKey(queryDownloadKeyReqBean) }

    // Builds a three-level menu tree: level-1 nodes hold their level-2 children, which hold their level-3 children.
    suspend fun getMenuList(userId: String): List<RegulationMenuBean> {
        // The filters below drop any entry whose level is not 1, 2 or 3, so such entries never
        // reach the tree.
        val fullList = apiService().getRegulationMenu(userId).data()
        val levelOneList = fullList.filter { it.level == 1 }.toMutableList()
        val levelTwoList = fullList.filter { it.level == 2 }.toMutableList()
        val levelThreeList = fullList.filter { it.level == 3 }.toMutableList()

        for (levelOne in levelOneList) {
            // A level-2 node whose parentId matches no level-1 id is silently left out. For
            // example, with one level-1 node "A", a level-2 entry under "B" is never returned.
            val childNodeList = levelTwoList.filter { it.parentId == levelOne.id }
            for (levelTwo in childNodeList) {
                // This rescans the whole level-3 list for every level-2 node, so the cost grows
                // with the product of the two list sizes.
                val groupList = levelThreeList.filter { it.parentId == levelTwo.id }
                levelTwo.childNode = groupList.toMutableList()
                // The arrow shows only for a node that has children. A level-2 node with three
                // level-3 children gets true, and one with none gets false.
                levelTwo.isShowArrow = levelTwo.childNode?.isNotEmpty() == true
            }
            // These are the same objects returned by the API call, so childNode and isShowArrow
            // are set on them in place.
            levelOne.childNode = childNodeList.toMutableList()
            levelOne.isShowArrow = levelOne.childNode?.isNotEmpty() == true
        }

        return levelOneList
    }

    suspend fun getRelevantLaw(userId: String): List<RelevantLawBean> = apiService().getRelevantLaw(userId)
    /**
     * The return type is inferred from the API method, so these download calls give back whatever
     * apiService declares.
     */
    suspend fun downloadFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadFiles(userId, type, userEmailIds)
    suspend fun downloadDynamicFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadDynamicFiles(userId, type, userEmailIds)
    suspend fun downloadFullLawFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadFullLawFiles(userId, type, userEmailIds)
    suspend fun downloadCaseFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadCaseFiles(userId, type, userEmailIds)
    /**
     * Returns the whole BaseBean rather than its data, leaving the limit check to the caller.
     */
    suspend fun checkBatchDownloadLimit(userId: String): BaseBean<String> = apiService().checkBatchDownloadLimit(userId)
    suspend fun downloadXlsxdCaseFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadXlsxdCaseFiles(userId, type, userEmailIds)
    suspend fun downloadFullCaseFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadFullCaseFiles(userId, type, userEmailIds)
    suspend fun fullCheckBatchDownloadLimit(userId: String): BaseBean<String> = apiService().fullCheckBatchDownloadLimit(userId)
    suspend fun downloadXlsxdFullCaseFiles(userId: String, type:String, userEmailIds: String) = apiService().downloadXlsxdFullCaseFiles(userId, type, userEmailIds)
    suspend fun downloadOriginalArticleFiles(articleId: String, type: String) = apiService().downloadOriginalArticleFiles(articleId, type)
    suspend fun checkFavorites(resourceType: Int, resourceId: String): FavoriteBean = apiService().checkDetailFavorites(resourceType, resourceId).data()
    suspend fun fullCheckFavorites(resourceType: Int, resourceId: String): FavoriteBean = apiService().fullCheckFavorites(resourceType, resourceId).data()
    suspend fun detailFavorites(resourceType: Int, resourceId: String): Int = apiService().detailFavorites(resourceType, resourceId).data()
    suspend fun fullDetailFavorites(resourceType: Int, resourceId: String): Int = apiService().fullDetailFavorites(resourceType, resourceId).data()
    /**
     * Returns the result's code() rather than data(), so callers judge the deletion by that code.
     */
    suspend fun deleteDetailFavorites(favId: Int): Int = apiService().deleteDetailFavorites(favId).code()
    suspend fun fullDeleteDetailFavorites(favId: Int): Int = apiService().fullDeleteDetailFavorites(favId).code()
    suspend fun generateReport(content: ContentResQuestBean): String = apiService().generateReport(content).data()
}
