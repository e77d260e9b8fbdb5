package at.calbedor.connect.http.models.responses

/**
 * The server's status answer: a code and a human-readable message (either may be absent).
 */
data class CodeMessage(
    val code: String?,
    val message: String?,
)
