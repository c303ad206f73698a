/*
 * Declares the single method through which a NewContentActivity instance receives its injected
 * dependencies.
 */
package com.fr.garmero.ui.main.home.detail;

public interface NewContentActivity_GeneratedInjector {
  void injectNewContentActivity(NewContentActivity newContentActivity);
}
