/*
 * Turns a key=value list into a JSONObject; the separator is used as a regular expression, and a
 * pair without = throws, which stops parsing and returns the pairs read so far.
 */
package qunar.sdk.pay.channel.alipay;

import org.json.JSONObject;

public class ValueCipher {

	public static JSONObject parseToJson(String params, String separator){
		JSONObject result = new JSONObject();
		try{
			String[] kvs = params.split(separator);
			for(int i=0; i<kvs.length; i++){
				String[] kv = kvs[i].split("=");
                // The value is everything after the first =, so a=b=c stores key a with value b=c.
                result.put(kv[0], kvs[i].substring(kv[0].length()+1));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

}
