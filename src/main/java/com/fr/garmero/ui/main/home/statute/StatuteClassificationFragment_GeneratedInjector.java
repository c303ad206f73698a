/*
 * Declares the single method through which a StatuteClassificationFragment instance receives its
 * injected dependencies.
 */
package com.fr.garmero.ui.main.home.statute;

public interface StatuteClassificationFragment_GeneratedInjector {
  void injectStatuteClassificationFragment(
      StatuteClassificationFragment statuteClassificationFragment);
}
