/*
 * Subclasses EditUserProfileActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.EditUserProfileActivity;

public class EditUserProfileTabActivity extends EditUserProfileActivity {}
