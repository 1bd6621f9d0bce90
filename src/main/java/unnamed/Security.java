/*
 * Checks a purchase signature. publicKey decodes the stored base64 key into an RSA public key.
 * verifyPurchase checks a base64 signature over the signed data's bytes with SHA1withRSA against a
 * key the caller passes in. Decoding, key and signature failures all return false, but a missing
 * algorithm is rethrown unchecked.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Play purchase signature check (RSA, SHA1withRSA) against the app's licence key. */
public final class Security {
    // the app's base64 licence key; empty in this build, so no purchase verifies
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    public static PublicKey publicKey() throws IOException {
        try {
            byte[] decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT);
            // The decoded bytes must be an X.509-encoded key; anything else fails with
            // InvalidKeySpecException, which is turned into an IOException below.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is a standard algorithm, so its absence is rethrown unchecked rather than
            // reported to the caller.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    public static boolean verifyPurchase(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // Android's decoder throws IllegalArgumentException on malformed base64; this is
            // logged and returned as a failed check.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // getBytes uses the platform default charset, so signedData must encode to exactly the
            // bytes that were signed.
            verifier.update(signedData.getBytes());
            if (!verifier.verify(signatureBytes)) {
                Log.w("IABUtil/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            // Key and signature errors are only logged, then fall through to the final return
            // false.
            Log.w("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.w("IABUtil/Security", "Signature exception.");
        }
        return false;
    }
}
