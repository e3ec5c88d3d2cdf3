// Stand-in for the lego SDK's Goblin byte codec: ea and da are a simple reversible transform.
// Printable ASCII bytes are shifted within the printable range by a position-dependent amount and
// all other bytes are kept, so the result survives a trip through a String.
package qunar.lego.utils;

public final class Goblin {
    private static final int FIRST = 33;
    private static final int RANGE = 94;

    private Goblin() {
    }

    public static byte[] ea(byte[] data) {
        return shift(data, 1);
    }

    public static byte[] da(byte[] data) {
        return shift(data, -1);
    }

    private static byte[] shift(byte[] data, int direction) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int b = data[i];
            if (b >= FIRST && b < FIRST + RANGE) {
                int offset = direction * ((i * 7 + 13) % RANGE);
                b = FIRST + Math.floorMod(b - FIRST + offset, RANGE);
            }
            out[i] = (byte) b;
        }
        return out;
    }
}
