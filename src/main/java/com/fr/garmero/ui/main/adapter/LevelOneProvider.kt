package com.fr.garmero.ui.main.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean

/**
 * @desc   法规适用item的一级菜单
 */
class LevelOneProvider (override val itemViewType: Int=1,
                        override val layoutId: Int= R.layout.item_regulation_one_provider) : BaseNodeProvider() {
    /**
     * Binds a level-one row (view type 1). The node is cast to RegulationMenuBean, so any other
     * node type throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemBean = item as RegulationMenuBean
        val v = helper.getView<AppCompatTextView>(R.id.tv_one_title)
        if (itemBean.isShowArrow) {
            helper.getView<View>(R.id.iv_arrow).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.iv_arrow).visibility = View.GONE
        }
        // Snaps the arrow to its resting angle without animation, so a recycled row does not keep
        // the previous item's rotation.
        setArrowSpin(helper, item, false)
        v.text = itemBean.content
        v.setTextColor(
            ContextCompat.getColor(
                context,
                if (itemBean.isSelected) R.color.color_1F66FF else R.color.color_A6000000
            )
        )
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Payload 110 must equal the value tested in the payload convert below, which animates the
        // arrow instead of doing a full rebind.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }



    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            // Only payload 110 is handled. Any other payload leaves the row untouched.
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
        // Expanded points to -90°, collapsed to 90°. The animated path (200 ms, decelerating) and
        // the snap path must use the same angles.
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
