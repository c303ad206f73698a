package com.fr.garmero.data.bean

/*
* 用户订单--返点购
* */
data class UserOrderRebateBuyInfo(
    var listenDate:Int,
    var listenDuration:Int,
    var rebateBuyId:String,
    var rebateBuyOrderId:String,
    var refundAmount:Double,
    var standardListenDays:Int,
    var standardListenDuration:Int,
    var status:Int,
    var endTime:Long,
    var isEnd:Boolean,
    var price:Double,
)
