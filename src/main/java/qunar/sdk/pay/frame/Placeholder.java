/*
 * Declares an empty package-private class with no members.
 */
package qunar.sdk.pay.frame;

class Placeholder {
}
