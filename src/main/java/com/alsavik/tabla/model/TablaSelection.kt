/*
 * Holds the chosen taal group, taal and bpm, and derives playback figures from them. playbackSpeed
 * divides the chosen bpm by the bpm of the audio that Taal.getTaalAudio picks, so 120 over 100
 * gives 1.2. tempoCategory classifies that audio's bpm.
 */
package com.alsavik.tabla.model

import com.google.gson.annotations.SerializedName

class TablaSelection(
	@SerializedName("taalGroup") val taalGroup: TaalGroup,
	@SerializedName("taal") val taal: Taal,
	@SerializedName("bpm") var bpm: Int) {

	override fun toString(): String {
		return "$taalGroup/$taal $bpm bpm"
	}

	fun deepCopy(): TablaSelection = TablaSelection(taalGroup, taal, bpm)

	val playbackSpeed: Float get() = getPlaybackSpeed(bpm)

	private fun getPlaybackSpeed(bpm: Int): Float {
		val taalAudioBpm: Int = taal.getTaalAudio(bpm).bpm
		return bpm.toFloat()/taalAudioBpm.toFloat()
	}

	val sequenceDurationMillis get(): Long {
		val millisPerMinute = 60000
		// Integer division happens before toLong, so 16 matras at 120 bpm gives 8000 ms, and a bpm
		// of 0 throws ArithmeticException.
		return (millisPerMinute * taal.matraCount / bpm).toLong()
	}

	val tempoCategory: TempoCategory get() {
		// use the taal audio's bpm rather than the user-selected one
		val actualBpm: Int = taal.getTaalAudio(bpm).bpm
		return TempoCategory.fromBpm(actualBpm)
	}
}
