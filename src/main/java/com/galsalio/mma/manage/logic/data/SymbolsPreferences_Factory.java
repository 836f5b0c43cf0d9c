/*
 * Creates SymbolsPreferences from a Context obtained from the held provider whenever get() runs.
 * Each call builds a new object. PharaohViewModel_Factory consumes this type through its own
 * provider.
 */
package com.galsalio.mma.manage.logic.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymbolsPreferences_Factory implements Factory<SymbolsPreferences> {
  private final Provider<Context> contextProvider;

  public SymbolsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SymbolsPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SymbolsPreferences_Factory create(Provider<Context> contextProvider) {
    return new SymbolsPreferences_Factory(contextProvider);
  }

  public static SymbolsPreferences newInstance(Context context) {
    return new SymbolsPreferences(context);
  }
}
