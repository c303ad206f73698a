package com.fr.garmero.ui.main.home.detail

/**
 * Only the article id is passed, and nothing is returned.
 */
suspend fun DetailViewModel.refreshArticleCommentList(articleId: Int) {
    // First two parameters keep their default values
    getArticleCommentList(articleId = articleId)
}
