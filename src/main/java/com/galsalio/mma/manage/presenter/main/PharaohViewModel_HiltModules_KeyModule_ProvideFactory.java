/*
 * Supplies the view model key string from KeyModule.provide() to the graph. The shared factory
 * sits in InstanceHolder, and checkNotNullFromProvides turns a null return into an exception. Each
 * call yields the same class-name string that BindsModule uses as its map key.
 */
package com.galsalio.mma.manage.presenter.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharaohViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PharaohViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PharaohViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PharaohViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PharaohViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
