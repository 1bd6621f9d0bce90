/*
 * The mode-0 hop keeps owner.a() off the calling thread and moves it to whichever thread owner.c
 * uses.
 */
package unnamed;

// 模式 0 在 owner 的执行器上以模式 1 重新提交自身，其余模式直接调用 owner.a()
public final class ExecutorTask implements Runnable {
    public final byte mode;
    public final v23 owner;

    public ExecutorTask(v23 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        v23 owner = this.owner;

        switch(mode) {
            case 0:
                // A fresh mode-1 task is posted instead of this one, because resubmitting mode 0
                // would only post again and never call owner.a().
                owner.c.execute(new ExecutorTask(owner, (byte)1));
                return;
            case 1:
                owner.a();
                return;
            default:
                owner.a();
                return;
        }
    }
}
