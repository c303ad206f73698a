/*
 * Registers PunishmentPointViewModel with Dagger under its fully qualified class name: BindsModule
 * puts it into a String-keyed map of ViewModel bindings, and KeyModule adds the same name to a set
 * of strings.
 */
package com.fr.garmero.ui.activity.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PunishmentPointViewModel_HiltModules {
  private PunishmentPointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to ViewModel without a factory method, keyed by the class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel")
    public abstract ViewModel binds(PunishmentPointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key in BindsModule exactly, character for character.
      return "com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel";
    }
  }
}
