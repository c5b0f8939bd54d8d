/*
 * A vibhag is an ordered list of VibhagParts, built by appending through Builder. matraCount
 * counts the parts, and bol(i) reads the bol of part i.
 */
package com.alsavik.tabla.model

import com.google.gson.annotations.SerializedName

class Vibhag(
 	@SerializedName("parts") @JvmField val parts: List<VibhagPart>) {

	class Builder {
		@JvmField val parts = ArrayList<VibhagPart>()

		/**
		 * Both constructors add a first part, so a builder never starts empty; this one sets the
		 * matra to UNKNOWN.
		 */
		constructor (bol: Bol, timeOffsetMillis: Int, duration: Int) : this(bol, Matra.UNKNOWN, timeOffsetMillis, duration)
		constructor (bol: Bol, matra: Matra, timeOffsetMillis: Int, duration: Int) {
			parts.add(VibhagPart(bol, matra, timeOffsetMillis, duration))
		}

		fun add(bol: Bol, timeOffsetMillis: Int, duration: Int): Builder =
			add(bol, Matra.UNKNOWN, timeOffsetMillis, duration)

		fun add(bol: Bol, matra: Matra, timeOffsetMillis: Int, duration: Int): Builder {
			parts.add(VibhagPart(bol, matra, timeOffsetMillis, duration))
			return this
		}

		fun build(): Vibhag = Vibhag(parts)
	}

	val matraCount: Int get() = parts.size

	/**
	 * Throws IndexOutOfBoundsException for any index outside 0 until matraCount.
	 */
	fun bol(matraIndex: Int): Bol = parts[matraIndex].bol

	fun parts(): Iterable<VibhagPart> = parts
}
