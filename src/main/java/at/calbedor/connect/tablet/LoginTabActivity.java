/*
 * Subclasses LoginActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.LoginActivity;

public class LoginTabActivity extends LoginActivity {}
