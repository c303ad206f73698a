/*
 * Declares one method that injects dependencies into a PointDetailActivity instance.
 */
package com.fr.garmero.ui.activity;

public interface PointDetailActivity_GeneratedInjector {
  void injectPointDetailActivity(PointDetailActivity pointDetailActivity);
}
