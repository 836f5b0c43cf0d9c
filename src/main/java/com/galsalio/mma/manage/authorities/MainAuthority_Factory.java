/*
 * Assembles MainAuthority from a Context, a FacebookAuthority, a ReferrerAuthority and
 * UniformResourceLocatorData. Each is held as a provider and resolved only when get() runs, so
 * MainAuthority sits above the two other authorities whose factories appear alongside it. create()
 * and the constructor only store the four providers. newInstance does the construction and fixes
 * the argument order.
 */
package com.galsalio.mma.manage.authorities;

import android.content.Context;

import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainAuthority_Factory implements Factory<MainAuthority> {
  private final Provider<Context> contextProvider;

  private final Provider<FacebookAuthority> facebookAuthorityProvider;

  private final Provider<ReferrerAuthority> referrerAuthorityProvider;

  private final Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider;

  public MainAuthority_Factory(Provider<Context> contextProvider,
      Provider<FacebookAuthority> facebookAuthorityProvider,
      Provider<ReferrerAuthority> referrerAuthorityProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    this.contextProvider = contextProvider;
    this.facebookAuthorityProvider = facebookAuthorityProvider;
    this.referrerAuthorityProvider = referrerAuthorityProvider;
    this.uniformResourceLocatorDataProvider = uniformResourceLocatorDataProvider;
  }

  @Override
  public MainAuthority get() {
    // Providers are resolved left to right, so the Context is fetched before the
    // FacebookAuthority, then the ReferrerAuthority, then the locator data.
    return newInstance(contextProvider.get(), facebookAuthorityProvider.get(), referrerAuthorityProvider.get(), uniformResourceLocatorDataProvider.get());
  }

  public static MainAuthority_Factory create(Provider<Context> contextProvider,
      Provider<FacebookAuthority> facebookAuthorityProvider,
      Provider<ReferrerAuthority> referrerAuthorityProvider,
      Provider<UniformResourceLocatorData> uniformResourceLocatorDataProvider) {
    return new MainAuthority_Factory(contextProvider, facebookAuthorityProvider, referrerAuthorityProvider, uniformResourceLocatorDataProvider);
  }

  public static MainAuthority newInstance(Context context,
      FacebookAuthority facebookAuthority, ReferrerAuthority referrerAuthority,
      UniformResourceLocatorData uniformResourceLocatorData) {
    return new MainAuthority(context, facebookAuthority, referrerAuthority, uniformResourceLocatorData);
  }
}
