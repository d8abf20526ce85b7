/*
 * Runs after a delayed pack tap: it closes the adapter's loading dialog, opens the details screen
 * with the tapped pack as an extra, then shows the list activity's interstitial ad if one is
 * loaded.
 */
package app.packlist.ui;

import android.content.Context;
import android.content.Intent;

import bird.stickerforwhatsapp.avtechlab.activities.StickerPackDetailsActivity;
import bird.stickerforwhatsapp.avtechlab.activities.StickerPackListActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import app.sticker.pack.model.StickerPack;

public class OpenPackDetailsRunnable implements Runnable {
  public final PackListAdapter adapter;
  public final StickerPack pack;

  public OpenPackDetailsRunnable(PackListAdapter adapter, StickerPack pack) {
    this.adapter = adapter;
    this.pack = pack;
  }

  @Override
  public void run() {
    adapter.loadingDialog.dismiss();
    Intent intent = new Intent(adapter.context, StickerPackDetailsActivity.class);
    intent.putExtra("sticker_pack", pack);
    startActivityWithLogging(adapter.context, intent);
    // The cast requires the adapter's context to be the pack list activity; any other context
    // throws ClassCastException here.
    StickerPackListActivity activity = (StickerPackListActivity) adapter.context;
    MaxInterstitialAd interstitialAd = activity.interstitialAd;
    if (interstitialAd != null) {
      if (interstitialAd.isReady()) {
        activity.interstitialAd.showAd();
        // Runs only after showAd, so the activity is told only when a ready ad was shown.
        activity.onInterstitialAdShown();
      }
    }

  }

  /**
   * Logs a fixed debug line, then starts the activity; a null intent is skipped instead of passed
   * on.
   */
  public static void startActivityWithLogging(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
