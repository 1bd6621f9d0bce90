/*
 * Keeps one shared instance and a static y74 template built from the h74 and j34 class objects and
 * vx2.o. Methods a and d both return j34.class, and b passes its two arguments to el2.s.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory implements e84 {
    public static final AeadKeyFactory INSTANCE = new AeadKeyFactory();
    public static final y74 KEY_TEMPLATE;

    static {
        Class<j34> type = j34.class;
        Class<h74> keyFormatClass = h74.class;

        vx2 keyGenerator = vx2.o;

        KEY_TEMPLATE = new y74(keyFormatClass, type, keyGenerator);
    }

    @Override
    public final Class a() {
        return j34.class;
    }

    @Override
    public final Object b(mj3 session, mj3 entitlement) throws GeneralSecurityException {
        // The result comes straight from el2.s.
        return el2.s(session, entitlement);
    }

    @Override
    public final Class d() {
        return j34.class;
    }

}
