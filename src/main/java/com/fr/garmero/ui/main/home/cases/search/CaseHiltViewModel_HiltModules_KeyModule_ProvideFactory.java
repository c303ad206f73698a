/*
 * Exposes the CaseHiltViewModel key string as a Dagger Factory. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through a not-null check. The create()
 * method returns one shared instance.
 */
package com.fr.garmero.ui.main.home.cases.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseHiltViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaseHiltViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, instead of letting null
    // reach the key set.
    return Preconditions.checkNotNullFromProvides(CaseHiltViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the shared instance until create() first reads it, relying on class
   * initialization running once.
   */
  private static final class InstanceHolder {
    private static final CaseHiltViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaseHiltViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
