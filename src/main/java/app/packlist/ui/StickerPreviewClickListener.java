/*
 * Handles a tap on a sticker thumbnail as a toggle: if the shared preview is visible it is hidden,
 * otherwise the preview is placed over the tapped item, loaded with that sticker and shown while
 * the list is dimmed. Position and size data come from the adapter's recycler view, so this relies
 * on the adapter being attached. All state it writes, such as the anchor view and coordinates,
 * lives on the adapter so hidePreview can undo it.
 */
package app.packlist.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import app.sticker.pack.util.StickerUtils;

public final class StickerPreviewClickListener implements View.OnClickListener {
  public final ImageViewHolder holder;
  public final StickerPreviewAdapter previewAdapter;
  public final int stickerPosition;

  public StickerPreviewClickListener(StickerPreviewAdapter adapter, int position,
                                     ImageViewHolder holder) {
    this.previewAdapter = adapter;
    this.stickerPosition = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    final SimpleDraweeView clickedImage = holder.imageView;

    final boolean previewShown;

    previewShown = previewAdapter.previewImage != null && previewAdapter.previewImage.getVisibility() == View.VISIBLE;

    if (previewShown) {
      previewAdapter.hidePreview();
    } else {
      ViewGroup.MarginLayoutParams layoutParams;
      int leftMargin;
      int rightMargin;
      int listWidth;
      int listHeight;
      float centerX;
      float centerY;

      previewAdapter.anchorView = clickedImage;
      if (previewAdapter.previewImage != null) {

        layoutParams = (ViewGroup.MarginLayoutParams) previewAdapter.recyclerView.getLayoutParams();
        leftMargin = layoutParams.leftMargin;
        rightMargin = layoutParams.rightMargin;
        listWidth = previewAdapter.recyclerView.getWidth();
        listHeight = previewAdapter.recyclerView.getHeight();
        // The item may not be laid out at this position, for example when scrolled off; then there
        // is nothing to anchor to and the preview stays hidden.
        RecyclerView.ViewHolder itemHolder = previewAdapter.recyclerView.findViewHolderForAdapterPosition(stickerPosition);
        if (itemHolder == null) {
          previewAdapter.hidePreview();
          return;
        } else {
          // Center the preview over the tapped item, kept inside the list bounds
          previewAdapter.anchorView = itemHolder.itemView;
          // Worked example: list width 1000, both margins 20, item at x 900 and 100 wide, preview
          // 400 wide: centerX is 970, anchorX 770, overflowX 770 + 400 - 1000 - 20 = 150, so the
          // preview lands at x 620.
          centerX = previewAdapter.anchorView.getX() + leftMargin + previewAdapter.anchorView.getWidth() / 2.0F;
          centerY = previewAdapter.anchorView.getY() + previewAdapter.anchorView.getHeight() / 2.0F;
          previewAdapter.anchorX = centerX - (float) previewAdapter.previewImage.getWidth() / 2.0F;
          previewAdapter.anchorY = centerY - (float) previewAdapter.previewImage.getHeight() / 2.0F;
          // Clamping to zero keeps the preview off the left and top edges; the right and bottom
          // corrections run afterwards, so they win when the preview cannot fit on both sides.
          previewAdapter.anchorX = Math.max(previewAdapter.anchorX, 0.0F);
          previewAdapter.anchorY = Math.max(previewAdapter.anchorY, 0.0F);
          float overflowX = Math.max(previewAdapter.anchorX + (float) previewAdapter.previewImage.getWidth() - (float) listWidth - (float) rightMargin, 0.0F);
          float overflowY = Math.max(previewAdapter.anchorY + (float) previewAdapter.previewImage.getHeight() - (float) listHeight, 0.0F);
          previewAdapter.anchorX -= overflowX;
          previewAdapter.anchorY -= overflowY;
          previewAdapter.previewImage.setX(previewAdapter.anchorX);
          previewAdapter.previewImage.setY(previewAdapter.anchorY);
        }

        String identifier = previewAdapter.pack.identifier;
        Uri stickerUri = StickerUtils.buildStickerUri(identifier, previewAdapter.pack.stickers.get(stickerPosition).imageFileName);

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(stickerUri);
        // Autoplay starts animated stickers as soon as they load.
        controllerBuilder.setAutoPlayAnimations(true);
        AbstractDraweeController controller = controllerBuilder.build();

        previewAdapter.previewImage.setImageResource(R.drawable.sticker_error);
        previewAdapter.previewImage.setController(controller);
        previewAdapter.previewImage.setVisibility(View.VISIBLE);
        // Dims the list to 20% opacity; hidePreview restores full opacity.
        previewAdapter.recyclerView.setAlpha(0.2F);
        previewAdapter.previewImage.setOnClickListener(new PreviewDismissListener(previewAdapter));
      }

    }
  }
}
