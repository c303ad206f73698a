/*
 * Binds one comment row per ArticleCommentListRespBean.Row: user name, creation time and content
 * as text. The avatar is loaded with Glide and cropped to a circle. LoadMoreModule lets the
 * adapter page in further comments.
 */
package com.fr.garmero.ui.main.home.cases

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.google.android.material.imageview.ShapeableImageView

class ArticleCommentListDialogAdapter : BaseQuickAdapter<ArticleCommentListRespBean.Row, BaseViewHolder>(R.layout.dialog_item_comment_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArticleCommentListRespBean.Row) {
        holder.setText(R.id.tvUserName,item.userName)
        holder.setText(R.id.tvCommentDate,item.createTime)
        holder.setText(R.id.tvCommentContent,item.content)
        val shapeableImageView:ShapeableImageView = holder.getView(R.id.iv_head_img)
        // Glide loads into the view asynchronously. CircleCrop reshapes the bitmap itself,
        // whatever shape the ShapeableImageView gives.
        Glide.with(context)
            .load(item.avatar)
            .transform(CircleCrop())
            .into(shapeableImageView)
    }
}
