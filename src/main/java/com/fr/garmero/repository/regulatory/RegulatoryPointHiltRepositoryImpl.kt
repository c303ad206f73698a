/*
 * Implements the repository by passing each call to the injected DataSource. Three of the calls go
 * through handleAPICall, while getProjects has its own try/catch so it can reshape the list before
 * returning it. In getProjects, project 216's group nodes are appended to project 51's tree, that
 * tree's tagProjectId becomes "51,216", and the 216 entry is dropped from a copied list. The
 * copied list is then wrapped again with the body's code and message.
 */
package com.fr.garmero.repository.regulatory

import com.fr.garmero.base.BaseDefaultDataBean
import com.fr.garmero.data.bean.ProjectInfoBean
import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.remote.datasource.DataSource
import com.fr.garmero.util.Resource
import com.fr.garmero.util.ext.handleAPICall

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

class RegulatoryPointHiltRepositoryImpl @Inject constructor(
    private val remoteDataSource: DataSource
) : RegulatoryPointHiltRepository {
    override suspend fun getUserConfig(type: String) =
        handleAPICall {
            remoteDataSource.getUserConfig(type)
        }


    override suspend fun getProjects(
        projectId: Int?,
        punish: Boolean?,
        firstPunish: Boolean?,
        highFrequency: Boolean?,
        companyType: String?
    ): Resource<BaseDefaultDataBean<List<ProjectInfoBean>>?> =
        try {
            val res = remoteDataSource.getProjects(
                projectId,
                punish,
                firstPunish,
                highFrequency,
                companyType
            )
            val body = res.body()
            val data: List<ProjectInfoBean>? = body?.data()
            // singleOrNull returns null when there is no match and also when there is more than
            // one. For example, two beans with id 51 turn the merge off, while exactly one 51 and
            // one 216 let it run.
            val group51 = data?.singleOrNull { it.project.id == 51 }
            val group216 = data?.singleOrNull { it.project.id == 216 }
            // Merge project 216's group nodes into project 51
            group216?.tagProjectTree?.groupNodes?.let {
                // group51 is the same object held in data, so this adds the nodes to the bean
                // inside the response list itself.
                group51?.tagProjectTree?.groupNodes?.addAll(it)
                group51?.tagProjectTree?.tagProjectId = "51,216"
            }
            // The list is copied so that the removal below does not touch the list returned by the
            // body.
            val mutableData = data?.toMutableList()
            val iterator = mutableData?.iterator()

            while (iterator!= null && iterator.hasNext())  {
                var bean = iterator.next()
                if(bean.project.id == 51 && group51 != null)
                    bean = group51
                // The id 216 entry is removed only when a single project 51 with a node list
                // received its nodes.
                if(bean.project.id == 216 && group216 != null && group51?.tagProjectTree?.groupNodes != null)
                    iterator.remove()
            }

            // The code falls back to -1 when there is no body, and mutableData stays null when the
            // body has no data.
            val processedResponse = BaseDefaultDataBean(
                body?.code() ?: -1,
                mutableData, // 処理済みのdata
                body?.message() // 必要に応じてmessageも直接渡す
            )
            Resource.Success(processedResponse as BaseDefaultDataBean<List<ProjectInfoBean>>)
        } catch (e: IOException) {

            Resource.Failure(e)
        } catch (e: CancellationException) {
            // Cancellation is thrown again rather than returned as a Failure, so that coroutine
            // cancellation still reaches the caller.
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped in an IOException that keeps it as the cause, so
            // callers only ever get IOException failures.
            Resource.Failure(IOException(e))
        }

    override suspend fun getRegulatoryPointList(
        regulatoryPointReq: RegulatoryPointRequestBean
    ): Resource<BaseDefaultDataBean<RegulatoryPointRespBean?>?> {
        return handleAPICall {
            remoteDataSource.getRegulatoryPointList(regulatoryPointReq)
        }
    }

    override suspend fun setUserConfig(userConfig: UserConfigReqBean) =
        handleAPICall {
            remoteDataSource.setUserConfig(userConfig)
        }
}
