package com.fr.garmero.ui.main.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean

/**
 * @desc   法规适用item的二级菜单
 */
class LevelTwoProvider (override val itemViewType: Int=2,
                        override val layoutId: Int= R.layout.item_regulation_two_provider) : BaseNodeProvider() {
    /**
     * Binds a level-two row (view type 2). Casting to RegulationMenuBean throws for any other node
     * type.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemBean = item as RegulationMenuBean
        helper.setText(R.id.tv_two_title, itemBean.content)
        helper.setTextColor(
            R.id.tv_two_title, ContextCompat.getColor(
                context,
                if (itemBean.isSelected) R.color.color_1F66FF else R.color.color_A6000000
            )
        )
        if (itemBean.isShowArrow) {
            helper.getView<View>(R.id.iv_arrow).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.iv_arrow).visibility = View.GONE
        }
        // Resets the arrow angle without animation so a reused view holder matches this item's
        // expanded state.
        setArrowSpin(helper, item, false)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Payload 110 is what the payload convert below checks. Changing one without the other
        // stops the arrow animation.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }



    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            // Other payload values are ignored, leaving the row as it was.
            if (payload is Int && payload == 110) {
                //使用动画变化箭头
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * 设置箭头旋转动画
     *
     * @param helper
     * @param data
     * @param isAnimate 是否开启动画
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val imageView = data as RegulationMenuBean
        val view = helper.getView<ImageView>(R.id.iv_arrow)
        // Expanded means -90°, collapsed 90°. Both the 200 ms animation and the direct assignment
        // must use the same pair.
        if (imageView.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(-90f).start()
            } else {
                view.rotation = -90f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(90f).start()
            } else {
                view.rotation = 90f
            }
        }
    }
}
