/*
 * Declares the hook that fills in the dependencies of a WebActivity.
 */
package com.fr.garmero.ui.web;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
