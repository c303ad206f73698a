/*
 * Loads the point tabs with an empty condition map and publishes the first tab if it is a
 * RegulatoryPointTabDataBean. It then builds project ids from that tab and requests the first page
 * of the regulatory point list. A failed tab fetch, or an exception while building or sending that
 * request, emits false on _loadingFlow. Other Resource states do nothing.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.data.bean.RegulatoryPointRequestBean
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.data.model.PointTabModel
import com.fr.garmero.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegulatoryPointViewModel.loadTabs() {

    val condition = hashMapOf<String, Any>()
    val tabResult = getPointTabCase(condition)

    when (tabResult) {
        is Resource.Success -> {
            val tabList: List<PointTabModel>? = tabResult.data
            withContext(Dispatchers.Main) {
                try {
                    // This returns only from the withContext block, so an empty tab list emits
                    // nothing on the loading flow.
                    if (tabList.isNullOrEmpty()) return@withContext
                    // Only the first tab is used. A tab of another type becomes null here.
                    val regulatoryPointTabData = tabList[0] as? RegulatoryPointTabDataBean

                    withContext(Dispatchers.Main) {
                        regulatoryPointTabData?.let { _regulatoryPointTabDataLiveData.value = it }
                    }



                    // A comma-separated id such as "3,7" becomes ["3","7"]. A null id becomes an
                    // empty tagProjectIds list.
                    val projectId = regulatoryPointTabData?.projectId
                    // Projects 51 and 216 are always requested together
                    val projectIds = when (projectId) {
                        "51", "216" -> listOf("51", "216")
                        else -> projectId?.split(",")
                    }

                    val params = RegulatoryPointRequestBean(
                        tagProjectIds = projectIds ?: emptyList(),
                        keyword = "",
                        pageIndex = 1,
                    )
                    // Always asks for the first page with no keyword filter.
                    getRegulatoryPointList(params)
                } catch (e: Exception) {
                    _loadingFlow.emit(false)
                }
            }
        }

        is Resource.Failure -> {
            tabResult.error
            _loadingFlow.emit(false)
        }

        else -> Unit
    }
}
