package at.calbedor.connect.model.nxg

/**
 * The error solution for a facility error.
 */
data class ErrorSolution(
    val errorSolutionID: String?,
    val errorSolutionText: String?)
