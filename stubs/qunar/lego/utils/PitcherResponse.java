// Stand-in for the lego SDK's PitcherResponse: the HTTP status and body of a Pitcher request.
package qunar.lego.utils;

public class PitcherResponse {
    public final int httpCode;
    public final byte[] content;

    public PitcherResponse(int httpCode, byte[] content) {
        this.httpCode = httpCode;
        this.content = content;
    }
}
