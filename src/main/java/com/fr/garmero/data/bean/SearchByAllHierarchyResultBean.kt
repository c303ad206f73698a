/*
 * Models a search result as nested nullable data classes: a total plus entries, each holding an
 * id, a name and a Data block of rows.
 */
package com.fr.garmero.data.bean

import java.util.ArrayList

data class SearchByAllHierarchyResultBean(
    val total: Int?,
    val resultList: List<ResultList>?
) {
    data class ResultList(
        val id: Int?,
        val name: String?,
        val data: Data?
    ) {
        data class Data(
            var rows: List<Any>?
        ) {
            /**
             * Elements of rows are typed Any, so reading one as Rows needs a conversion by the
             * caller; every field here may be null.
             */
            data class Rows(
                var status: String?,
                var title: String?,
                var hasStatuteRelation: Boolean?,
                var publishDate: String?,
                var statutePublishOrganization: ArrayList<String>?,
            )
        }
    }
}
