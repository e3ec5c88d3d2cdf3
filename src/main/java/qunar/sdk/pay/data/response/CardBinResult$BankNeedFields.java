/*
 * Groups the per-input requirements a card BIN lookup returns for a bank: holder ID and name,
 * expiry date, CVV2, phone, ID type and telCode; an input absent from the JSON stays null.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$BankNeedFields implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public CardBinResult$BankNeedField cardHolderId;
	public CardBinResult$BankNeedField cardHolderName;
	public CardBinResult$BankNeedField expiredDate;
	public CardBinResult$BankNeedField cvv2;
	public CardBinResult$BankNeedField phone;
	public CardBinResult$BankNeedField idType;
	public CardBinResult$BankNeedField telCode;
}
