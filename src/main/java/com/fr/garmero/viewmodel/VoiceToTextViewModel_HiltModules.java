/*
 * Registers VoiceToTextViewModel with Dagger multibindings: BindsModule enters it into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes that same name to a set
 * of strings.
 */
package com.fr.garmero.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoiceToTextViewModel_HiltModules {
  private VoiceToTextViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fr.garmero.viewmodel.VoiceToTextViewModel")
    public abstract ViewModel binds(VoiceToTextViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule character for character, so both entries refer to
      // one map key.
      return "com.fr.garmero.viewmodel.VoiceToTextViewModel";
    }
  }
}
