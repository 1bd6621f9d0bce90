/*
 * Creates two AES-GCM-SIV constants at class load: a y74 from two class literals and vx2.q, then
 * an f74 carrying the Tink key type URL.
 */
package unnamed;

public abstract class AesGcmSivRegistry {
  public static final f74 AES_GCM_SIV_KEY_TYPE;
  public static final y74 AES_GCM_SIV_TEMPLATE_KEY;

  static {
    AES_GCM_SIV_TEMPLATE_KEY =
            new y74(
                    t44.class,
                    j34.class,
                    vx2.q);
    int fieldNumber = ka4.zza;
    xh4.q(ka4.class);
    AES_GCM_SIV_KEY_TYPE = new f74(3,
            j34.class,
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
  }
}
