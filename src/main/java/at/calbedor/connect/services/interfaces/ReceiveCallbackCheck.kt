/*
 * Declares a single Boolean query, canReceive, with no parameters.
 */
package at.calbedor.connect.services.interfaces

interface ReceiveCallbackCheck {
    fun canReceive(): Boolean
}
