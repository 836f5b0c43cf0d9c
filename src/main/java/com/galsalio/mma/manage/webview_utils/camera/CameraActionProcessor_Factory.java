/*
 * Builds CameraActionProcessor objects, each from a Context that get fetches from the stored
 * provider at call time; newInstance takes the Context directly.
 */
package com.galsalio.mma.manage.webview_utils.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraActionProcessor_Factory implements Factory<CameraActionProcessor> {
  private final Provider<Context> contextProvider;

  public CameraActionProcessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraActionProcessor get() {
    // Creates a new CameraActionProcessor on every call, because newInstance always invokes the
    // constructor.
    return newInstance(contextProvider.get());
  }

  public static CameraActionProcessor_Factory create(Provider<Context> contextProvider) {
    return new CameraActionProcessor_Factory(contextProvider);
  }

  public static CameraActionProcessor newInstance(Context context) {
    return new CameraActionProcessor(context);
  }
}
