/*
 * Registers AboutEmailViewViewModel with Dagger multibindings: BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.fr.garmero.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutEmailViewViewModel_HiltModules {
  private AboutEmailViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.viewmodel.AboutEmailViewViewModel")
    public abstract ViewModel binds(AboutEmailViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry names the same map key.
      return "com.fr.garmero.viewmodel.AboutEmailViewViewModel";
    }
  }
}
