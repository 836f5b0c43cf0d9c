/*
 * Builds UniformResourceLocatorFactory objects from a CombinedUniformResourceLocatorFactory and a
 * MainAuthority. get reads both providers and forwards their values to newInstance. When
 * combinedFactoryProvider is backed by CombinedUniformResourceLocatorFactory_Factory, getting a
 * UniformResourceLocatorFactory also pulls that factory's four dependencies.
 */
package com.galsalio.mma.manage.uniform_resource_locator.factory;

import com.galsalio.mma.manage.authorities.MainAuthority;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniformResourceLocatorFactory_Factory implements Factory<UniformResourceLocatorFactory> {
  private final Provider<CombinedUniformResourceLocatorFactory> combinedFactoryProvider;

  private final Provider<MainAuthority> mainAuthorityProvider;

  public UniformResourceLocatorFactory_Factory(
      Provider<CombinedUniformResourceLocatorFactory> combinedFactoryProvider,
      Provider<MainAuthority> mainAuthorityProvider) {
    this.combinedFactoryProvider = combinedFactoryProvider;
    this.mainAuthorityProvider = mainAuthorityProvider;
  }

  @Override
  public UniformResourceLocatorFactory get() {
    return newInstance(combinedFactoryProvider.get(), mainAuthorityProvider.get());
  }

  public static UniformResourceLocatorFactory_Factory create(
      Provider<CombinedUniformResourceLocatorFactory> combinedFactoryProvider,
      Provider<MainAuthority> mainAuthorityProvider) {
    return new UniformResourceLocatorFactory_Factory(combinedFactoryProvider, mainAuthorityProvider);
  }

  public static UniformResourceLocatorFactory newInstance(
      CombinedUniformResourceLocatorFactory combinedFactory, MainAuthority mainAuthority) {
    return new UniformResourceLocatorFactory(combinedFactory, mainAuthority);
  }
}
