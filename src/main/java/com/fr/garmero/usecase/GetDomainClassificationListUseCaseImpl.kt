/*
 * Builds the ordered list of domain classifications, each with its reports, and marks which domain
 * and which report are selected. invoke fetches a custom catalogue and a default catalogue from
 * the repository. When the custom one yields a JSON list, its domain and report order is merged
 * onto the default entries; otherwise the default list is used as is. Either way the result goes
 * through getDomainClassificationBeans, which applies the selection stored under two SpUtil keys,
 * falls back to the first domain and report, and sets a selected or unselected icon on each
 * domain.
 */
package com.fr.garmero.usecase

import com.fr.garmero.R
import com.fr.garmero.data.bean.DomainClassificationBean
import com.fr.garmero.mapper.ListDomainModelMapper
import com.fr.garmero.repository.ClassificationHiltRepository
import com.fr.garmero.util.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDomainClassificationListUseCaseImpl @Inject constructor(
    private val repository: ClassificationHiltRepository,
    private val getPunishmentListMapper: ListDomainModelMapper,
    private val dispatcher: CoroutineDispatcher

) : GetDomainClassificationListUseCase {
    /**
     * Returns Success only when the default catalogue succeeded. A custom-catalogue failure or
     * empty content just falls back to the default list, while a default failure yields Failure
     * carrying that error in every branch.
     */
    override suspend operator fun invoke(): Resource<List<DomainClassificationBean>> {

        // Both catalogues are fetched up front, in this order, on the caller's context and before
        // any switch to the dispatcher. So the default is requested even when the custom one will
        // supply the order.
        val customCatalogue = repository.getCustomCatalogue()
        val defaultCatalogue = repository.getDefaultCatalogue()



        return withContext(dispatcher) {
            when(customCatalogue) {
                is Resource.Success ->{

                    // content is read only when data() is non-null. It is then both tested for
                    // emptiness and parsed by Gson as a JSON array.
                    val data = when(val result = customCatalogue.data.data()){
                        null -> null
                        else -> result.content
                    }


                    if (data.isNullOrEmpty()) {
                        withContext(dispatcher) {
                            when (defaultCatalogue) {
                                is Resource.Success -> {
                                    //返回默认标签
                                    Resource.Success(withContext(Dispatchers.IO) {
                                        // A null default payload becomes an empty list, so the
                                        // result is Success with no entries rather than a failure.
                                        // The selection step runs on Dispatchers.IO because it
                                        // reads stored values through SpUtil.
                                        val list = defaultCatalogue.data.data() ?: emptyList()
                                        getDomainClassificationBeans(list)
                                    })
                                }
                                is Resource.Failure -> {
                                    Resource.Failure(defaultCatalogue.error)
                                }
                            }
                        }
                    }else{
                         //客户自定义标签
                        val listType = object : TypeToken<List<DomainClassificationBean>>() {}.type

                        // Malformed JSON makes Gson throw here, and the exception propagates out
                        // of invoke since nothing in this method catches it.
                        val customList = Gson().fromJson<List<DomainClassificationBean>>(data, listType)


                        val finData = arrayListOf<DomainClassificationBean>()

                        withContext(dispatcher) {
                            when (defaultCatalogue) {
                                is Resource.Success -> {
                                    //返回默认标签
                                    val defaultList = defaultCatalogue.data.data() ?: emptyList()

                                    // Gson gives null for a literal JSON null. The default list is
                                    // then returned with selection and icons applied.
                                    if (customList.isNullOrEmpty()) {
                                        //如果自定义标签为空，返回默认标签列表
                                        Resource.Success(getDomainClassificationBeans(defaultList))
                                    } else {
                                        //如果自定义标签不为空，按自定义标签顺序合并默认标签，默认标签中未出现的追加到末尾
                                        for (domainBean in customList) {

                                            // Example: custom B lists reports [r3, r9] and default
                                            // B has [r1, r3]. r9 is dropped because default B
                                            // lacks it, r3 keeps its custom position, and r1 is
                                            // appended, giving [r3, r1].
                                            val finReportData = arrayListOf<DomainClassificationBean.Report>()

                                            // singleOrNull also returns null when the default list
                                            // holds the id twice, so such a custom domain is
                                            // skipped just like one missing from the defaults.
                                            val singleOrNull = defaultList.singleOrNull {
                                                it.id == domainBean.id
                                            }

                                            if (singleOrNull != null) {
                                                domainBean.reports.forEach { custom ->
                                                    if (singleOrNull.reports.any { it.id == custom.id }) {
                                                        finReportData.add(custom)
                                                    }
                                                }

                                                singleOrNull.reports.forEach { default ->
                                                    if (!finReportData.any { it.id == default.id }) {
                                                        finReportData.add(default)
                                                    }
                                                }

                                                // The merged domain keeps the custom bean's other
                                                // fields and takes only the rebuilt report list.
                                                finData.add(domainBean.copy(reports = finReportData.toMutableList()))
                                            }
                                        }

                                        // Default domains the custom list did not mention are
                                        // appended in default order. With custom [B, X] and
                                        // default [A, B] the result is [B, A]; X is dropped
                                        // because it has no default entry.
                                        defaultList.forEach { domain ->
                                            if (!finData.any { it.id == domain.id }){

                                                finData.add(domain)
                                            }
                                        }



                                        Resource.Success(getDomainClassificationBeans(finData))
                                    }
                                }

                                is Resource.Failure -> {
                                    // Shows a toast before returning the failure; this is the only
                                    // branch that surfaces a message to the user.
                                    ToastUtil.show("默认排序标签不存在")
                                    Resource.Failure(defaultCatalogue.error)
                                }
                            }
                        }
                    }
                }
                is Resource.Failure -> {
                    withContext(dispatcher) {
                        when (defaultCatalogue) {
                            is Resource.Success -> {
                                //返回默认标签
                                Resource.Success(withContext(Dispatchers.IO) {
                                    val list = defaultCatalogue.data.data() ?: emptyList()
                                    getDomainClassificationBeans(list)
                                })

                            }
                            is Resource.Failure -> {
                                Resource.Failure(defaultCatalogue.error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutates the beans in place and returns the same list. A domain is selected when its name
     * equals the first stored string. A report is selected when its id equals the second stored
     * string, and this is checked in every domain, not only the selected one.
     */
    private fun getDomainClassificationBeans(domainClassificationBeans: List<DomainClassificationBean>): List<DomainClassificationBean> {
        val domainStr1 = SpUtil.getString("REGULATION_CLASSIFICATION_SELECTED_1", "")

        val domainStr2 = SpUtil.getString("REGULATION_CLASSIFICATION_SELECTED_2", "")

        domainClassificationBeans.forEach { bean ->
            bean.selected = bean.name == domainStr1

            bean.reports.forEach { report ->
                report.selected = report.id == domainStr2
            }
        }

        // The fallback runs unless exactly one domain matched and exactly one of that domain's
        // reports matched. For example, a stored name that no longer exists leaves no domain
        // selected, so the first domain and its first report are selected instead.
        val firstOrNull = domainClassificationBeans.singleOrNull {
            it.selected
        }

        if (firstOrNull == null || firstOrNull.reports.singleOrNull { it.selected } == null) {

            if (domainClassificationBeans.isNotEmpty()) {
                // Domain flags are cleared first so that only index 0 ends up selected.
                domainClassificationBeans.forEach { it.selected = false }
                domainClassificationBeans[0].selected = true

                if (domainClassificationBeans[0].reports.isNotEmpty()) {
                    domainClassificationBeans[0].reports[0].selected = true
                }
            }
        }
        //根据排序名称从本地获取icon
        domainClassificationBeans.forEach { bean ->
            when (bean.name) {
                "证券期货" -> {
                    // Icons are chosen only after the selection is settled, so each domain's
                    // variant matches its final flag. Seven fixed names have their own icon pair,
                    // and any other name gets the generic pair.
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_securities_fund_selected
                    else R.mipmap.icon_securities_fund_unselected
                }

                "银行业务" -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_bank_business_selected
                    else R.mipmap.icon_bank_business_unselected
                }

                "国际业务" -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_international_business_selected
                    else R.mipmap.icon_international_business_unselected
                }

                //能源环境
                "能源环境" -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_energy_environment_selected
                    else R.mipmap.icon_energy_environment_unselected
                }

                "大资管" -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_dzg_selected
                    else R.mipmap.icon_dzg_unselected
                }

                "内控合规" -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_nkhg_selected
                    else R.mipmap.icon_nkhg_unselected
                }

                "金融市场" ->{
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_financial_market_selected
                    else R.mipmap.icon_financial_market_unselected
                }

                else -> {
                    bean.localMipmap = if (bean.selected) R.mipmap.icon_other_selected
                    else R.mipmap.icon_other_unselected
                }

            }
        }

        return domainClassificationBeans
    }

}
