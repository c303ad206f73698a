/*
 * Declares the single method through which a NewDetailBottomViewFragment instance receives its
 * injected dependencies.
 */
package com.fr.garmero.ui.main.home.detail.ui.main;

public interface NewDetailBottomViewFragment_GeneratedInjector {
  void injectNewDetailBottomViewFragment(NewDetailBottomViewFragment newDetailBottomViewFragment);
}
