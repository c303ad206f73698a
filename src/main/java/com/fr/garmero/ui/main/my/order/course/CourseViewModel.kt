/*
 * Holds the course order list for a screen: getMyOrderList starts a coroutine through the base
 * launch, asks CourseRepository for one page and publishes it in orderBean.
 */
package com.fr.garmero.ui.main.my.order.course

import androidx.lifecycle.MutableLiveData
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.CourseOrderBean
import com.fr.garmero.data.bean.PageBean

class CourseViewModel : BaseViewModel() {

    private val repository: CourseRepository by lazy {
        CourseRepository()
    }

    /**
     * Starts as null, so an observer attached before the first load receives null; each later call
     * replaces the previous page rather than appending to it.
     */
    var orderBean = MutableLiveData<PageBean<CourseOrderBean>>(null)

    fun getMyOrderList(
        pageIndex: Int?,
        pageSize: Int?,
        keyword: String?,
        paid: Boolean?,
        shared: Boolean?,
        status: String?,
        serial: Boolean?,
        activitySuccess: Boolean?,
        orderType: String,
        resourceType: String?,
        timeType: Int?,
        beginTime: String?,
        endTime: String?,
        vipType: String?,
    ){
        // Assigning value rather than calling postValue means this block must run on the main
        // thread.
        launch({
            orderBean.value = repository.getMyOrderList(
                pageIndex,
                pageSize,
                keyword,
                paid,
                shared,
                status,
                serial,
                activitySuccess,
                orderType,
                resourceType,
                timeType,
                beginTime,
                endTime,
                vipType
            )
        })
    }

}
