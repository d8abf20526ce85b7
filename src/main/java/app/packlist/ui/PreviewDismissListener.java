/*
 * Set on the enlarged preview image so that tapping it hides the preview through the adapter.
 */
package app.packlist.ui;

import android.view.View;

public final class PreviewDismissListener implements View.OnClickListener {
  public final StickerPreviewAdapter adapter;

  public PreviewDismissListener(StickerPreviewAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    adapter.hidePreview();
  }
}
