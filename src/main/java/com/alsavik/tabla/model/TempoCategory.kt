package com.alsavik.tabla.model

import kotlin.math.abs

/**
 * The tempos the taals are recorded at, each with the bpm of its recordings.
 */
enum class TempoCategory(val baseBpm: Int) {
	VILAMBIT(60),
	MADHYA(100),
	DRUT(200);

	companion object {
		/**
		 * The category whose base bpm is nearest to the given bpm.
		 */
		@JvmStatic fun fromBpm(bpm: Int): TempoCategory = entries.minBy { abs(it.baseBpm - bpm) }

		/**
		 * The tempo bar's bounds: half the slowest recording up to twice the fastest.
		 */
		@JvmStatic fun getMin(): Int = VILAMBIT.baseBpm / 2

		@JvmStatic fun getMax(): Int = DRUT.baseBpm * 2
	}
}
