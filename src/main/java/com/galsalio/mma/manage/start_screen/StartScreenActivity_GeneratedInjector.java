/*
 * Declares the hook through which a StartScreenActivity receives its injected fields.
 */
package com.galsalio.mma.manage.start_screen;

public interface StartScreenActivity_GeneratedInjector {
  void injectStartScreenActivity(StartScreenActivity startScreenActivity);
}
