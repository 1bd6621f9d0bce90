/*
 * Holds collaborators taken from a t13 builder plus its own fresh o13 and la2, and routes work
 * through sessionRef. Each entry method is synchronized and does nothing while sessionRef is null;
 * in that case requestAsync returns q24.g. sessionRef must therefore be assigned before any call
 * takes effect. Three methods wrap a runnable in an n24 and pass it with executor to sessionRef.b,
 * while requestAsync gives a uo1 callable to vr.H.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

// 任务队列就绪后，把回调串到执行器上运行
public final class TaskDispatcher {
    public final Context context;
    public final mz1 settings;
    public final nh3 clock;
    public final v33 storage;
    public final r73 webRequest;
    public final Executor executor;
    public final la2 lock;
    public final hu2 tracker;
    public final tk3 analytics;
    public final x73 logger;
    public final qy2 reporter;
    public final o13 cacheStore;
    public final c71 requestFactory;
    public v14 sessionRef;

    public TaskDispatcher(t13 builder) {
        this.context = builder.b;
        this.executor = builder.e;
        this.settings = builder.f;
        this.requestFactory = builder.g;
        this.reporter = builder.a;
        // These two are created here rather than taken from the builder, so each dispatcher gets
        // its own.
        this.cacheStore = new o13();
        this.lock = new la2();
        this.webRequest = builder.d;
        this.analytics = builder.h;
        this.storage = builder.c;
        this.logger = builder.i;
        this.clock = builder.j;
        this.tracker = builder.k;
    }

    // 任务队列完成后在执行器上运行回调
    public final synchronized void dispatchCallback(String requestKey, oa2 callback) {
        o14 sessionRef = this.sessionRef;
        if (sessionRef == null) return;
        // The sh1 captures this dispatcher, the key and the callback, so the work can run later on
        // executor.
        sh1 injected = new sh1(this, requestKey, callback);
        sessionRef.b(new n24(sessionRef, injected, (byte) 0), executor);
    }

    // 任务队列完成后在执行器上处理映射数据
    public final synchronized void publishMap(Map attributes) {
        o14 sessionRef = this.sessionRef;
        if (sessionRef == null) return;
        fv2 runnable = new fv2(this, attributes);
        sessionRef.b(new n24(sessionRef, runnable, (byte) 0), executor);
    }

    public final synchronized md0 requestAsync(String requestKey, JSONObject payload) {
        v14 sessionRef = this.sessionRef;
        if (sessionRef == null) return q24.g;
        uo1 callable = new uo1(this, requestKey, payload);
        return vr.H(sessionRef, callable, executor);
    }

    public final synchronized void dispatchRequest(String requestKey, oa2 callback) {
        o14 sessionRef = this.sessionRef;
        if (sessionRef == null) return;
        lh1 runnable = new lh1(this, requestKey, callback, (byte) 21);
        sessionRef.b(new n24(sessionRef, runnable, (byte) 0), executor);
    }
}
