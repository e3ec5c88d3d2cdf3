/*
 * Outcome passed to PayActionListener: mPayAction is the code ActionFactory branches on, and
 * mStatusMsg is the dialog text.
 */
package qunar.sdk.pay.core.base;

import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.utils.JsonParseable;

public class PayActionResult implements JsonParseable {
	private static final long serialVersionUID = 1L;

	public int mPayAction;
	public String mStatusMsg;
	public NetworkParam mNetworkParam;
}
