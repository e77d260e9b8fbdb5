/*
 * Names the navigation routes of the error screens; ErrorDetail's route holds an errorId
 * placeholder.
 */
package at.calbedor.connect.compose.facilityErrors

sealed class Screen(val route: String) {

    data object ErrorList : Screen("errorList")

    data object ErrorDetail : Screen("errorList/{errorId}/detail") {
        fun createRoute(errorId: String): String {
            // For example, createRoute("42") yields errorList/42/detail.
            return "errorList/${errorId}/detail"
        }
    }
}
