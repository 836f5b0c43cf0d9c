package com.galsalio.mma.manage.presenter.main;

import com.galsalio.mma.manage.app.HiltEntryPointActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base class of PharaohActivity: injects it through PharaohActivity_GeneratedInjector.
 */
public abstract class Hilt_PharaohActivity extends HiltEntryPointActivity {
  @Override
  protected void inject() {
    ((PharaohActivity_GeneratedInjector) generatedComponent()).injectPharaohActivity(UnsafeCasts.<PharaohActivity>unsafeCast(this));
  }
}
