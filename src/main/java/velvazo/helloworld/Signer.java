package velvazo.helloworld;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an Alipay order: SHA1withRSA over the order's UTF-8 bytes with a PKCS#8 private key given
 * as Base64 text. The signature comes back as Base64, or null when the key or signing fails.
 */
final class Signer {

	private Signer() {
	}

	static String sign(String content, String privateKey) {
		try {
			// The key must be Base64 PKCS#8; any decode, key or signing error is printed and gives
			// null.
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64Codec.encode(signature.sign());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
