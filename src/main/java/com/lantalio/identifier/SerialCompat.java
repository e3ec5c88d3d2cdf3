package com.lantalio.identifier;

/**
 * Build.SERIAL is read only on API 9 and above; creating this class marks that path.
 */
final class SerialCompat {
}
