/*
 * Base for list rows, whose type is one of the two constants below.
 */
package at.calbedor.connect.viewModels

abstract class ListItemViewModel {

    abstract val type: Int

    companion object {

        const val TYPE_HEADER = 0
        const val TYPE_CHILD_ITEM = 1
    }
}
