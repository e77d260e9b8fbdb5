/*
 * Subclasses AddControlActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.AddControlActivity;

public class AddControlTabActivity extends AddControlActivity {}
