/*
 * Converts key formats and keys to and from serialized forms; three of the four methods may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyConverter {

    z41 newKey(u4 keyFormat);

    u4 parseKey(z41 serializedKeyFormat) throws GeneralSecurityException;

    zi2 serialize(r34 key) throws GeneralSecurityException;

    r34 deserialize(zi2 serializedKey) throws GeneralSecurityException;

}
