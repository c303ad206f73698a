/*
 * Wraps KeyModule.provide() as a Dagger factory of Strings; one shared instance from create()
 * returns the PointDetailViewModel key on every get().
 */
package com.fr.garmero.ui.activity.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PointDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PointDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
