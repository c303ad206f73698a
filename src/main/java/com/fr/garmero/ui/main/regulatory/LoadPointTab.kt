/*
 * Fetches the tab list through getPointTabCase, sending projectId only when it is non-null, and
 * passes a successful result to updatePointTab on the main dispatcher. The caller's reference
 * receives the matching key that updatePointTab filters on; a failure only clears the loading
 * flag.
 */
package com.fr.garmero.ui.main.regulatory

import android.util.Log
import com.fr.garmero.util.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 加载tab栏数据，按项目匹配后刷新展示
 */
internal suspend fun RegulatoryPointViewModel.loadPointTab(
    projectId: Int?,
    mergeProjectId: Ref.ObjectRef<String>
) {

    //项目51与216合并匹配
    var map = HashMap<String, Any>()
    projectId?.let {
        // 51 and 216 are widened to "51,216" for matching, but the request still carries only the
        // single projectId.
        val mergeProjectIds = if (projectId == 51 || projectId == 216) "51,216" else projectId.toString()
        // Set before the request so updatePointTab can read it; left untouched when projectId is
        // null.
        mergeProjectId.element = mergeProjectIds
        map["projectId"] = projectId
    }

    when (val result = getPointTabCase(map)) {
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                updatePointTab(result.data, projectId, mergeProjectId)
            }
        }
        is Resource.Failure -> {
            val errorMsg = result.error
            Log.e("", "")
            delay(200L)
            _loadingFlow.emit(false)
        }
    }
}
