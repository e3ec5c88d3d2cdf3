package com.lantalio.data.net;

/**
 * Hands loaded data, or a failure, to the page's message handler under the request's method id.
 */
public interface MessageSender {
    void sendMessage(Object data, int method);

    void sendFailureMessage(int method);
}
