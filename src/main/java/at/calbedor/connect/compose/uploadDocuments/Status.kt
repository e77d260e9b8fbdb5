/*
 * The three outcomes an operation can report: success, error or loading.
 */
package at.calbedor.connect.compose.uploadDocuments

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
