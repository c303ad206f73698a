/*
 * Declares the hook that fills in the dependencies of an ArticleOrderActivity.
 */
package com.fr.garmero.ui.main.my.order.article;

public interface ArticleOrderActivity_GeneratedInjector {
  void injectArticleOrderActivity(ArticleOrderActivity articleOrderActivity);
}
