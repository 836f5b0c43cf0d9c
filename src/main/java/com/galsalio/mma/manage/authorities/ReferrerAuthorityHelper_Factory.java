/*
 * Provides ReferrerAuthorityHelper objects, which need no dependencies. create() returns one
 * shared factory from InstanceHolder, and every get() call builds a new helper.
 */
package com.galsalio.mma.manage.authorities;

import dagger.internal.Factory;

public final class ReferrerAuthorityHelper_Factory implements Factory<ReferrerAuthorityHelper> {
  @Override
  public ReferrerAuthorityHelper get() {
    return newInstance();
  }

  public static ReferrerAuthorityHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferrerAuthorityHelper newInstance() {
    return new ReferrerAuthorityHelper();
  }

  /**
   * Holding the instance in a nested class delays its creation until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ReferrerAuthorityHelper_Factory INSTANCE = new ReferrerAuthorityHelper_Factory();
  }
}
