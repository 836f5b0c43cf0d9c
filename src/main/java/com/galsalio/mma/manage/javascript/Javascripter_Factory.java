/*
 * Creates a Javascripter from a Context supplied by the held provider. The Context is looked up
 * anew on each get() call, and each call returns a separate Javascripter instance.
 */
package com.galsalio.mma.manage.javascript;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Javascripter_Factory implements Factory<Javascripter> {
  private final Provider<Context> contextProvider;

  public Javascripter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Javascripter get() {
    return newInstance(contextProvider.get());
  }

  public static Javascripter_Factory create(Provider<Context> contextProvider) {
    return new Javascripter_Factory(contextProvider);
  }

  public static Javascripter newInstance(Context context) {
    return new Javascripter(context);
  }
}
