package com.alsavik.tabla.model

import kotlin.math.abs

/**
 * The recordings of one taal, ascending by bpm.
 */
class TaalRecordings(vararg recordings: TaalAudio) {
	private val recordings: List<TaalAudio> = recordings.sortedBy { it.bpm }

	/**
	 * The recording nearest to the bpm; of two equally near, the slower one.
	 */
	fun forBpm(bpm: Int): TaalAudio = recordings.minBy { abs(it.bpm - bpm) }
}
