/*
 * Subclasses CreateAccountManagersActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.CreateAccountManagersActivity;

public class CreateAccountManagerTabActivity extends CreateAccountManagersActivity {}
