/*
 * Declares the single method through which a HelperActivity instance receives its injected
 * dependencies.
 */
package com.fr.garmero.ui.main.my.helper;

public interface HelperActivity_GeneratedInjector {
  void injectHelperActivity(HelperActivity helperActivity);
}
