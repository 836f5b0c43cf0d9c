package com.galsalio.mma.manage.javascript

/**
 * The bridge that the web page calls: play and symbols open the game at that screen, quit ends
 * the app.
 */
abstract class JSInterface {
    abstract fun play()

    abstract fun symbols()

    abstract fun quit()
}
