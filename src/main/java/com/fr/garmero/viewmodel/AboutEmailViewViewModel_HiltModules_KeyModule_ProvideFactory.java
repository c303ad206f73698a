/*
 * Serves KeyModule's class-name string as a Dagger Factory, with get() and the static provide()
 * both delegating to KeyModule.provide() and rejecting a null result.
 */
package com.fr.garmero.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutEmailViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AboutEmailViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AboutEmailViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first touches it, so the single instance is
   * built lazily and safely under JVM class-init rules.
   */
  private static final class InstanceHolder {
    private static final AboutEmailViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutEmailViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
