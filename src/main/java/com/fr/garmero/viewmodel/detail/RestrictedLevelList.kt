/*
 * Queries the repository's config entries and, for each entry whose type is "7", parses its value
 * as a JSON array and appends every element's string form to the given list. The list is never
 * cleared, so repeated calls add duplicates.
 */
package com.fr.garmero.viewmodel.detail

import com.fr.garmero.ui.main.home.detail.DetailRepository

import org.json.JSONArray

suspend fun loadRestrictedLevels(
    repository: DetailRepository,
    restrictedLevel: MutableList<String>
) {
    repository.queryConfig().forEach { configBean ->
        if (configBean.type == "7") {
            val jsonArray = JSONArray(configBean.value)
            for (index in 0 until jsonArray.length()) {
                restrictedLevel.add(jsonArray.get(index).toString())
            }
        }
    }
}
