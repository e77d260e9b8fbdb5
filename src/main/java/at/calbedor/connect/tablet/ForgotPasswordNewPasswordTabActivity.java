/*
 * Subclasses ForgotPasswordNewPasswordActivity unchanged, with no fields, methods or overrides of
 * its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.ForgotPasswordNewPasswordActivity;

public class ForgotPasswordNewPasswordTabActivity extends ForgotPasswordNewPasswordActivity {}
