package at.calbedor.connect.compose.hisDat.views

/**
 * Holds only whether data labels are enabled; no other option exists here.
 */
data class DataLabelOptions(
    val enabled: Boolean
)
