/*
 * The constructor chosen by the argument's static type sets the mode. With a kz1 source (mode 0),
 * cancel first calls source.d() and then cancels f; any other source uses jk2's own cancel.
 */
package unnamed;

public final class CancelableTask extends jk2 {

  public final byte mode;
  public final Object source;

  public CancelableTask(kz1 source) {
    super();
    mode = 0;
    this.source = source;
  }

  public CancelableTask(Object source) {
    super();
    mode = 1;
    this.source = source;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    switch(mode) {
      case 0:
        ((kz1)source).d();
        return f.cancel(mayInterruptIfRunning);
      default:
          return super.cancel(mayInterruptIfRunning);
    }
  }

  public void runTask() {
    a(source);
  }
}
