/*
 * Exposes the UniformResourceLocatorData that the CompatModule singleton provides, so the
 * authority factories that take one can receive it. Each get() asks CompatModule.INSTANCE again.
 * Preconditions.checkNotNullFromProvides makes a null result fail with an exception rather than
 * being injected.
 */
package com.galsalio.mma.manage.di;

import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompatModule_ProvideUniformResourceLocatorClassFactory implements Factory<UniformResourceLocatorData> {
  @Override
  public UniformResourceLocatorData get() {
    return provideUniformResourceLocatorClass();
  }

  public static CompatModule_ProvideUniformResourceLocatorClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UniformResourceLocatorData provideUniformResourceLocatorClass() {
    return Preconditions.checkNotNullFromProvides(CompatModule.INSTANCE.provideUniformResourceLocatorClass());
  }

  private static final class InstanceHolder {
    private static final CompatModule_ProvideUniformResourceLocatorClassFactory INSTANCE = new CompatModule_ProvideUniformResourceLocatorClassFactory();
  }
}
