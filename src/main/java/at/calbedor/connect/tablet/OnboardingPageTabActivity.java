/*
 * Subclasses OnboardingPageActivity unchanged, with no fields, methods or overrides of its own.
 */
package at.calbedor.connect.tablet;

import at.calbedor.connect.OnboardingPageActivity;

public class OnboardingPageTabActivity extends OnboardingPageActivity {}
