/*
 * Subclasses ForgotPasswordActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ForgotPasswordActivity;

public class ForgotPasswordTabActivity extends ForgotPasswordActivity {}
