/*
 * Declares the single method through which a NewDetailContentFragment instance receives its
 * injected dependencies.
 */
package com.fr.garmero.ui.main.home.detail.ui.main;

public interface NewDetailContentFragment_GeneratedInjector {
  void injectNewDetailContentFragment(NewDetailContentFragment newDetailContentFragment);
}
