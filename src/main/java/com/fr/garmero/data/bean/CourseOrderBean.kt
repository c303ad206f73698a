/*
 * Holds one course order as a serializable record: order identity and type, the course and its
 * series progress, price and payment, share and audit flags, and optional group-buy, invite and
 * rebate details. isChecked defaults to false and, like the other var fields, can change after
 * construction. Java serialization works only if the nested info objects held at runtime are
 * serializable too.
 */
package com.fr.garmero.data.bean

import java.io.Serializable

/**
 * 课程订单
 */
data class CourseOrderBean(
    val orderId: String,
    val orderNo: String,          //订单号
    val courseId: String,//	String	课程ID
    val courseName: String,//	String	课程名称
    val coverImg: String,//	String	课程封面
    val lecturerName: String?,//	String	讲师名称
    /** 课程集数 */
    val seriesSubCourseCount: Int,
    /** 当前更新到第几集 */
    val seriesUpdateCount: Int,
    /** 学习进度 */
    val progress: Int,
    /** 第几期 */
    val nthSubCourse: Int,
    val orderTime: Long,//订单时间
    val orderType: String,//订单类型
    val totalPrice: Double,//总金额
    val groupBuyOrderId: String,//拼团订单编号
    val hasPaid: Boolean,//是否支付
    val hasShared: Boolean,//是否分享
    /** 审核状态 */
    val auditStatus: Int,
    val updateOver: Int,//完结状态
    val totalTime: Double,//总学习时长
    /** 课程类型 */
    val resourceType: Int,
    val status: String,//订单状态
    val vipType: Int,//vip会员类型
    val serial: Boolean, //是否连载
    var isChecked: Boolean = false,
    val chapterId: String?,//	String	章节Id
    var specialColumnInfo: SpecialColumnInfo,
    var courseCover: String,
    val courseThumbnail: String,
    var userOrderGroupByInfo: UserOrderGroupByInfo?,//拼团订单信息
    var userOrderInviteBuyInfo: UserOrderInviteBuyInfo?,//邀新订单信息
    var userOrderRebateBuyInfo: UserOrderRebateBuyInfo?//返学费订单信息
) : Serializable {
    /**
     * Replaces the generated data-class toString, so only the fields listed below appear. Fields
     * such as coverImg, status and the nested order infos are left out.
     */
    override fun toString(): String {
        // The output is labelled MyOrderModel. Strings are quoted and a null lecturerName prints
        // as 'null'; for example, orderTime=1 and hasPaid=true appear as orderTime=1,hasPaid=true.
        return "MyOrderModel(orderId='$orderId', courseId='$courseId', courseName='$courseName',  lecturerName='$lecturerName', seriesSubCourseCount=$seriesSubCourseCount, seriesUpdateCount=$seriesUpdateCount, progress=$progress, nthSubCourse=$nthSubCourse,orderTime=$orderTime,orderType=$orderType,totalPrice=$totalPrice,groupBuyOrderId=$groupBuyOrderId,hasPaid=$hasPaid,hasShared=$hasShared,auditStatus=$auditStatus,serial=$serial)"
    }
}
