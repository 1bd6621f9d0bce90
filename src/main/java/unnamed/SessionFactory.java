package unnamed;

import android.content.Context;

public final class SessionFactory {
  public final SessionDelegate factory;

  public SessionFactory(Context context, SessionConfig dataSpec, String userAgent, SessionListener transferListener) {
    this.factory = new SessionDelegate(context, dataSpec, userAgent, transferListener);
  }

  public final Session createSession(String userAgent, SessionRequest spec, SessionCallback connectorFactory) {
    return new Session(this.factory, userAgent, spec, connectorFactory);
  }
}
