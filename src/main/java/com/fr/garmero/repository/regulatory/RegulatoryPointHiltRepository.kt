/*
 * Declares the suspend repository calls for reading and saving a user config and for fetching
 * projects and regulatory points, and each result comes back wrapped in a Resource.
 */
package com.fr.garmero.repository.regulatory

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.bean.UserCustomConfigRootRespBean
import com.fr.garmero.util.Resource

interface RegulatoryPointHiltRepository {
    /**
     * userConfig
     */

    suspend fun getUserConfig(type: String): Resource<BaseBean<UserCustomConfigRootRespBean>>

    /**
     * The whole request bean is passed as is, and the payload type is Any, so callers can check
     * whether the call succeeded but cannot read typed data back.
     */
    suspend fun setUserConfig(
        userConfig: UserConfigReqBean
    ): Resource<BaseBean<Any>>

    /**
     * regulatorypoint
     */
    suspend fun getProjects(
        projectId: Int? = null,
        punish: Boolean? = null,
        firstPunish: Boolean? = null,
        highFrequency: Boolean? = null,
        companyType: String? = null
    ) :Resource<BaseDefaultDataBean<List<ProjectInfoBean>>?>
    /**
     * Both the Resource payload and its inner data are nullable, so callers must handle a null
     * body as well as a Failure.
     */
    suspend fun getRegulatoryPointList(
        regulatoryPointReq: RegulatoryPointRequestBean
    ): Resource<BaseDefaultDataBean<RegulatoryPointRespBean?>?>
}
