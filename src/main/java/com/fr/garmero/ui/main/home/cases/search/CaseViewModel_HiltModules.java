/*
 * Registers CaseViewModel with Hilt through two modules. BindsModule maps the instance under its
 * class-name string. KeyModule adds that identical string to a key set.
 */
package com.fr.garmero.ui.main.home.cases.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaseViewModel_HiltModules {
  private CaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule.provide() returns, or the set entry would point
     * at no bound view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.main.home.cases.search.CaseViewModel")
    public abstract ViewModel binds(CaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fr.garmero.ui.main.home.cases.search.CaseViewModel";
    }
  }
}
