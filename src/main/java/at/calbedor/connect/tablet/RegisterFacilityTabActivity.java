/*
 * Subclasses RegisterFacilityActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.RegisterFacilityActivity;

public class RegisterFacilityTabActivity extends RegisterFacilityActivity {}
