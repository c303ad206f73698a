/*
 * Fetches one page of the user's course orders by passing every filter to
 * apiService().getMyOrderList and returning that call's data() result; CourseViewModel calls it
 * from a coroutine.
 */
package com.fr.garmero.ui.main.my.order.course

import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.CourseOrderBean
import com.fr.garmero.data.bean.PageBean

class CourseRepository : BaseRepository() {

    suspend fun getMyOrderList(
        pageIndex: Int?,
        pageSize: Int?,
        keyword: String?,
        paid: Boolean?,
        shared: Boolean?,
        status: String?,
        serial: Boolean?,
        activitySuccess: Boolean?,
        orderType: String?,
        resourceType: String?,
        timeType: Int?,
        beginTime: String?,
        endTime: String?,
        vipType: String?,
    ): PageBean<CourseOrderBean> {
        // Arguments are matched by position in declared order, so any change to the API method's
        // parameter list must be mirrored here; nulls are passed on unchanged.
        val data = apiService().getMyOrderList(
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
        ).data()
        return data
    }


}
