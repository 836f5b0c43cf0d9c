package com.galsalio.mma.manage.wv;

import com.galsalio.mma.manage.app.HiltEntryPointActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base class of WVActivity: injects it through WVActivity_GeneratedInjector.
 */
public abstract class Hilt_WVActivity extends HiltEntryPointActivity {
  @Override
  protected void inject() {
    ((WVActivity_GeneratedInjector) generatedComponent()).injectWVActivity(UnsafeCasts.<WVActivity>unsafeCast(this));
  }
}
