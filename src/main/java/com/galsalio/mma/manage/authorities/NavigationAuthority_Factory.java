/*
 * Hands out NavigationAuthority objects, which take no dependencies. create() always returns the
 * one factory held in InstanceHolder, while each get() builds a fresh NavigationAuthority.
 */
package com.galsalio.mma.manage.authorities;

import dagger.internal.Factory;

public final class NavigationAuthority_Factory implements Factory<NavigationAuthority> {
  @Override
  public NavigationAuthority get() {
    return newInstance();
  }

  public static NavigationAuthority_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationAuthority newInstance() {
    return new NavigationAuthority();
  }

  /**
   * Nested holder class, so the shared factory is created only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NavigationAuthority_Factory INSTANCE = new NavigationAuthority_Factory();
  }
}
