/*
 * Builds four AES-EAX key constants once at class load and converts between o44 variants and t34
 * output prefix types, throwing GeneralSecurityException for any value outside the mapped set.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesEaxKeyTemplates {
  public static final t74 AES_EAX_TEMPLATE_KEY;
  public static final r74 AES_EAX_KEY_TYPE;
  public static final c74 AES_EAX_RAW_TYPE;
  public static final a74 AES_EAX_RAW_TEMPLATE;

  static {
    AES_EAX_TEMPLATE_KEY = new t74(
            p44.class,
            t54.g);
    AES_EAX_KEY_TYPE = new r74("type.googleapis.com/google.crypto.tink.AesEaxKey",
            vx2.z);
    AES_EAX_RAW_TYPE = new c74(
            m44.class,
            ay2.x);

    AES_EAX_RAW_TEMPLATE = new a74("type.googleapis.com/google.crypto.tink.AesEaxKey",
            s54.g);
  }

  /**
   * Maps h to t34.i, i to t34.l and j to t34.k; any other variant, null included, throws with the
   * variant in the message.
   */
  public static t34 toOutputPrefix(o44 variant) throws GeneralSecurityException {

    t34 type;
    if (variant == o44.h) {
      type = t34.i;
    } else if (variant == o44.i) {
      type = t34.l;
    } else if (variant == o44.j) {
      type = t34.k;
    } else {
      throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    return type;
  }

  public static o44 fromOutputPrefix(t34 type) throws GeneralSecurityException {

    o44 variant;
    if (type == t34.i) {
      variant = o44.h;
    } else if (type != t34.l && type != t34.j) {
      if (type == t34.k) {
        variant = o44.j;
      } else {
        throw new GeneralSecurityException(
                "Unable to parse OutputPrefixType: ".concat(type.g));
      }
    } else {
      variant = o44.i;
    }

    return variant;
  }
}
