// Stand-in for the string-hiding library, which no registry here serves. It decodes nothing:
// v hands its text back as it is, so hidden constants stay as the code gives them.
package io.github.talrolor.bundle

class ObfStr(@Suppress("unused") private val key: String) {
    fun v(text: String): String = text
}

@Target(AnnotationTarget.CLASS)
annotation class ObfustringThis
