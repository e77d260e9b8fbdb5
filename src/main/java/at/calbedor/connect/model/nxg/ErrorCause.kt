package at.calbedor.connect.model.nxg

/**
 * The error cause for a facility error.
 */
data class ErrorCause(
    val errorSolutions: List<ErrorSolution>?,
    val errorCauseID: String?,
    val errorCauseText: String?)
