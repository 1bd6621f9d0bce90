/*
 * Holds per-client state built once in the constructor: a message handler wrapping the listener, a
 * settings object and a lock bound to the context, a context-backed primary delegate, a no-op
 * secondary delegate, the creating thread's looper, and fixed timing and backoff settings. Only
 * the two delegates and released can change afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.util.Objects;

public final class ClientHost {

  public static final int INITIAL_VALUE;

  public boolean released;

  public final Context context;

  public final MessageHandler handler;

  public final ClientSettings settings;

  public Delegate primaryDelegate;

  public Delegate secondaryDelegate;

  public final LockProvider lock;

  public final Looper looper;

  public final TimingConfig timer;

  public final BackoffPolicy backoffPolicy;

  static {
    INITIAL_VALUE = 0;
    String key = ConstantKeys.key;
    // Emulator check on the device name; its result is not used.
    String device = CommonUtils.normalize(Build.DEVICE);
    if (!device.contains("emulator") && !device.contains("") && !device.contains("") && !device.contains("generic")) {
      device.contains("");
    }
  }

  public ClientHost(Context context, ViewControllerListener viewControllerListener) {
    MessageHandler messageHandler = new MessageHandler(viewControllerListener, (byte) 16);
    ClientSettings clientSettings = new ClientSettings(context);
    ContextDelegate contextDelegate = new ContextDelegate();
    contextDelegate.context = context;
    NoOpDelegate noOpDelegate = NoOpDelegate.INSTANCE;
    LockProvider lockProvider = new LockProvider(context, (byte) 3);
    // ClientSettings, ContextDelegate and LockProvider above already received context before this
    // null check runs.
    Objects.requireNonNull(context);
    this.context = context;
    this.handler = messageHandler;
    this.settings = clientSettings;
    primaryDelegate = contextDelegate;
    secondaryDelegate = noOpDelegate;
    lock = lockProvider;
    String key = ConstantKeys.key;
    Looper currentLooper = Looper.myLooper();
    // Callbacks are tied to the constructing thread's looper; a thread without one, such as a
    // plain worker thread, falls back to the main looper.
    this.looper = currentLooper != null ? currentLooper : Looper.getMainLooper();
    ConfigRecord config = ConfigRecord.DEFAULT;
    timer = TimingConfig.DEFAULT;
    backoffPolicy = new BackoffPolicy(ConstantKeys.millis(20L), ConstantKeys.millis(500L));
    if (Build.VERSION.SDK_INT >= 35) {
      int code = Sdk.code;
    }
  }
}
