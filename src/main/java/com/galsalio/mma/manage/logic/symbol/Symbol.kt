/*
 * Builds a cached set of ten slot symbols with values 1, 2, 5, 10 and so on up to 1000, and draws
 * random lists of them with weighted odds. Weights come from a log curve in base 2.5, so earlier,
 * lower symbols are drawn more often. A status string switches each symbol on or off. The
 * companion holds all state and writes weights into the shared symbols once, so reset() must run
 * before a new status string takes effect.
 */
package com.galsalio.mma.manage.logic.symbol

import com.galsalio.mma.manage.R
import kotlin.math.log
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Symbol model can have an int value and an image.
 */
data class Symbol(val value: Int, val imageResource: Int, // R.drawable.resource. It maybe would be better to pass composable here but that should work too
                  var spawnChance: Double) {
    companion object {
        val dummy = Symbol(0, R.drawable.ten, 0.0)
        private const val base = 2.5
        private const val chanceStep = 0.025
        private const val allSwitchedOn = "1111111111"
        /**
         * This is the running argument of the log curve. It grows by chanceStep only for
         * switched-on symbols and is set back to chanceStep after each fill.
         */
        private var chanceInput = chanceStep
        private var cachedSymbols: MutableList<Symbol>? = null
        private var chancesSum = 0.0
        private var filledWithChances = false

        /**
         * Dropping the cache discards the mutated symbols, so the next getList builds fresh ones
         * and weights them from its own status string.
         */
        fun reset() {
            filledWithChances = false
            cachedSymbols = null
        }
        private val valueTypes = listOf(1,2,5)
        private val imagesList =
            listOf(
                R.drawable.ten,
                R.drawable.joker,
                R.drawable.queen,
                R.drawable.king,
                R.drawable.a,
                R.drawable.beetle,
                R.drawable.sticks,
                R.drawable.man,
                R.drawable.book,
                R.drawable.pharaoh,
            )

        private fun logChance(value: Double): Double {
            return log(value, base)
        }
        fun getSymbolsList(): List<Symbol> {
            cachedSymbols?.let {
                return it
            }
            val symbols = mutableListOf<Symbol>()
            cachedSymbols = symbols
            // Value is valueTypes[i % 3] times 10^(i / 3): index 4 gives 2*10 = 20, and index 9
            // gives 1*1000.
            imagesList.indices.forEach{
                symbols.add(
                    Symbol(
                        (valueTypes.get(it % valueTypes.size) * 10.0.pow(it / valueTypes.size))
                        .roundToInt(),
                        imagesList[it],
                        0.0
                    )
                )

            }
            return symbols
        }
        /**
         * Weights telescope, so with all ten on their sum is log2.5(0.275/0.025), about 2.62.
         * statusString must be at least as long as the list.
         */
        private fun fillChancesList(symbolModelsList: List<Symbol>, statusString: String): Double {
            var chanceSum = 0.0
            var logChance = logChance(chanceInput)
            symbolModelsList.forEachIndexed{i, symbol ->
                val chanceToSpawn = if (statusString[i] == '1')  {
                    chanceInput += chanceStep
                    val nextLogChance = logChance(chanceInput)
                    variableChancePart(nextLogChance, logChance).also {
                        chanceSum += it
                        logChance = nextLogChance
                    }
                } else 0.0
                symbol.spawnChance = chanceToSpawn
            }
            chanceInput = chanceStep
            return chanceSum
        }

        fun getList(
            size: Int,
            statusString: String = allSwitchedOn
        ): List<Symbol> {
            if (!filledWithChances) {
                // Status is reversed so its last character maps to index 0; with all ones, index 0
                // gets log2.5(0.05)-log2.5(0.025), about 0.76, and later steps shrink. With no
                // symbol switched on, every symbol is drawn, as with the default status.
                chancesSum = fillChancesList(getSymbolsList(), statusString.reversed().takeIf { '1' in it } ?: allSwitchedOn) // elements with higher chance are at the beginning
                filledWithChances = true
            }
            val symbolList = mutableListOf<Symbol>()
            // Only symbols with a non-zero weight can be drawn.
            val symbolModelsList = getSymbolsList().filter { it.spawnChance != 0.0 }
            repeat(size) {
                var currChanceSumPart = 0.0 + symbolModelsList[0].spawnChance / chancesSum
                // target is k/100 for k in 0..99, so a target of 0 always picks the first symbol.
                val target = (0 until 100).shuffled().random().toDouble() / 100 // target number between 0 and 1
                var currElementPos = 0
                // With all ten on, normalized weights start 0.289, 0.169 and 0.120. A target of
                // 0.5 passes the first two (0.458) and stops at index 2, which has value 5.
                while (currChanceSumPart < target) {
                    currElementPos++
                    currChanceSumPart += symbolModelsList[currElementPos].spawnChance / chancesSum
                }
                val currSymbol = symbolModelsList[currElementPos]
                symbolList.add(currSymbol)
            }
            return symbolList
        }

        private fun variableChancePart(logThisPos: Double, logPrevPos: Double): Double{
            return logThisPos - logPrevPos
        }

    }


}
