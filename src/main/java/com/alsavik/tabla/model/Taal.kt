package com.alsavik.tabla.model

import app.prefs.Prefs
import com.alsavik.model.Srt
import java.io.File

/**
 * One style of a taal: its recordings and its vibhags, whose parts are timed for 100 bpm.
 */
class Taal(val displayName: String, private val recordings: TaalRecordings, vararg vibhags: Vibhag) {
	private val vibhags: List<Vibhag> = vibhags.asList()

	val matraCount: Int get() = vibhags.sumOf { it.matraCount }

	fun getTaalAudio(bpm: Int): TaalAudio = recordings.forBpm(bpm)

	/**
	 * Writes the subtitles of the recording for the category: one cue a part, numbered from 1,
	 * with the text "number:bol", timed to that recording's bpm. Returns the file's path.
	 */
	fun getSrtFilePath(tempoCategory: TempoCategory): String {
		val audio = getTaalAudio(tempoCategory.baseBpm)
		val scale = 100f / audio.bpm
		val text = StringBuilder()
		vibhags.flatMap { it.parts }.forEachIndexed { i, part ->
			text.append(i + 1).append("\n")
			Srt.printLine(text, null, false, (part.timeOffsetMillis * scale).toInt(), (part.duration * scale).toInt())
			text.append(i + 1).append(":").append(part.bol.displayText).append("\n\n")
		}
		val file = File(Prefs.context.cacheDir, "taal_${audio.audioUri.lastPathSegment}.srt")
		file.writeText(text.toString())
		return file.absolutePath
	}

	override fun toString(): String = displayName
}
