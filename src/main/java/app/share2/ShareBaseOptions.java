package app.share2;

import app.api.DefaultApi;

public final class ShareBaseOptions extends DefaultApi {
  @Override
  public void run() {
    // Throws NullPointerException on a null runtime before super.run() executes.
    owner.nativeRuntime.getClass();
    super.run();
  }
}
