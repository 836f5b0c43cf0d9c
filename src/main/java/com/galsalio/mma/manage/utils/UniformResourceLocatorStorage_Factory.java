/*
 * Builds a UniformResourceLocatorStorage around an Android Context. Each get reads the context
 * provider and passes the result to the constructor, while newInstance does the same for a context
 * already in hand.
 */
package com.galsalio.mma.manage.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniformResourceLocatorStorage_Factory implements Factory<UniformResourceLocatorStorage> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so the Context is looked up on each get.
   */
  public UniformResourceLocatorStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UniformResourceLocatorStorage get() {
    return newInstance(contextProvider.get());
  }

  public static UniformResourceLocatorStorage_Factory create(Provider<Context> contextProvider) {
    return new UniformResourceLocatorStorage_Factory(contextProvider);
  }

  public static UniformResourceLocatorStorage newInstance(Context context) {
    return new UniformResourceLocatorStorage(context);
  }
}
