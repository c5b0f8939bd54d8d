/*
 * Holds a three-part version and compares, equates and hashes it through one packed integer;
 * CURRENT is 1.3.71.
 */
package app.version

class Version(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int) : Comparable<Version> {

	init {
		require(major in 0..255 && minor in 0..255 && patch in 0..255) {
			"Version components are out of range: $major.$minor.$patch"
		}
	}

	/**
	 * The range check keeps each part in one byte, so 1.3.71 packs uniquely as 65536 + 768 + 71 =
	 * 66375.
	 */
	@JvmField val packed = (major shl 16) + (minor shl 8) + patch

	override fun compareTo(other: Version): Int {
		return packed - other.packed
	}

	override fun equals(other: Any?): Boolean = (this === other)
		|| (other is Version && packed == other.packed)

	override fun hashCode() = packed

	override fun toString() = "${major}.${minor}.${patch}"

	companion object {
		@JvmField val CURRENT = Version(1, 3, 71)
	}

}
