/*
 * Subclasses CreateFacilityManagerActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.CreateFacilityManagerActivity;

public class CreateFacilityManagerTabActivity extends CreateFacilityManagerActivity {}
