/*
 * Subclasses ChangeFacilityInfosActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ChangeFacilityInfosActivity;

public class ChangeFacilityInfosTabActivity extends ChangeFacilityInfosActivity {}
