package com.fr.garmero.ui.main.home.statute

/**
 * 点击监听器
 * @param fragment 当前 [Fragment] 的引用，调用时执行其 onClick
 */
class UnitClickListener(
    private val fragment: StatuteClassificationFragment
) : (Int) -> Unit {

    /**
     * 调用时将触发的逻辑
     * 调用事件处理函数
     */
    override fun invoke(position: Int) {
        // Passes the adapter position on unchanged; fragment.onClick decides what a click does.
        fragment.onClick(position)
    }
}
