/*
 * Gson-read view of one component: name, display text and value items, each null when absent.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

data class NxgComponentView(

    @SerializedName("name")
    var name: String?,

    @SerializedName("displayText")
    var displayText: String?,

    @SerializedName("valueItems")
    var valueItems: List<NxgValueItem>?
)
