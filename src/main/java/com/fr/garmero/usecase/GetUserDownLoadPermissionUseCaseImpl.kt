/*
 * Loads the detail record for an item, fetches the app config and the current user, and marks
 * whether the user may download the item. The invoke method picks a repository lookup by the
 * "type" parameter, then calls queryConfig and getUserInfo in that order, and any null result
 * becomes a failure holding an IOException. For a successful record, it reads the config entries
 * of type "7" and "10" as JSON string arrays and checks the user's type against them in
 * getDownLoadPermission. The result is then unwrapped from its BaseBean wrapper into a Resource of
 * the domain model.
 */
package com.fr.garmero.usecase

import com.fr.garmero.base.BaseBean
import com.fr.garmero.data.bean.ConfigBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.detail.BasicInfoBean
import com.fr.garmero.data.model.BasicInfoDomainModel
import com.fr.garmero.repository.detail.DetailInfoHiltRepository
import com.fr.garmero.util.Resource
import com.github.michaelbull.result.toResultOr
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import javax.inject.Inject

class GetUserDownLoadPermissionUseCaseImpl @Inject constructor(
        internal val repository: DetailInfoHiltRepository,
        private val dispatcher: CoroutineDispatcher
) : GetUserDownLoadPermissionUseCase {

    override suspend operator fun invoke(params: HashMap<String, Any>): Resource<BasicInfoDomainModel> {
        val type = params["type"]
        // A missing key and a non-Boolean value both fall back to false.
        val fromFocus = params.getOrElse("fromFocus") { false } as? Boolean ?: false
        val resource = withContext<Resource<BaseBean<BasicInfoDomainModel>>>(dispatcher) {
            // Each lookup ends the block with a failure as soon as it yields null
            val info = when (type) {
                "Law" -> repository.getBasicInfo(params["infoId"].toString(), fromFocus).toResultOr { }
                "Dynamic" -> repository.getDynamicBasicInfo(params["infoId"].toString(), fromFocus).toResultOr { }
                "FullLaw" -> repository.getFullBasicInfo(params["infoId"].toString(), fromFocus).toResultOr { }
                "Article" -> repository.getArticleDetail(params["infoId"].toString(), fromFocus).toResultOr { }
                "Case" -> repository.getCaseInfo(params["infoId"].toString(), fromFocus).toResultOr { }
                "FullCase" -> repository.getFullCaseInfo(params["infoId"].toString(), fromFocus).toResultOr { }
                else -> repository.getBasicInfo(params["infoId"].toString(), fromFocus).toResultOr { }
            }
            if (!info.isOk) return@withContext Resource.Failure(IOException())
            val data = info.value
            val configResult = repository.queryConfig().toResultOr { }
            if (!configResult.isOk) {
                return@withContext Resource.Failure(IOException())
            }
            val config = configResult.value
            val userResult = repository.getUserInfo().toResultOr { }
            if (!userResult.isOk) {
                return@withContext Resource.Failure(IOException())
            }
            val userInfo = userResult.value
            // The allowDownloads flag is set on the unwrapped model, and the block's value is data
            // itself, so a repository Failure passes through unchanged.
            if (data is Resource.Success) {
                val basicInfo = data.data.data()
                val configList = config.data() as List<ConfigBean>

                // singleOrNull yields null when no entry or more than one entry has that type, and
                // a null later denies the download.
                val auth7 = configList.singleOrNull { it.type == "7" }
                val auth10 = configList.singleOrNull { it.type == "10" }
                val allowed = getDownLoadPermission(auth7, auth10, userInfo, basicInfo, type.toString())

                basicInfo.allowDownloads = allowed
                Resource.Success(data.data.data())
            }
            if (data is Resource.Failure) {
                Resource.Failure(data.error)
            }
            data
        }

        // A success has its BaseBean unwrapped with data(), while a failure keeps its error.
        return withContext(dispatcher) {
            return@withContext when (resource) {
                is Resource.Success -> {
                    Resource.Success(resource.data.data())
                }
                is Resource.Failure -> {
                    Resource.Failure(resource.error)
                }
            }
        }
    }

    /**
     * Grants download from the item's order status or from where the user's type and the item's
     * security level sit in two config lists.
     */
    private suspend fun getDownLoadPermission(
            configBean7: ConfigBean?, configBean10: ConfigBean?, userInfoData: UserVIP,
            basicInfo: BasicInfoDomainModel, infoType: String
    ): Boolean {
        // For Law and FullLaw items, a BasicInfoBean with hasOrder grants download before any
        // config check.
        if (infoType == "Law" || infoType == "FullLaw") {
            val infoBean = basicInfo as? BasicInfoBean
            if (infoBean != null && infoBean.hasOrder) {
                return true
            }
        }
        configBean7 ?: return false
        configBean10 ?: return false

        val memberLimitList = getRestrictedLevelList(configBean7)
        val levelList = getRestrictedLevelList(configBean10)

        // The user's type must match exactly one entry of the type "7" list, ignoring case, so
        // zero or several matches deny the download.
        val memberLimit = memberLimitList.singleOrNull { it.equals(userInfoData.type, true) }
        memberLimit ?: return false

        // Both lookups give -1 when the value is absent. For example, with list ["a","b","c"],
        // security level "b" (index 1) and user type "c" (index 2) give 2 >= 1, so the download is
        // allowed. A security level missing from the list gives -1, so every user who passed the
        // type "7" check is allowed.
        val levelIndex = levelList.indexOfFirst { it == basicInfo.securityLevel }
        val memberIndex = levelList.indexOfFirst { it.equals(userInfoData.type, true) }

        return memberIndex >= levelIndex
    }

    /**
     * Parses the config value as a JSON array on the IO dispatcher and returns each element as a
     * string, in order, so numbers become their text form.
     */
    private suspend fun getRestrictedLevelList(configBean: ConfigBean?): MutableList<String> {
        val restrictedLevel = mutableListOf<String>()
        withContext(Dispatchers.IO) {
            val array = JSONArray(configBean?.value)
            val length = array.length()
            for (i in 0 until length) {
                val s = array[i].toString()
                restrictedLevel.add(s)
            }
        }
        return restrictedLevel
    }

}
