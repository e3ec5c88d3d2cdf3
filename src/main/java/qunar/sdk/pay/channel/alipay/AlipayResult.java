/*
 * Parses the semicolon-separated string returned by the Alipay client into status, result and
 * memo, then checks the signature on the result so that a reported success which cannot be
 * verified is downgraded. The constructor fills the fields; verifySign may then rewrite
 * resultStatus, which getResultStatus hands to the caller.
 */
package qunar.sdk.pay.channel.alipay;

import android.text.TextUtils;

import org.json.JSONObject;

import qunar.sdk.pay.channel.alipay.common.SignatureVerifier;

public class AlipayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public AlipayResult(String rawResult) {
		if (!TextUtils.isEmpty(rawResult)) {
			String[] resultParams = rawResult.split(";");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("resultStatus")) {
					resultStatus = extractField(resultParam, "resultStatus");
				}
				if (resultParam.startsWith("result")) {
					result = extractField(resultParam, "result");
				}
				if (resultParam.startsWith("memo")) {
					memo = extractField(resultParam, "memo");
				}
			}
		}
	}

	public void verifySign(String publickey) {
		try{
			String success = null;
			String source = null;
			String sign = null;
			if (!TextUtils.isEmpty(result)) {
				JSONObject resultProps = ValueCipher.parseToJson(result, "&");
				success = resultProps.getString("success").replace("\"", "");
                sign = resultProps.getString("sign").replace("\"", "");
                // The signed content is everything before &sign_type=, so the sign and sign_type
                // pairs after it are left out; if the marker is missing, indexOf gives -1 and
                // substring throws into the catch.
                int itemSize = result.indexOf("&sign_type=");
                source = result.substring(0, itemSize);
			}
			// Only a 9000 status is ever changed: it becomes -512 unless success is true and the
			// signature checks out. If result was empty, success is still null and the comparison
			// throws into the catch, with the same effect.
			if("9000".equals(resultStatus) && success.equalsIgnoreCase("true") && SignatureVerifier.verify(source, sign, publickey)){
				return;
			}else if("9000".equals(resultStatus)){
				resultStatus = "-512";
			}
		}catch( Exception e ){
			e.printStackTrace();
			if("9000".equals(resultStatus)){
				resultStatus = "-512";
			}
		}
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}

    /**
     * Returns the text between key={ and the last closing brace, e.g. memo={ok} gives ok.
     */
    private String extractField(String resultParam, String field) {
        String key = field + "={";
        int left = resultParam.indexOf(key);
        return resultParam.substring(left + key.length(), resultParam.lastIndexOf("}"));
    }

	public String getResultStatus(){
		return resultStatus;
	}

}
