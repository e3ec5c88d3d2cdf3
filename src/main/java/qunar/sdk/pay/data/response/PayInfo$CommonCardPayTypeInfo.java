/*
 * Pay type entry built for types 3 and 7, holding cPbankId and the list of saved bank cards.
 */
package qunar.sdk.pay.data.response;

import java.util.ArrayList;

public class PayInfo$CommonCardPayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;

	public String cPbankId;
	public ArrayList<PayInfo$BankCard> bankCards;
}
