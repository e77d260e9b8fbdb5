/*
 * Holds one component's details, read by Gson from the JSON keys named in the annotations. Two SVG
 * strings are filled in afterwards from an SvgData through setSvg. Equality compares every
 * constructor property but not the two SVG fields, and componentName picks the label to show.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

data class NxgComponentDetail(
    @SerializedName("componentId")
    val componentId: String,
    @SerializedName("componentIndex")
    var componentIndex: Int,
    @SerializedName("componentType")
    var componentType: NxgComponentType,
    @SerializedName("facilityGeneration")
    var facilityGeneration: String?,
    @SerializedName("defaultName")
    var defaultName: String?,
    @SerializedName("displayName")
    var displayName: String?,
    @SerializedName("displayType")
    var displayType: String?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("listView")
    val listView: List<NxgComponentView>?,
    @SerializedName("topView")
    val topView: List<NxgComponentView>?,
    @SerializedName("allView")
    val allView: List<NxgValueItem>?,
    @SerializedName("svgUrl")
    val svgUrl: String?
) {

    var baseSVG: String? = null

    /**
     * Hashing componentId alone stays consistent with equals, because equal objects always share
     * componentId; objects that differ only elsewhere just collide.
     */
    override fun hashCode(): Int {
        return componentId.hashCode()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NxgComponentDetail) return false
        return componentId == other.componentId && componentIndex == other.componentIndex &&
            componentType == other.componentType && facilityGeneration == other.facilityGeneration &&
            defaultName == other.defaultName && displayName == other.displayName &&
            displayType == other.displayType && id == other.id && listView == other.listView &&
            topView == other.topView && allView == other.allView && svgUrl == other.svgUrl
    }

    var overlaySVG: String? = null

    fun setSvg(data: SvgData) {
        baseSVG = data.base
        overlaySVG = data.overlay
    }
}

/**
 * A non-empty displayName wins, otherwise defaultName is returned even if null, so displayName ""
 * with defaultName "Pump" gives "Pump".
 */
fun NxgComponentDetail.componentName (): String? {
    if (!this.displayName.isNullOrEmpty()) {
        return this.displayName
    } else {
        return this.defaultName
    }
}
