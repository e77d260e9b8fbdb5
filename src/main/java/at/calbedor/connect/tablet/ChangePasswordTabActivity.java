/*
 * Subclasses ChangePasswordActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ChangePasswordActivity;

public class ChangePasswordTabActivity extends ChangePasswordActivity {}
