/*
 * Loads the current user id, article details and pay info, and publishes each result through a
 * LiveData field the UI observes. Each public method hands its work as a block to the launch
 * helper from BaseViewModel and writes the result into one of the fields.
 */
package com.fr.garmero.ui.main.newView.pay

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.data.bean.PayInfoBean
import com.fr.garmero.usecase.GetWxPayInfoUseCase
import com.fr.garmero.util.Resource
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class PayViewModel @Inject constructor(
    private val getWxPayInfoUseCase: GetWxPayInfoUseCase
) : BaseViewModel() {
    /**
     * The repository is built on first use and kept for the life of this view model.
     */
    private val repository: PayRepository by lazy {
        PayRepository()
    }

    /**
     * Holds null until getUser sets the id.
     */
    var userId: MutableLiveData<Int?> = MutableLiveData<Int?>().apply { this.value = null }
    /**
     * getArticleDetail and getArticleLink both write here, so whichever finishes last sets the
     * value.
     */
    val articleDetail = MutableLiveData<ArticleBean.PageResult.Row>()
    val payBean: MutableLiveData<PayInfoBean?> =
        MutableLiveData<PayInfoBean?>().apply { this.value = null }
    val payError = MutableLiveData<Exception>()
    fun getUser() {
        launch({
            repository.getUser().also {
                userId.value = it.userId
            }
        })
    }

    fun getArticleDetail(id: Int) {
        launch({
            repository.getArticleDetail(id).also {
                articleDetail.value = it
            }
        })
    }

    /**
     * Only the orderId entry of params is read, turned into text with toString.
     */
    fun articleOrder(params: HashMap<String?, Any?>) {
        launch(block = {
            when (val result = getWxPayInfoUseCase(params["orderId"].toString())) {
                is Resource.Success -> {
                    result.data.also { payBean.value = it }
                }
                is Resource.Failure -> {
                    // A Failure is only logged, so payBean keeps its previous value and payError
                    // stays unset.
                    Logger.e(result.error.toString())
                }
            }
        }, error = {
            payError.value = it
        })
    }

    fun getArticleLink(linkId: String, linkType: Int) {
        launch({
            // The link is fetched on the IO dispatcher; the assignment below runs after
            // withContext returns.
            withContext(Dispatchers.IO) {
                repository.getArticleLink(linkId, linkType)
            }.also {
                articleDetail.value = it
            }
        })
    }


}
