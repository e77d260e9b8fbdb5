/*
 * Callback contract that passes the index of the chosen component detail to the implementer.
 */
package at.calbedor.connect

interface OnComponentDetailSelectedListener {
    fun onComponentDetailSelected(index : Int)
}
