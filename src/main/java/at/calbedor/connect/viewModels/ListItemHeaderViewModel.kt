/*
 * List row holding a header title, whose type is always TYPE_HEADER.
 */
package at.calbedor.connect.viewModels

data class ListItemHeaderViewModel(val title: String): ListItemViewModel() {
    override val type: Int
        get() = ListItemViewModel.TYPE_HEADER
}
