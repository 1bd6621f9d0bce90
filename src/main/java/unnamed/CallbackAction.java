package unnamed;

public final class CallbackAction extends y2 {

  public final byte mode;
  public final Object target;

  public CallbackAction(r53 owner) {
    super();
    mode = 1;
    if (owner == null) {
      throw null;
    } else {
      target = owner;
    }
  }

  public CallbackAction(z3 owner) {
    super();
    mode = 0;
    target = owner;
  }

  @Override
  public final void b(vd0 result) {
    switch(mode) {
      case 0:
        k3 owner = (z3)target;
        owner.c = false;
        // k 记录已经尝试的次数
        int k = ++owner.k;
        // 根据结果和次数计算下一次延迟
        Long next = z3.j(result.g, k);
        if (next != null) {
          owner.a.postDelayed(owner.s, next);
        }

        return;
      default:
          ((r53)this.target).Q3(r53.T3(result));
    }
  }

  @Override
  public void x() {
    switch(mode) {
    }
  }

  @Override
  public void d() {
    switch(mode) {
      case 0:
        z3 owner = (z3)this.target;
        // 复位重试状态
        owner.c = false;
        owner.k = 0;
        l3 runningWork = owner.B;
        if (runningWork != null) {
          owner.w.g(runningWork);
        }

        return;
      default:
          return;
    }
  }
}
