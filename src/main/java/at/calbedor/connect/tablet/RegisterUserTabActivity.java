/*
 * Subclasses RegisterUserActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.RegisterUserActivity;

public class RegisterUserTabActivity extends RegisterUserActivity {}
