/*
 * Subclasses ChangeUsernameActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ChangeUsernameActivity;

public class ChangeUsernameTabActivity extends ChangeUsernameActivity {}
