/*
 * Lists the tabla bols and ties each to a string-resource id, so a stroke can be stored by name
 * and shown as text. Gson uses each SerializedName to read and write a bol as a string. VibhagPart
 * holds one bol per part, and Vibhag.bol returns it by matra index. displayText passes the id to
 * StringResources whenever a label is needed.
 */
package com.alsavik.tabla.model

import app.resources.StringResources
import app.resources2.ResourceIds
import com.google.gson.annotations.SerializedName

/**
 * textResId is an id from ResourceIds, kept as a plain Int and only turned into text when
 * displayText is read.
 */
enum class Bol(val textResId: Int) {
	/**
	 * Each SerializedName string equals its constant's name, so Gson writes and reads the same
	 * text. A rename must keep the annotation string, or JSON that is already stored stops
	 * matching.
	 */
	@SerializedName("Blank") Blank(ResourceIds.bol_blank),
	@SerializedName("Dha") Dha(ResourceIds.bol_dha),
	@SerializedName("DhaDhin") DhaDhin(ResourceIds.bol_dha_dhin),
	@SerializedName("Dhi") Dhi(ResourceIds.bol_dhi),
	@SerializedName("DhiDhi") DhiDhi(ResourceIds.bol_dhi_dhi),
	@SerializedName("Dhin") Dhin(ResourceIds.bol_dhin),
	@SerializedName("DhinDhin") DhinDhin(ResourceIds.bol_dhin_dhin),
	@SerializedName("DhinNa") DhinNa(ResourceIds.bol_dhin_na),
	@SerializedName("DhinTakDa") DhinTakDa(ResourceIds.bol_dhin_tak_da),
	/**
	 * The entries are not in alphabetical order (DhaGe follows DhinTakDa). Moving one changes its
	 * ordinal and its place in values(), but not its JSON form, which goes by name.
	 */
	@SerializedName("DhaGe") DhaGe(ResourceIds.bol_dha_ge),
	@SerializedName("DhaTir") DhaTir(ResourceIds.bol_dha_tir),
	@SerializedName("DhaTrak") DhaTrak(ResourceIds.bol_dha_trak),
	@SerializedName("GaDi") GaDi(ResourceIds.bol_ga_di),
	@SerializedName("GaNa") GaNa(ResourceIds.bol_ga_na),
	@SerializedName("Ge") Ge(ResourceIds.bol_ge),
	@SerializedName("GeTa") GeTa(ResourceIds.bol_ge_ta),
	@SerializedName("Ghe") Ghe(ResourceIds.bol_ghe),
	@SerializedName("Ka") Ka(ResourceIds.bol_ka),
	@SerializedName("Karr") Karr(ResourceIds.bol_karr),
	@SerializedName("KaTa") KaTa(ResourceIds.bol_ka_ta),
	@SerializedName("Kat") Kat(ResourceIds.bol_kat),
	@SerializedName("Kda") Kda(ResourceIds.bol_kda),
	@SerializedName("KdaDha") KdaDha(ResourceIds.bol_kda_dha),
	@SerializedName("KdaDhin") KdaDhin(ResourceIds.bol_kda_dhin),
	@SerializedName("KdaTin") KdaTin(ResourceIds.bol_kda_tin),
	@SerializedName("Ke") Ke(ResourceIds.bol_ke),
	@SerializedName("Ki") Ki(ResourceIds.bol_ki),
	@SerializedName("KiTa") KiTa(ResourceIds.bol_ki_ta),
	@SerializedName("Kitt") Kitt(ResourceIds.bol_kitt),
	@SerializedName("KittDhin") KittDhin(ResourceIds.bol_kitt_dhin),
	@SerializedName("Ma") Ma(ResourceIds.bol_ma),
	@SerializedName("Na") Na(ResourceIds.bol_na),
	@SerializedName("NaDha") NaDha(ResourceIds.bol_na_dha),
	@SerializedName("NaDhi") NaDhi(ResourceIds.bol_na_dhi),
	@SerializedName("NaDhin") NaDhin(ResourceIds.bol_na_dhin),
	@SerializedName("NaGa") NaGa(ResourceIds.bol_na_ga),
	@SerializedName("NaGe") NaGe(ResourceIds.bol_na_ge),
	@SerializedName("NaKa") NaKa(ResourceIds.bol_na_ka),
	@SerializedName("NaKi") NaKi(ResourceIds.bol_na_ki),
	@SerializedName("NaNa") NaNa(ResourceIds.bol_na_na),
	@SerializedName("NaTi") NaTi(ResourceIds.bol_na_ti),
	@SerializedName("Ra") Ra(ResourceIds.bol_ra),
	@SerializedName("Ta") Ta(ResourceIds.bol_ta),
	@SerializedName("Ti") Ti(ResourceIds.bol_ti),
	@SerializedName("Tik") Tik(ResourceIds.bol_tik),
	@SerializedName("Tin") Tin(ResourceIds.bol_tin),
	@SerializedName("TinNa") TinNa(ResourceIds.bol_tin_na),
	@SerializedName("TinTa") TinTa(ResourceIds.bol_tin_ta),
	@SerializedName("TinTin") TinTin(ResourceIds.bol_tin_tin),
	@SerializedName("Tir") Tir(ResourceIds.bol_tir),
	@SerializedName("TiRaKiTa") TiRaKiTa(ResourceIds.bol_ti_ra_ki_ta),
	@SerializedName("Titt") Titt(ResourceIds.bol_titt),
	@SerializedName("TiTa") TiTa(ResourceIds.bol_ti_ta),
	@SerializedName("TraKa") TraKa(ResourceIds.bol_tra_ka),
	@SerializedName("Tta") Tta(ResourceIds.bol_tta),
	@SerializedName("Tu") Tu(ResourceIds.bol_tu),
	/**
	 * The semicolon ends the entry list so that the class body below can declare members.
	 */
	@SerializedName("TuNa") TuNa(ResourceIds.bol_tu_na);

	/**
	 * Resolved through StringResources on every access and never cached, so each read fetches the
	 * label again.
	 */
	val displayText: CharSequence get() = StringResources.getString(textResId)

}
