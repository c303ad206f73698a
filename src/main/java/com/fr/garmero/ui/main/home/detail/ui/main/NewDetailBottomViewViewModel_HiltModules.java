/*
 * Registers NewDetailBottomViewViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the bound instance into a map of ViewModel keyed by the class's full name, and KeyModule
 * adds that same name to a set of strings.
 */
package com.fr.garmero.ui.main.home.detail.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewDetailBottomViewViewModel_HiltModules {
  private NewDetailBottomViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewViewModel")
    public abstract ViewModel binds(NewDetailBottomViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string equals the map key above, so the set entry names the bound view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewViewModel";
    }
  }
}
