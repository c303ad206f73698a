/*
 * Registers RegulatoryPointViewModel with Hilt's view-model lookup. BindsModule maps its
 * class-name key to the instance, and KeyModule adds the same name to a string set.
 */
package com.fr.garmero.ui.main.regulatory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegulatoryPointViewModel_HiltModules {
  private RegulatoryPointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same literal that KeyModule.provide returns, so both must change together if
     * the class is moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel")
    public abstract ViewModel binds(RegulatoryPointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel";
    }
  }
}
