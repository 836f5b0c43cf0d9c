/*
 * Builds PharaohViewModel with a SymbolsPreferences taken from the provider at get() time. Every
 * call constructs a new view model, so any reuse of one instance has to come from whoever calls
 * get().
 */
package com.galsalio.mma.manage.presenter.main;

import com.galsalio.mma.manage.logic.data.SymbolsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharaohViewModel_Factory implements Factory<PharaohViewModel> {
  private final Provider<SymbolsPreferences> symbolsPreferencesProvider;

  public PharaohViewModel_Factory(Provider<SymbolsPreferences> symbolsPreferencesProvider) {
    this.symbolsPreferencesProvider = symbolsPreferencesProvider;
  }

  @Override
  public PharaohViewModel get() {
    return newInstance(symbolsPreferencesProvider.get());
  }

  public static PharaohViewModel_Factory create(
      Provider<SymbolsPreferences> symbolsPreferencesProvider) {
    return new PharaohViewModel_Factory(symbolsPreferencesProvider);
  }

  public static PharaohViewModel newInstance(SymbolsPreferences symbolsPreferences) {
    return new PharaohViewModel(symbolsPreferences);
  }
}
