package com.fr.garmero.data.bean

/*
* 用户订单--团购信息
* */
data class UserOrderGroupByInfo(
    var alreadyJoinNum:Int,
    var groupById:Int,
    var groupByInfos:List<GroupByInfo>,
    var groupByOrderId:String,
    var status:String,
    var thresholdNumber:String,
    var userInfoList:List<UserInfoList>,
    var endTime:Long,

    )
