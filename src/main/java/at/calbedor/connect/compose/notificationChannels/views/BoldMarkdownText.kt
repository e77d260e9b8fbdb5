package at.calbedor.connect.compose.notificationChannels.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.calbedor.connect.R

/**
 * A composable function that renders text with **bold markdown** using a Text composable.
 *
 * This function takes a text string, a modifier, and a color as parameters. It processes the text to extract
 * the bold markdown content, removes the markdown syntax, and styles the extracted content as bold. The resulting
 * AnnotatedString is then displayed using the Text composable with the provided modifier and color.
 *
 * @param text The text string to be rendered with bold markdown.
 * @param modifier The modifier to be applied to the Text composable.
 * @param color The color of the text.
 */
@Composable
fun BoldMarkdownText(text: String, modifier: Modifier = Modifier, color: Color) {
    // The match is lazy: each bold part spans from one "**" to the next "**" on the same line, and
    // every match is used.
    val Regex = Regex("\\*\\*.*?\\*\\*")
    val positions = mutableListOf<Pair<Int, Int>>()

    // Start and exclusive end of the bold part once the four asterisks are removed
    Regex.findAll(text).forEachIndexed { index, match ->
        // Example: "a **bc** d" matches 2..7, giving start 2 and end 4, which covers "bc" in the
        // cleaned text "a bc d".
        positions.add(Pair(match.range.first - 4 * index, match.range.last - 3 - 4 * index))
    }

    // The offsets hold because each earlier match removed exactly four asterisks before the
    // current one.
    val cleanText = text.replace("**", "")
    val formattedText = buildAnnotatedString {
        append(cleanText)
        positions.forEach { (start, end) ->
            addStyle(style = SpanStyle(fontWeight = FontWeight.Bold), start = start, end = end)
        }
    }

    // The dimension's dp number is reused as sp, so the size follows the user's font scale.
    val fontSizeSmall = dimensionResource(id = R.dimen.font_size_medium).value.sp

    Text(
        text = formattedText, modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp), color = color, fontSize = fontSizeSmall
    )
}
