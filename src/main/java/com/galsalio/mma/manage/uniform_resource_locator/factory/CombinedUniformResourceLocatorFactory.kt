package com.galsalio.mma.manage.uniform_resource_locator.factory

import android.content.Context
import com.galsalio.mma.manage.authorities.FirebaseAuthority
import com.galsalio.mma.manage.javascript.Javascripter
import com.galsalio.mma.manage.uniform_resource_locator.UniformResourceLocatorData
import com.galsalio.mma.manage.utils.Encoder
import com.galsalio.mma.manage.utils.Encoder.Field
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis
import javax.inject.Inject

/**
 * Builds the web URL from the remote base link and every value collected in
 * UniformResourceLocatorData, each passed through Encoder.encode. The sub10, not-id and campaign
 * fields stand in the order and form that Encoder.changeFieldValue edits.
 */
@ObfustringThis
class CombinedUniformResourceLocatorFactory @Inject constructor(
    @Suppress("UNUSED_PARAMETER") @ApplicationContext context: Context,
    private val encoder: Encoder,
    private val uniformResourceLocatorData: UniformResourceLocatorData,
    @Suppress("UNUSED_PARAMETER") javascripter: Javascripter
) {
    fun create(firebaseAuthority: FirebaseAuthority?): String = with(uniformResourceLocatorData) {
        buildString {
            append(firebaseAuthority?.link.orEmpty()).append('?')
            append(field(Field.SUB_10)).append(encoded(deeplinkData))
            append(field(Field.NOT_ID)).append(encoded(googleAdId))
            append(field(Field.CAMPAIGN)).append(encoded(campaign.value))
            listOf(afChannel, adset, mediaSource, afStatus, afAd, campaignId, adSetId, adId).forEach {
                append('&').append(it.key).append('=').append(encoded(it.value))
            }
            append('&').append(ObfStr("comWfunrockEmmaLmanage").v("cqoezhg_zr")).append('=').append(encoded(accountId))
        }
    }

    private fun field(field: Field) = ObfStr("comWfunrockEmmaLmanage").v("&¦${field.value}¦=")

    private fun encoded(value: String?) = value?.let { encoder.encode(it) }.orEmpty()
}
