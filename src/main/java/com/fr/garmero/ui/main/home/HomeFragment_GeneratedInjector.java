/*
 * Declares the hook a component implements to inject HomeFragment's members.
 */
package com.fr.garmero.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
