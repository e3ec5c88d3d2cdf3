/*
 * Integer codes for a network task's lifecycle and outcome, all distinct.
 */
package qunar.sdk.pay.net;

public interface TaskStatus {

    int NONE = 0x00000520;

    int START = 0x00000521;

    int END = 0x00000523;

    int ERROR = 0x00000524;

    int RUNNING = 0x00000522;

    int SUCCESS = 0x00000525;

    int SERVER_ERROR = 0x00000526;

}
