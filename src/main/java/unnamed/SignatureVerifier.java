/*
 * Verifies a signature by trying each primitive the reader returns for it, accepting on the first
 * one that succeeds.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SignatureVerifier implements Verifier {
    public final KeysetReader primitiveSet;

    public SignatureVerifier(KeysetReader primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final void verify(byte[] signature, byte[] message) {
        // select all primitives for signature
        for (ItemHolder itemHolder : (Iterable<ItemHolder>) primitiveSet.read(signature)) {
            try {
                itemHolder.item.verify(signature, message);
                return;
            } catch (GeneralSecurityException ignored) {}
        }
        // Reached when no candidate verifies or none is returned; each failure is swallowed, so
        // only this generic error surfaces.
        SecurityLog.warn("invalid signature");
        throw new SecurityException("invalid signature");
    }
}
