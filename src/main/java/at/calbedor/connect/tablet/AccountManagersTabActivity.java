/*
 * Subclasses AccountManagersActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.AccountManagersActivity;

public class AccountManagersTabActivity extends AccountManagersActivity {}
