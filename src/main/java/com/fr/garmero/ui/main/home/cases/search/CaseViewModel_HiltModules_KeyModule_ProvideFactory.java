/*
 * Wraps the CaseViewModel key string as a Dagger Factory. Both get() and provide() call
 * KeyModule.provide() and then null-check the result. The create() method hands out one shared
 * instance.
 */
package com.fr.garmero.ui.main.home.cases.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(CaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance lazily, the first time create() touches this holder class.
   */
  private static final class InstanceHolder {
    private static final CaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
