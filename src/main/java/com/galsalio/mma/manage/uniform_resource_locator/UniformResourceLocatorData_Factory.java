/*
 * Supplies UniformResourceLocatorData objects through one shared factory; each get builds a new
 * UniformResourceLocatorData with its no-argument constructor.
 */
package com.galsalio.mma.manage.uniform_resource_locator;

import dagger.internal.Factory;

public final class UniformResourceLocatorData_Factory implements Factory<UniformResourceLocatorData> {
  @Override
  public UniformResourceLocatorData get() {
    return newInstance();
  }

  public static UniformResourceLocatorData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UniformResourceLocatorData newInstance() {
    return new UniformResourceLocatorData();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE, and
   * class initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final UniformResourceLocatorData_Factory INSTANCE = new UniformResourceLocatorData_Factory();
  }
}
