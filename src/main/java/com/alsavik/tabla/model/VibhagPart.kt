/*
 * One bol with its matra, offset and duration; Gson reads timeOffsetMillis from the key
 * timeOffset.
 */
package com.alsavik.tabla.model

import com.google.gson.annotations.SerializedName

class VibhagPart(
	@SerializedName("bol") val bol: Bol,
	@SerializedName("matra") @JvmField val matra: Matra,
	@SerializedName("timeOffset") val timeOffsetMillis: Int,
	@SerializedName("duration") val duration: Int)
