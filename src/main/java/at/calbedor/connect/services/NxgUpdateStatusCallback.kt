/*
 * Receives one result of an update-status request: either the response or the error.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgGetUpdateStatusResponse

interface NxgUpdateStatusCallback {
    fun onUpdateStatusReceived(response: NxgGetUpdateStatusResponse)
    fun onUpdateStatusError(throwable: Throwable)
}
