package com.alsavik.tabla.model

import android.net.Uri

class TaalAudio(audioFilePath: String, val bpm: Int) {
	val audioUri: Uri = Uri.parse("asset:///${audioFilePath}")
}
