package com.galsalio.mma.manage.start_screen;

import com.galsalio.mma.manage.app.HiltEntryPointActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base class of StartScreenActivity: injects it through StartScreenActivity_GeneratedInjector.
 */
public abstract class Hilt_StartScreenActivity extends HiltEntryPointActivity {
  @Override
  protected void inject() {
    ((StartScreenActivity_GeneratedInjector) generatedComponent()).injectStartScreenActivity(UnsafeCasts.<StartScreenActivity>unsafeCast(this));
  }
}
