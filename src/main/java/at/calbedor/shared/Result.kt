/*
 * fold picks a callback by subtype: a Success value goes to onSuccess and a Failure error goes to
 * onFailure.
 */
package at.calbedor.shared

sealed class Result<T> {
     fun fold(onSuccess: (T) -> Unit, onFailure: (Exception) -> Unit) {
        when (this) {
            is Success -> onSuccess(this.value)
            is Failure -> onFailure(this.error)
        }
    }
}
