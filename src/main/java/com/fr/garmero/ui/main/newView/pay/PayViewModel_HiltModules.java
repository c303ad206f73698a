/*
 * Registers PayViewModel with Hilt's view-model lookup in two parts. BindsModule puts it into a
 * ViewModel map under its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.fr.garmero.ui.main.newView.pay;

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
public final class PayViewModel_HiltModules {
  private PayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same literal that KeyModule.provide returns, so keep the two equal if
     * the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.ui.main.newView.pay.PayViewModel")
    public abstract ViewModel binds(PayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fr.garmero.ui.main.newView.pay.PayViewModel";
    }
  }
}
