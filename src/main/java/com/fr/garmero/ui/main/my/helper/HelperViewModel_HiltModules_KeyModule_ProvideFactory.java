/*
 * Supplies KeyModule's key string as a Dagger Factory of String. The factory holds no state, so
 * create returns one shared instance, and provide fails if the module returns null.
 */
package com.fr.garmero.ui.main.my.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelperViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first access, so the shared instance is built lazily when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final HelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
