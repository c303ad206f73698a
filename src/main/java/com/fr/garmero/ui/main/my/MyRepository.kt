/*
 * Wraps the API service's user, VIP, version, search-record, push-registration and alias calls as
 * suspend functions for coroutine callers. getUser, getVersion, getUserVIPInfo and
 * querySearchRecord unwrap their response with data(). getUserVIP, deleteSearchRecord,
 * saveRegistrationId and deleteAlias return the service's result as it comes back.
 */
package com.fr.garmero.ui.main.my

import com.fr.garmero.base.BaseBean
import com.fr.garmero.base.BaseRepository
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.data.bean.UserBean
import com.fr.garmero.data.bean.UserVIP
import com.fr.garmero.data.bean.UserVIPInfoBean
import com.fr.garmero.data.bean.VersionBean

class MyRepository : BaseRepository() {

    suspend fun getUser(): UserBean {
        return apiService().getUser().data()
    }

    suspend fun getUserVIP(): UserVIP {
        return apiService().getUserVIP()
    }

    suspend fun getVersion(type: Int): VersionBean {
        return apiService().getVersion(type).data()
    }

    suspend fun getUserVIPInfo(): UserVIPInfoBean {
        return apiService().getUserVIPInfo().data()
    }

    /**
     * pageIndex and pageSize are passed to the service unchanged, with no range check here.
     */
    suspend fun querySearchRecord(pageIndex: Int, pageSize: Int): SearchRecordBean {
        return apiService().querySearchRecord(pageIndex, pageSize).data()
    }

    suspend fun deleteSearchRecord(id: String): BaseBean<String> {
        return apiService().deleteSearchRecord(id)
    }

    suspend fun saveRegistrationId(registrationId: String): BaseBean<Any> {
        return apiService().saveRegistrationId(registrationId)
    }

    suspend fun deleteAlias(url: String): Any {
        return apiService().deleteAlias(url)
    }

}
