package unnamed;

public final class AsyncCallFrame extends Call {
	public final Invoker runner;
	public CallContext callContext;
	public int state;
	public Object savedResult;

	public AsyncCallFrame(Invoker runner, Call onComplete) {
		super(onComplete);
		this.runner = runner;
	}

	@Override
	public final Object invoke(Object result) {
		this.savedResult = result;
		// set the sign bit as a re-entry flag before running again
		this.state |= 0x80000000;
		return runner.execute(this);
	}
}
