/*
 * Single-method interface that SingletonC implements so the root component can inject App.
 */
package com.fr.garmero;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
