/*
 * Declares the hook through which a WVActivity receives its injected fields.
 */
package com.galsalio.mma.manage.wv;

public interface WVActivity_GeneratedInjector {
  void injectWVActivity(WVActivity wVActivity);
}
