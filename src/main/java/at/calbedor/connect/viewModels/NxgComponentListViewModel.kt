/*
 * View model that adds nothing to BaseViewModel's state or behaviour.
 */
package at.calbedor.connect.viewModels

class NxgComponentListViewModel() : BaseViewModel() {
}
