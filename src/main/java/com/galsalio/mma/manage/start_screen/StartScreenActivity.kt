package com.galsalio.mma.manage.start_screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.authorities.NavigationAuthority
import com.galsalio.mma.manage.presenter.main.PharaohActivity
import com.galsalio.mma.manage.solid_values.SolidValues
import com.galsalio.mma.manage.utils.Encoder
import com.galsalio.mma.manage.utils.UniformResourceLocatorStorage
import com.galsalio.mma.manage.wv.WVActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: shows the loading screen, then opens the stored URL, a URL made from the remote
 * configuration, or the game when there is none.
 */
@AndroidEntryPoint
class StartScreenActivity : Hilt_StartScreenActivity() {
    @Inject
    lateinit var encoder: Encoder
    @Inject
    lateinit var firebaseAuthority: FirebaseAuthority
    @Inject
    lateinit var navigationAuthority: NavigationAuthority
    @Inject
    lateinit var uniformResourceLocatorStorage: UniformResourceLocatorStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = StartScreenActivitySingletons.themedStartScreen)

        val storedUniformResourceLocator = uniformResourceLocatorStorage.fetchUniformResourceLocator()
        if (encoder.isNotNull(storedUniformResourceLocator)) {
            navigationAuthority.navigate(this, webIntent(storedUniformResourceLocator), isFromCache = true)
            return
        }
        lifecycleScope.launch {
            val uniformResourceLocator = firebaseAuthority.obtainUniformResourceLocator(this)
            val intent = if (encoder.isNotNull(uniformResourceLocator)) {
                webIntent(uniformResourceLocator)
            } else {
                Intent(this@StartScreenActivity, PharaohActivity::class.java)
            }
            navigationAuthority.navigate(this@StartScreenActivity, intent)
        }
    }

    private fun webIntent(uniformResourceLocator: String?) = Intent(this, WVActivity::class.java)
        .putExtra(SolidValues.UniformResourceLocatorValues.KEY, uniformResourceLocator)
}
