/*
 * Checks an RSA signature over SHA-1. The Base64 public key is decoded as an X.509 key, the
 * content is hashed as UTF-8, and the Base64 signature is verified against it. Any exception, such
 * as key or signature text that will not decode, is printed and reported as false.
 */
package qunar.sdk.pay.channel.alipay.common;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

	public static boolean verify( String content, String signbase64, String publickey ){
		try{
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			byte[] encodedKey = Base642.decode(publickey);
			PublicKey pubKey = keyf.generatePublic(new X509EncodedKeySpec(encodedKey));
			Signature sig = Signature.getInstance("SHA1WithRSA");
			sig.initVerify(pubKey);
			sig.update(content.getBytes("utf-8"));
			return sig.verify(Base642.decode(signbase64));
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

}
