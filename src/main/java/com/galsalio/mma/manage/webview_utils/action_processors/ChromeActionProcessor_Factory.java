/*
 * Builds ChromeActionProcessor objects from an Android Context and a CameraActionProcessor. get
 * reads both providers and passes their values to newInstance. When cameraActionProcessorProvider
 * is backed by CameraActionProcessor_Factory, each ChromeActionProcessor receives its own new
 * CameraActionProcessor.
 */
package com.galsalio.mma.manage.webview_utils.action_processors;

import android.content.Context;

import com.galsalio.mma.manage.webview_utils.camera.CameraActionProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeActionProcessor_Factory implements Factory<ChromeActionProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<CameraActionProcessor> cameraActionProcessorProvider;

  public ChromeActionProcessor_Factory(Provider<Context> contextProvider,
      Provider<CameraActionProcessor> cameraActionProcessorProvider) {
    this.contextProvider = contextProvider;
    this.cameraActionProcessorProvider = cameraActionProcessorProvider;
  }

  @Override
  public ChromeActionProcessor get() {
    // Fetches the Context before the camera processor on every call.
    return newInstance(contextProvider.get(), cameraActionProcessorProvider.get());
  }

  public static ChromeActionProcessor_Factory create(Provider<Context> contextProvider,
      Provider<CameraActionProcessor> cameraActionProcessorProvider) {
    return new ChromeActionProcessor_Factory(contextProvider, cameraActionProcessorProvider);
  }

  public static ChromeActionProcessor newInstance(Context context,
      CameraActionProcessor cameraActionProcessor) {
    return new ChromeActionProcessor(context, cameraActionProcessor);
  }
}
