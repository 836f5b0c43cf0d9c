package com.galsalio.mma.manage.logic.other

sealed class Destinations(val destination: String) {
    data object Menu : Destinations("menu")

    data object Pharaoh : Destinations("pharaoh")

    data object Symbols : Destinations("symbols")

    data object Info : Destinations("info")
}
