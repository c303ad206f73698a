/*
 * Declares the hook that fills in the dependencies of a SplashActivity.
 */
package com.fr.garmero.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
