/*
 * Lists the states a view model reports while loading, changing or deleting data.
 */
package at.calbedor.connect.viewModels

enum class ViewModelState {
    LOADING,
    RELOADING,
    LOADED,
    ERROR,
    UPDATED,
    UPDATING,
    DELETED
}
