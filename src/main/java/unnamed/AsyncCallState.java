/*
 * A Call that records its argument, sets the top bit of flags on each invoke, and hands itself to
 * its owning Invoker for dispatch.
 */
package unnamed;

public final class AsyncCallState extends Call {

    public final Invoker owner;

    public Object argument;

    public Callback2 callback;

    public long deadline;

    public int flags;

    public AsyncCallState(Invoker invoker, Call call) {
        super(call);
        owner = invoker;
    }

    @Override
    public final Object invoke(Object arg) {
        this.argument = arg;
        this.flags |= 0x80000000;
        return owner.dispatch(0L, this);
    }
}
