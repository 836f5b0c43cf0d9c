/*
 * Supplies Encoder objects through one shared factory; each get returns a new Encoder from its
 * no-argument constructor, so two calls never share an Encoder.
 */
package com.galsalio.mma.manage.utils;

import dagger.internal.Factory;

public final class Encoder_Factory implements Factory<Encoder> {
  @Override
  public Encoder get() {
    return newInstance();
  }

  public static Encoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Encoder newInstance() {
    return new Encoder();
  }

  private static final class InstanceHolder {
    private static final Encoder_Factory INSTANCE = new Encoder_Factory();
  }
}
