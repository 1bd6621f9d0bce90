/*
 * Ad listener that updates its AdCoordinator's load state. A failed load schedules a retry on the
 * owner's handler while retryDelay allows it, and a successful load resets the retry counter and
 * hands the banner to onBannerLoaded.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class CallbackAction extends AdListener {

  public final AdCoordinator target;

  public CallbackAction(AdCoordinator owner) {
    super();
    target = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError result) {
        AdCoordinator owner = target;
        owner.loading = false;
        // retryCount 记录已经尝试的次数
        int k = ++owner.retryCount;
        // 根据结果和次数计算下一次延迟
        Long next = AdCoordinator.retryDelay(result.getCode(), k);
        // A null delay ends the retries, and retryCount keeps its value until a later successful
        // load resets it.
        if (next != null) {
          owner.handler.postDelayed(owner.loadTask, next);
        }
  }

  @Override
  public final void onAdLoaded() {
        AdCoordinator owner = this.target;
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
