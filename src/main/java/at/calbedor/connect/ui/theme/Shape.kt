package at.calbedor.connect.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Shapes that represent the Material Theme shapes
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp), // Corner shape for small components like chip
    medium = RoundedCornerShape(8.dp), // Corner shape of some components
    large = RoundedCornerShape(16.dp) // Corner shape of big objects
)
