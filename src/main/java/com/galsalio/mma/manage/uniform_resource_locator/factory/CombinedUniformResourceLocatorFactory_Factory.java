/*
 * Builds CombinedUniformResourceLocatorFactory objects from four providers: an Android Context, an
 * Encoder, a UniformResourceLocatorData and a Javascripter. Each get pulls one value from every
 * provider and passes them to newInstance, which calls the constructor with them in that order.
 * newInstance can also be called directly with ready values, which skips the providers.
 */
package com.galsalio.mma.manage.uniform_resource_locator.factory;

import android.content.Context;

import com.galsalio.mma.manage.javascript.Javascripter;
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData;
import com.galsalio.mma.manage.utils.Encoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedUniformResourceLocatorFactory_Factory implements Factory<CombinedUniformResourceLocatorFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Encoder> encoderProvider;

  private final Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider;

  private final Provider<Javascripter> javascripterProvider;

  public CombinedUniformResourceLocatorFactory_Factory(Provider<Context> contextProvider,
      Provider<Encoder> encoderProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider,
      Provider<Javascripter> javascripterProvider) {
    this.contextProvider = contextProvider;
    this.encoderProvider = encoderProvider;
    this.uniformResourceLocatorDataProvider = uniformResourceLocatorDataProvider;
    this.javascripterProvider = javascripterProvider;
  }

  @Override
  public CombinedUniformResourceLocatorFactory get() {
    // Reads the providers in argument order on every call, so a provider that creates objects
    // yields fresh dependencies for each CombinedUniformResourceLocatorFactory built here.
    return newInstance(contextProvider.get(), encoderProvider.get(), uniformResourceLocatorDataProvider.get(), javascripterProvider.get());
  }

  public static CombinedUniformResourceLocatorFactory_Factory create(
      Provider<Context> contextProvider, Provider<Encoder> encoderProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider,
      Provider<Javascripter> javascripterProvider) {
    return new CombinedUniformResourceLocatorFactory_Factory(contextProvider, encoderProvider, uniformResourceLocatorDataProvider, javascripterProvider);
  }

  /**
   * The argument order must match the CombinedUniformResourceLocatorFactory constructor: context,
   * encoder, data, javascripter.
   */
  public static CombinedUniformResourceLocatorFactory newInstance(Context context, Encoder encoder,
      UniformResourceLocatorData uniformResourceLocatorData, Javascripter javascripter) {
    return new CombinedUniformResourceLocatorFactory(context, encoder, uniformResourceLocatorData, javascripter);
  }
}
