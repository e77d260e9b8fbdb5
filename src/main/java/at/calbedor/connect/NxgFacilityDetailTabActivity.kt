/*
 * Adds nothing of its own; it reuses NxgFacilityDetailActivity's behavior under a separate
 * activity class.
 */
package at.calbedor.connect

class NxgFacilityDetailTabActivity : NxgFacilityDetailActivity()
