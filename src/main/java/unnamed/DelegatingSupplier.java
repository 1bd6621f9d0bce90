/*
 * Builds a new object on each create() call, chosen by the type byte. Types 0 to 3 unwrap the
 * value of the payload Holder, which must itself be a Holder, and pass it to a fixed builder with
 * a fixed tag byte. Any other type reads the payload as an AudioRouteState.
 */
package unnamed;

public final class DelegatingSupplier implements Supplier {
    public final byte type;
    public final Object payload;

    public DelegatingSupplier(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object create() {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                return new MapBuilder((Holder) ((Holder) payload).value, (byte) 15);
            case 1:
                return new ValueBuilder((Holder) ((Holder) payload).value, (byte) 13);
            case 2:
                return new PairBuilder((Holder) ((Holder) payload).value, (byte) 11);
            case 3:
                return new AudioManagerHolder((Holder) ((Holder) payload).value, (byte) 12);
            default:
                AudioRouteState state = (AudioRouteState) payload;
                return new TabPagerBinding((Holder) state.route, (AudioRouteState) state.state);
        }
    }
}
