/*
 * Subclasses ConfirmPasswordChangeActivity unchanged, with no fields, methods or overrides of its
 * own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ConfirmPasswordChangeActivity;

public class ConfirmPasswordChangeTabActivity extends ConfirmPasswordChangeActivity {}
