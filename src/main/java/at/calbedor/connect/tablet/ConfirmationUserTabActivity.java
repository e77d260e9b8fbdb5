/*
 * Subclasses ConfirmationUserActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ConfirmationUserActivity;

public class ConfirmationUserTabActivity extends ConfirmationUserActivity {}
