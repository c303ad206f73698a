package com.fr.garmero.data.bean

/*
* 用户订单--助力购
* */
data class UserOrderInviteBuyInfo(
    var alreadyJoinNum:Int,
    var endTime:Long,
    var inviteBuyId:Int,
    var inviteBuyOrderId:String,
    var status:String,
    var thresholdNumber:String,
    var userInfoList:List<UserInfoList>,
)
