/*
 * Tag list that is itself an ArrayList of mutable id-and-name items.
 */
package com.fr.garmero.data.bean

class CaseTagBean : ArrayList<CaseTagBean.CaseTagBeanItem>(){
    data class CaseTagBeanItem(
        var tagId: Int,
        var tagName: String
    )
}
