/*
 * Acquisition channel values that Gson reads and writes under their own names.
 */
package com.obrirex.referrer

import com.google.gson.annotations.SerializedName

enum class AcquisitionChannel {
	@SerializedName("ADWORDS") ADWORDS,
	@SerializedName("APP") APP,
	@SerializedName("ORGANIC") ORGANIC,
	@SerializedName("UNKNOWN") UNKNOWN
}
