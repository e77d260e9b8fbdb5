/*
 * Carries a file's direction, type and optional file type label.
 */
package at.calbedor.connect.http.models.responses

data class AvailableFile(
    val direction: String,
    val type: String,
    val filetypeLabel: String?,
)
