/*
 * Message type with one shared default instance, registered with xh4.s when the class loads. u
 * answers the yn.u(method) codes 2, 3 and 4 with a vi4 over the default instance, a new instance,
 * and an hw1 around the default instance; other codes return null.
 */
package unnamed;

public final class ProtoConfig2 extends xh4 {

  public static final int TYPE_A = 1;

  public static final int TYPE_B = 2;

  public static final int TYPE_C = 3;

  public static final int TYPE_D = 4;

  private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();

  // These fields are accessed reflectively by name.
  private int zze;
  private q42 zzf;
  private t42 zzh;
  private o42 zzi;
  /**
   * zzg starts at 1000 in every new instance, the default one included.
   */
  private int zzg = 1000;

  @Override
  public final Object u(int method, xh4 arg) {
    switch (yn.u(method)) {
      case 2: {
          Object[] objects = new Object[] {
              "",
              "",
              "",
              fw1.y,
              "",
              ""
          };
          return new vi4(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new ProtoConfig2();
      case 4:
        return new hw1(DEFAULT_INSTANCE);
    }
    return null;
  }

  static {
    xh4.s(ProtoConfig2.class, DEFAULT_INSTANCE);
  }
}
