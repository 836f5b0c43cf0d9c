/*
 * Builds a FacebookAuthority from a Context and a UniformResourceLocatorData. The factory holds a
 * provider for each and asks both only inside get(), then hands the results to newInstance.
 * create() and the constructor just store the providers, so nothing is resolved up front. Each
 * get() call constructs a new FacebookAuthority.
 */
package com.galsalio.mma.manage.authorities;

import android.content.Context;

import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthority_Factory implements Factory<FacebookAuthority> {
  private final Provider<Context> contextProvider;

  private final Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider;

  public FacebookAuthority_Factory(Provider<Context> contextProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    this.contextProvider = contextProvider;
    this.uniformResourceLocatorDataProvider = uniformResourceLocatorDataProvider;
  }

  @Override
  public FacebookAuthority get() {
    // Both providers are queried on every call; whether they return shared or fresh objects
    // depends on how they are bound.
    return newInstance(contextProvider.get(), uniformResourceLocatorDataProvider.get());
  }

  public static FacebookAuthority_Factory create(Provider<Context> contextProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    return new FacebookAuthority_Factory(contextProvider, uniformResourceLocatorDataProvider);
  }

  public static FacebookAuthority newInstance(Context context,
      UniformResourceLocatorData uniformResourceLocatorData) {
    return new FacebookAuthority(context, uniformResourceLocatorData);
  }
}
