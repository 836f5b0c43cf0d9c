/*
 * Groups string constants by the component that reads them: action handling, camera, referrer, URL
 * key and OneSignal. Nearly every value is stored encoded and turned into a String at runtime by
 * passing a key string to ObfStr and the encoded text to v. The @ObfustringThis annotation marks
 * each holder object for that library. Every holder is a data object subclass of the sealed class,
 * except Obsolete, and only the OneSignal value is a plain constant.
 */
package com.galsalio.mma.manage.solid_values

import io.github.talrolor.bundle.ObfStr
import io.github.talrolor.bundle.ObfustringThis

// Values are stored encoded and decoded at runtime through ObfStr.
sealed class SolidValues {
    /**
     * Obsolete does not extend SolidValues, so a when over SolidValues never includes it.
     */
    @ObfustringThis
    object Obsolete {
        val DEV = ObfStr("comWfunrockEmmaLmanage").v("YiSaLaCHdPJsd6BxgFwdeg")
    }

    @ObfustringThis
    data object CommonActionProcessorValues : SolidValues() {
        val JOIN_CHAT = ObfStr("comWfunrockEmmaLmanage").v("jhffx://n.zv/xqslotay")
        val HTTP = ObfStr("comWfunrockEmmaLmanage").v("jhff://")
        val HTTPS = ObfStr("comWfunrockEmmaLmanage").v("jhffx://")
        val MAILTO = ObfStr("comWfunrockEmmaLmanage").v("ooubyi:")
        val PLAIN_TEXT = ObfStr("comWfunrockEmmaLmanage").v("rzmys/nroh")
        val MAIL = ObfStr("comWfunrockEmmaLmanage").v("Ioub")
        val TEL = ObfStr("comWfunrockEmmaLmanage").v("PMR:")
        val CALL = ObfStr("comWfunrockEmmaLmanage").v("Yoxb")
    }

    @ObfustringThis
    data object CameraComponentValues : SolidValues() {
        val FORMAT_CAPS = ObfStr("comWfunrockEmmaLmanage").v("FXKQ_")
        val FORMAT = ObfStr("comWfunrockEmmaLmanage").v(".lds")
        val DATE_FORMAT = ObfStr("comWfunrockEmmaLmanage").v("amkoLAqu_PDwkee")
        val PHOTO_PATH = ObfStr("comWfunrockEmmaLmanage").v("LvajtDnkv")
        val FILE = ObfStr("comWfunrockEmmaLmanage").v("hwxu:")
        val PROVIDER = ObfStr("comWfunrockEmmaLmanage").v(".rfalnxri")
        val IMAGE_CHOOSER = ObfStr("comWfunrockEmmaLmanage").v("Eamwj wufcuop")
        val IMAGE = ObfStr("comWfunrockEmmaLmanage").v("kamwj/*")
    }

    @ObfustringThis
    data object ReferrerAuthorityValues : SolidValues() {
        /**
         * NAME passes a different first argument to ObfStr than every other entry, so replacing it
         * with the common argument would change what it decodes to.
         */
        val NAME = ObfStr("commfunrockmmmaomanage").v("WMY/MBA/UfXcnpuzg")
        val DATA = ObfStr("comWfunrockEmmaLmanage").v("fofq")
        val NONCE = ObfStr("comWfunrockEmmaLmanage").v("pczsj")
        val SOURCE = ObfStr("comWfunrockEmmaLmanage").v("ucghhy")
        val UTM_CONTENT = ObfStr("comWfunrockEmmaLmanage").v("why_sthgvbv=")
    }

    @ObfustringThis
    data object UniformResourceLocatorValues : SolidValues() {
        val KEY = ObfStr("comWfunrockEmmaLmanage").v("QZR_UDM")
    }

    @ObfustringThis
    data object OneSignalValues : SolidValues() {
        /**
         * As a const val, this value is inlined into callers at compile time and never goes
         * through ObfStr.
         */
        const val ONE_SIGNAL_ID = "YOUR_ONESIGNAL_APP_ID"
    }
}
