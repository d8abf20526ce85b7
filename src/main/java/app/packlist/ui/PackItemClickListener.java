package app.packlist.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.sticker.pack.model.StickerPack;

/**
 * Opens the tapped pack's details one second after showing the adapter's loading dialog.
 */
public final class PackItemClickListener implements View.OnClickListener {
  public final StickerPack pack;
  public final PackListAdapter adapter;

  public PackItemClickListener(PackListAdapter adapter, StickerPack pack) {
    this.adapter = adapter;
    this.pack = pack;
  }

  @Override
  public final void onClick(View view) {
    // The dialog may be absent; the delayed open is posted either way.
    Dialog loadingDialog = adapter.loadingDialog;
    if (loadingDialog != null) {
      loadingDialog.show();
    }
    // Open the pack details after a short delay while the loading dialog is shown
    new Handler().postDelayed(new OpenPackDetailsRunnable(adapter, pack), 1000);
  }
}
