/*
 * Supplies RegulatoryPointViewModel's key string through a single shared factory that holds no
 * state and forwards to KeyModule.provide.
 */
package com.fr.garmero.ui.main.regulatory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegulatoryPointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegulatoryPointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null, so a null key cannot be contributed to the set.
    return Preconditions.checkNotNullFromProvides(RegulatoryPointViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the instance until create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final RegulatoryPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegulatoryPointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
