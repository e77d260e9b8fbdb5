/*
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
package at.calbedor.connect

class InvalidCredentialsException : Exception() {}
