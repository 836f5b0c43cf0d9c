/*
 * Constructs ReferrerAuthority from a Context, a ReferrerAuthorityHelper and
 * UniformResourceLocatorData, each drawn from its provider when get() is called. In this same
 * package, ReferrerAuthority is one of the inputs that MainAuthority_Factory asks for. Changing
 * the constructor therefore means updating both this factory's newInstance and its provider
 * fields.
 */
package com.galsalio.mma.manage.authorities;

import android.content.Context;

import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferrerAuthority_Factory implements Factory<ReferrerAuthority> {
  private final Provider<Context> contextProvider;

  private final Provider<ReferrerAuthorityHelper> referrerAuthorityHelperProvider;

  private final Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider;

  public ReferrerAuthority_Factory(Provider<Context> contextProvider,
      Provider<ReferrerAuthorityHelper> referrerAuthorityHelperProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    this.contextProvider = contextProvider;
    this.referrerAuthorityHelperProvider = referrerAuthorityHelperProvider;
    this.uniformResourceLocatorDataProvider = uniformResourceLocatorDataProvider;
  }

  @Override
  public ReferrerAuthority get() {
    // Returns a new ReferrerAuthority on each call, built from whatever the three providers yield
    // at that moment, in constructor order: context, helper, locator data.
    return newInstance(contextProvider.get(), referrerAuthorityHelperProvider.get(), uniformResourceLocatorDataProvider.get());
  }

  public static ReferrerAuthority_Factory create(Provider<Context> contextProvider,
      Provider<ReferrerAuthorityHelper> referrerAuthorityHelperProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    return new ReferrerAuthority_Factory(contextProvider, referrerAuthorityHelperProvider, uniformResourceLocatorDataProvider);
  }

  /**
   * Usable without any providers when all three values are already at hand; it performs no checks
   * of its own on the arguments.
   */
  public static ReferrerAuthority newInstance(Context context,
      ReferrerAuthorityHelper referrerAuthorityHelper,
      UniformResourceLocatorData uniformResourceLocatorData) {
    return new ReferrerAuthority(context, referrerAuthorityHelper, uniformResourceLocatorData);
  }
}
