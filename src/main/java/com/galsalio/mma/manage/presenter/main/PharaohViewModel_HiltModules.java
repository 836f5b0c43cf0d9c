/*
 * Registers PharaohViewModel with Hilt's view model lookup in two halves. BindsModule binds the
 * view model into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to the key set. Both strings must stay identical, or the key and the map entry will not match.
 */
package com.galsalio.mma.manage.presenter.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PharaohViewModel_HiltModules {
  private PharaohViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.galsalio.mma.manage.presenter.main.PharaohViewModel")
    public abstract ViewModel binds(PharaohViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds exactly.
      return "com.galsalio.mma.manage.presenter.main.PharaohViewModel";
    }
  }
}
