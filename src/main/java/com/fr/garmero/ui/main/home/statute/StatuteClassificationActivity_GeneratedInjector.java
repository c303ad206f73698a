/*
 * Declares the single method through which a StatuteClassificationActivity instance receives its
 * injected dependencies.
 */
package com.fr.garmero.ui.main.home.statute;

public interface StatuteClassificationActivity_GeneratedInjector {
  void injectStatuteClassificationActivity(
      StatuteClassificationActivity statuteClassificationActivity);
}
