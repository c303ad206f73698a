/*
 * Registers UserViewModel with Hilt in two parts. BindsModule puts the instance into a ViewModel
 * map under its class-name key. KeyModule contributes that same string to a key set.
 */
package com.fr.garmero.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here and the one returned by KeyModule.provide() must stay identical for the
     * lookup to match.
     */
    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.main.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fr.garmero.ui.main.UserViewModel";
    }
  }
}
