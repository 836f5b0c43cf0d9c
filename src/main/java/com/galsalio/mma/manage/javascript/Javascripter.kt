package com.galsalio.mma.manage.javascript

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Handed to CombinedUniformResourceLocatorFactory, which calls nothing on it yet.
 */
class Javascripter @Inject constructor(
    @Suppress("UNUSED_PARAMETER") @ApplicationContext context: Context
)
