/*
 * Builds CommonActionProcessor objects, each from a Context that get fetches from the stored
 * provider at call time; newInstance takes the Context directly.
 */
package com.galsalio.mma.manage.webview_utils.action_processors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonActionProcessor_Factory implements Factory<CommonActionProcessor> {
  private final Provider<Context> contextProvider;

  public CommonActionProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonActionProcessor get() {
    return newInstance(contextProvider.get());
  }

  public static CommonActionProcessor_Factory create(Provider<Context> contextProvider) {
    return new CommonActionProcessor_Factory(contextProvider);
  }

  /**
   * Makes no checks on context; whatever is passed in goes to the constructor unchanged.
   */
  public static CommonActionProcessor newInstance(Context context) {
    return new CommonActionProcessor(context);
  }
}
