/*
 * Declares the hook a component implements to inject MainActivity's members.
 */
package com.fr.garmero.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
