package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class CallbackAction extends AdListener {

  public final z3 target;

  public CallbackAction(z3 owner) {
    super();
    target = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError result) {
        z3 owner = target;
        owner.loading = false;
        // retryCount 记录已经尝试的次数
        int k = ++owner.retryCount;
        // 根据结果和次数计算下一次延迟
        Long next = z3.j(result.getCode(), k);
        if (next != null) {
          owner.handler.postDelayed(owner.loadTask, next);
        }
  }

  @Override
  public final void onAdLoaded() {
        z3 owner = this.target;
        // 复位重试状态
        owner.loading = false;
        owner.retryCount = 0;
        owner.loaded = true;
        AdView runningWork = owner.adView;
        if (runningWork != null) {
          owner.onBannerLoaded.accept(runningWork);
        }
  }
}
