/*
 * Reacts to a finished page load in the detail WebView. It classifies pages on the activity's own
 * http(s) host by substrings in the URL path. For each kind it sets the activity's mSourceType,
 * mType and mId, shows or hides the toolbar icons, and for law, dynamic and full pages it starts a
 * basic-info query. The path and branch decide these values, and checkFavoritesForSource later
 * reads mSourceType and mId. It then always picks the bottom-menu setup from the resulting
 * mSourceType and mType.
 */
package com.fr.garmero.ui.main.home.detail

import android.net.Uri
import android.view.View
import android.webkit.WebView

import com.yechaoa.yutilskt.LogUtil

/**
 * 页面加载完成处理器
 * */
suspend fun handlePageFinished(view: WebView?, activity: NewDetailActivity) {
    val url = view?.url
    if (url != null) {
        val parse = Uri.parse(url.split("?")[0])
        // Other schemes or hosts leave mSourceType, mType and mId as they were. The bottom-menu
        // step at the end still runs on those earlier values.
        if ((parse.scheme == "http" || parse.scheme == "https") && parse.authority == activity.getAuthority()) {
            LogUtil.i(parse.path.toString())
            // Branches are tested in order and the first match wins. A path containing both "law"
            // and "case" is therefore treated as law, and any "preview" path with "law" is caught
            // before the plain law branch.
            when {
                // Preview pages hide the bottom menu and both icons. They set no id and start no
                // query.
                parse.path!!.contains("law") && parse.path!!.contains("preview") -> {
                    activity.mIsStatuteRelation = true
                    activity.mBinding.clBottomMenu.visibility = View.GONE
                    activity.mBinding.ivBasicInfo.visibility = View.GONE
                    activity.mBinding.ivDownLoad.visibility = View.GONE
                }

                else -> {
                    activity.mIsStatuteRelation = false
                    activity.mBinding.clBottomMenu.visibility = View.VISIBLE
                    if (parse.path!!.contains("law")) {
                        activity.mBinding.ivBasicInfo.visibility = View.VISIBLE
                        activity.mBinding.ivDownLoad.visibility = View.GONE
                        activity.mSourceType = 0
                        activity.mType = 1
                        // The id is the text after the last slash, so "/law/detail/123" gives
                        // "123". A trailing slash gives an empty id.
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.detailViewModel.queryBasicInfo(activity.mId)
                    } else if (parse.path!!.contains("dynamic")) {
                        activity.mBinding.ivBasicInfo.visibility = View.VISIBLE
                        activity.mBinding.ivDownLoad.visibility = View.GONE
                        activity.mSourceType = 1
                        activity.mType = 8
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.detailViewModel.queryDynamicBasicInfo(activity.mId)
                    } else if (parse.path!!.contains("full")) {
                        activity.mBinding.ivBasicInfo.visibility = View.VISIBLE
                        activity.mBinding.ivDownLoad.visibility = View.GONE
                        activity.mSourceType = 2
                        activity.mType = 1
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.detailViewModel.queryFullBasicInfo(activity.mId)
                    } else if (parse.path!!.contains("case")) {
                        activity.mBinding.ivBasicInfo.visibility = View.GONE
                        activity.mBinding.ivDownLoad.visibility = View.GONE
                        // A case opened as a case keeps 3, which onResume's initBottomData reloads.
                        if (activity.mSourceType != 3) activity.mSourceType = -1
                        activity.mType = 3
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.mBinding.clLawAssociated.visibility = View.GONE
                    } else if (parse.path!!.contains("fucas")) {
                        activity.mBinding.ivBasicInfo.visibility = View.GONE
                        activity.mBinding.ivDownLoad.visibility = View.GONE
                        // Like cases, a 4 already set is kept. Anything else becomes -1, which
                        // sends the end step to the case bottom menu.
                        if (activity.mSourceType != 4) activity.mSourceType = -1
                        activity.mType = 4
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.mBinding.clLawAssociated.visibility = View.GONE
                    } else if (parse.path!!.contains("eassy") || parse.path!!.contains("article")) {
                        activity.mBinding.ivBasicInfo.visibility = View.GONE
                        activity.mBinding.ivDownLoad.visibility = View.VISIBLE
                        // This branch leaves mSourceType unchanged, so the end step uses whatever
                        // source type was set before.
                        activity.mType = 2
                        activity.mId = parse.path!!.substring(parse.path!!.lastIndexOf("/") + 1)
                        activity.mBinding.clLawAssociated.visibility = View.GONE
                    }
                }
            }
        }
    }
    // Only -1 together with type 3 or 4 gets the case menu. Every other combination, including a
    // case whose mSourceType stayed 3, runs initAboutLaw and then setBottomInfo.
    if (activity.mSourceType == -1) {
        if (activity.mType == 3 || activity.mType == 4) {
            activity.setClCaseBottomMenuShow()
        } else {
            activity.initAboutLaw()
            activity.setBottomInfo()
        }
    } else {
        activity.initAboutLaw()
        activity.setBottomInfo()
    }
}
