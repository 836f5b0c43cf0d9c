package com.galsalio.mma.manage.utils

import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton

@ObfustringThis
@Singleton
class Encoder @Inject constructor() {

    fun encode(string: String?): String? {
        return try {
            URLEncoder.encode(string, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            null
        }
    }

    fun isNotNull(string: String?) =
        string != ObfStr("comWfunrockEmmaLmanage").v("pixb")
                && !string.isNullOrBlank()

    // Replaces the value of the given field, up to the field that follows it in the url
    fun changeFieldValue(url: String, field: Field, value: String): String {
        return when (field) {
            Field.NOT_ID -> url.replaceBefore(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.CAMPAIGN.value}¦="),
                url.substringBefore(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.CAMPAIGN.value}¦="))
                    .replaceAfter(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.NOT_ID.value}¦="), value))
            Field.SUB_10 -> url.replaceBefore(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.NOT_ID.value}¦="),
                url.substringBefore(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.NOT_ID.value}¦="))
                    .replaceAfter(ObfStr("comWfunrockEmmaLmanage").v("&¦${Field.SUB_10.value}¦="), value))
            Field.CAMPAIGN -> url
        }
    }

    enum class Field(val value: String) {
        NOT_ID(ObfStr("comWfunrockEmmaLmanage").v("pcfSi")),
        SUB_10(ObfStr("comWfunrockEmmaLmanage").v("uin10")),
        CAMPAIGN(ObfStr("comWfunrockEmmaLmanage").v("eoyffcte"))
    }
}
