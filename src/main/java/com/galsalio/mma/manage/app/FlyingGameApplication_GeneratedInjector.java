/*
 * Declares one method that injects dependencies into a FlyingGameApplication instance.
 */
package com.galsalio.mma.manage.app;

public interface FlyingGameApplication_GeneratedInjector {
  void injectFlyingGameApplication(FlyingGameApplication flyingGameApplication);
}
