// The page side of the JS bridge (hy.bridge.JsBridge): a page calls native plugins with
// WebViewJavascriptBridge.invoke(name, data, callback); native answers and events arrive through
// _android2js, and handlers set with on(name, fn) answer native calls. Messages go to native as
// prompt(json, "__bridge__"), which BridgeChromeClient takes.
;(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = {};
    var handlers = {};
    var seq = 0;

    function send(message) {
        prompt(JSON.stringify(message), '__bridge__');
    }

    window.WebViewJavascriptBridge = {
        viewStatus: 'show',
        invoke: function (handlerName, data, callback) {
            var callbackId = 'js' + (++seq);
            if (callback) {
                callbacks[callbackId] = callback;
            }
            send({handlerName: handlerName, callbackId: callbackId, data: data || {}});
        },
        on: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        _android2js: function (text) {
            var message = JSON.parse(text);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                var result = handler(message.data);
                if (message.callbackId) {
                    send({responseId: message.callbackId, responseData: {data: result}});
                }
            }
        }
    };
})();
