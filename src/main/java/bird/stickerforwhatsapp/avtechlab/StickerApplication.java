package bird.stickerforwhatsapp.avtechlab;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Initialises Fresco before any activity inflates a SimpleDraweeView.
 */
public class StickerApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Fresco.initialize(this);
  }
}
