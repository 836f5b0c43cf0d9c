/*
 * Fills three fields of a WVActivity: a UniformResourceLocatorStorage, a CommonActionProcessor and
 * a ChromeActionProcessor. The injector keeps one provider per field. injectMembers reads each
 * provider once and passes the value to a static setter that assigns the field directly, so those
 * fields must be visible within the package. Each setter can also be used on its own to set a
 * single field.
 */
package com.galsalio.mma.manage.wv;

import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage;
import com.galsalio.mma.manage.webview_utils.action_processors.ChromeActionProcessor;
import com.galsalio.mma.manage.webview_utils.action_processors.CommonActionProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WVActivity_MembersInjector implements MembersInjector<WVActivity> {
  private final Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider;

  private final Provider<CommonActionProcessor> commonActionProcessorProvider;

  private final Provider<ChromeActionProcessor> chromeActionProcessorProvider;

  public WVActivity_MembersInjector(
      Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider,
      Provider<CommonActionProcessor> commonActionProcessorProvider,
      Provider<ChromeActionProcessor> chromeActionProcessorProvider) {
    this.uniformResourceLocatorStorageProvider = uniformResourceLocatorStorageProvider;
    this.commonActionProcessorProvider = commonActionProcessorProvider;
    this.chromeActionProcessorProvider = chromeActionProcessorProvider;
  }

  public static MembersInjector<WVActivity> create(
      Provider<UniformResourceLocatorStorage> uniformResourceLocatorStorageProvider,
      Provider<CommonActionProcessor> commonActionProcessorProvider,
      Provider<ChromeActionProcessor> chromeActionProcessorProvider) {
    return new WVActivity_MembersInjector(uniformResourceLocatorStorageProvider, commonActionProcessorProvider, chromeActionProcessorProvider);
  }

  @Override
  public void injectMembers(WVActivity instance) {
    injectUniformResourceLocatorStorage(instance, uniformResourceLocatorStorageProvider.get());
    injectCommonActionProcessor(instance, commonActionProcessorProvider.get());
    injectChromeActionProcessor(instance, chromeActionProcessorProvider.get());
  }

  public static void injectUniformResourceLocatorStorage(WVActivity instance,
      UniformResourceLocatorStorage uniformResourceLocatorStorage) {
    instance.uniformResourceLocatorStorage = uniformResourceLocatorStorage;
  }

  public static void injectCommonActionProcessor(WVActivity instance,
      CommonActionProcessor commonActionProcessor) {
    instance.commonActionProcessor = commonActionProcessor;
  }

  /**
   * Overwrites any ChromeActionProcessor already on the instance; a null argument is stored
   * unchanged.
   */
  public static void injectChromeActionProcessor(WVActivity instance,
      ChromeActionProcessor chromeActionProcessor) {
    instance.chromeActionProcessor = chromeActionProcessor;
  }
}
