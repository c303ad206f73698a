/*
 * Supplies the key string from KeyModule.provide as a Dagger Factory of String. The factory holds
 * no state, so create returns one shared instance from InstanceHolder, and provide fails if the
 * module returns null.
 */
package com.fr.garmero.ui.main.home.detail.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewDetailBottomViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewDetailBottomViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewDetailBottomViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first access, so the shared instance is built lazily when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final NewDetailBottomViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewDetailBottomViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
