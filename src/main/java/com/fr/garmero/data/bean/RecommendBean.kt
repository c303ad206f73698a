package com.fr.garmero.data.bean

/**
 * 业务点被检查历史 数据模型
 */
data class RecommendBean(
    /**
     * id
     */
    var id: String,
    /**
     * 标题
     */
    var title: String? = null,
    /**
     * 密级
     */
    var securityLevel: String,
    /**
     * 排序
     */
    var sortNo: String,
    /**
     * 类型
     */
    var type: String,
    /**
     * 编号
     */
    var referenceNo: String,
    /**
     * 时间
     */
    var time: String?,
    /**
     * 发布部门
     */
    var publishOrganizationName: String,
    /**
     * 处罚对象
     */
    var punishObjectList: List<PunishObject>
) {
    /**
     * 使用 Object 默认的 toString，而非 data class 生成的形式
     */
    override fun toString(): String {
        // Prints the class name, "@" and the hex of hashCode(). The data class's hashCode() is
        // built from the fields, so equal beans print the same text and no field values, such as
        // names in punishObjectList, appear.
        return super.toString()
    }

    /**
     * [punishObjectList]处罚对象 数据模型
     */
    data class PunishObject(
        /**
         * 对象ID
         */
        var objectId: Int,
        /**
         * 类型
         */
        var objectType: String,
        /**
         * 项目ID
         */
        var casusId: String,
        /**
         * 个人名字
         */
        var personalName: String,
        /**
         * 公司名字
         */
        var companyName: String,
        /**
         * 排序
         */
        var sort: Int
    )
}
