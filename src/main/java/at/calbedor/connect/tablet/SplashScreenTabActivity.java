/*
 * Subclasses SplashScreenActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.SplashScreenActivity;

public class SplashScreenTabActivity extends SplashScreenActivity {}
