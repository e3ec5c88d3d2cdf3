/*
 * Package-private class with no members.
 */
package qunar.sdk.pay.utils;

class EmptyStub {
}
