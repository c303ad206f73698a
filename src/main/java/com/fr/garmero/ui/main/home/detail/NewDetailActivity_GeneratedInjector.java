/*
 * Declares the single method through which a NewDetailActivity instance receives its injected
 * dependencies.
 */
package com.fr.garmero.ui.main.home.detail;

public interface NewDetailActivity_GeneratedInjector {
  void injectNewDetailActivity(NewDetailActivity newDetailActivity);
}
