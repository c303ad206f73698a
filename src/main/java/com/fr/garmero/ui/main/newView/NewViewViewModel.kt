/*
 * Holds the state of the article screen: the chosen label text and mark id, which the label dialog
 * writes, the latest article page and an error code. getArticles runs the repository call through
 * the base launch and posts the result to articleBean. A failure that is an ApiException with code
 * 5063 goes to articleCode instead.
 */
package com.fr.garmero.ui.main.newView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.http.ApiException

class NewViewViewModel : BaseViewModel() {

    private val repository: NewViewRepository by lazy {
        NewViewRepository()
    }

    private val _labelText = MutableLiveData<String>().apply {
        value = ""
    }
    val labelText: LiveData<String> = _labelText
    fun setLabelText(text: String) {
        _labelText.value = text
    }

    /**
     * Null means no mark filter is chosen. The label dialog sets it when a row or tag is picked.
     */
    var markId: MutableLiveData<Int?> = MutableLiveData<Int?>().apply {
        value = null
    }

    var articleBean: MutableLiveData<ArticleBean?> = MutableLiveData()

    fun getArticles(
        title: String?,
        pseudonym: String?,
        content: String?,
        markId: Int?,
        pageIndex: Int,
        pageSize: Int,
        statuteId: String?,
    ) {
        launch({
            articleBean.value = repository.getArticles(
                title,
                pseudonym,
                content,
                markId,
                pageIndex,
                pageSize,
                statuteId,
            )
        }, {
            // Any other failure changes no LiveData, so observers see nothing new.
            if (it is ApiException && it.code == 5063) {
                articleCode.value = it.code
            }
        })
    }

    // Receives the API error code 5063 when the article request is rejected with it
    var articleCode: MutableLiveData<Int?> = MutableLiveData<Int?>().apply {
        value = -1
    }

}
