package com.fr.garmero.data.bean

/**
 * Every property is a non-null var with no default, so each one must be supplied when an instance
 * is built. Generated equals and hashCode read all fields, so changing one after using the
 * instance as a map key or set element breaks lookup.
 */
data class ArticleOrderBean(
    var linkId: String,                // 链接ID
    var orderId: String,               // 订单ID
    var orderNo: String,               // 订单编号
    var userId: Int,                   // 用户ID
    var userName: String,              // 用户名
    var userNick: String,              // 用户昵称
    var articleId: Int,                // 文章ID
    var author: String,                // 作者
    var title: String,                 // 标题
    var articleTitle: String,          // 文章标题
    var securityLevel: Int,            // 密级
    var readTime: String,              // 阅读时间
    var readType: Int,                 // 阅读类型
    var readTypeName: String,          // 阅读类型名称
    var price: Double,                 // 价格
    var totalPrice: Double,            // 总价格
    var createTime: String,            // 创建时间
    var hasPaid: Boolean,              // 是否支付
    var userRegisterStatus: Int,       // 用户注册状态
    var auditStatus: Int,              // 审核状态
    var orderStatus: Int,              // 订单状态
    var vipType: Int,                  // VIP类型
    var deleted: Boolean,              // 是否删除
    var type: Int,                     // 类型
    var beginTime: String,             // 开始时间
    var endTime: String,               // 结束时间
    var remark: String,                // 备注
    var linkType: Int                  // 链接类型
)
