/*
 * Matra kinds that Gson maps by name; Vibhag.Builder falls back to UNKNOWN.
 */
package com.alsavik.tabla.model

import com.google.gson.annotations.SerializedName

enum class Matra {
	@SerializedName("CLAP") CLAP,
	@SerializedName("TAP") TAP,
	@SerializedName("WAVE") WAVE,
	@SerializedName("UNKNOWN") UNKNOWN;
}
