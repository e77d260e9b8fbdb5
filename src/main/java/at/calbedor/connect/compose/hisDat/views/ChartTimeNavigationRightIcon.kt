/*
 * Shows the right-chevron drawable from the date-time picker library's resource class as a 20 dp
 * image, with an empty string as its content description.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.wdullaer.materialdatetimepicker.R

@Composable
fun ChartTimeNavigationRightIcon() = Image(
    painterResource(R.drawable.mdtp_ic_chevron_right_black_24dp),
    contentDescription = "",
    modifier = Modifier.size(20.dp)
)
