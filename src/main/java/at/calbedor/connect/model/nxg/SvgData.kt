/*
 * Gson reads the JSON fields "base" and "overlay" into nullable strings.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

data class SvgData(
    @SerializedName("base")
    var base : String?,

    @SerializedName("overlay")
    var overlay : String?
)
