/*
 * Entry point through which Hilt injects dependencies into a given PharaohActivity.
 */
package com.galsalio.mma.manage.presenter.main;

public interface PharaohActivity_GeneratedInjector {
  void injectPharaohActivity(PharaohActivity pharaohActivity);
}
