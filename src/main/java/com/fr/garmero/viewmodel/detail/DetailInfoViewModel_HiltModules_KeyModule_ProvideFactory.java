/*
 * Serves KeyModule's class-name string as a Dagger Factory, with get() and static provide() both
 * calling KeyModule.provide() and rejecting null.
 */
package com.fr.garmero.viewmodel.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class loads only when create() first reads it, giving one lazily built,
   * thread-safe shared instance.
   */
  private static final class InstanceHolder {
    private static final DetailInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
