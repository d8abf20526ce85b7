/*
 * Shows every sticker of one pack as a grid of square thumbnails and manages a single enlarged
 * preview image shared with its click listeners. A tap on a thumbnail positions and shows the
 * preview and dims the list; hidePreview undoes that, and is called on any scroll, on a tap on the
 * preview, or on a second thumbnail tap. The recycler view reference is stored on attach and
 * cleared on detach, so the preview works only while attached.
 */
package app.packlist.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import com.facebook.drawee.view.SimpleDraweeView;

import app.sticker.pack.model.StickerPack;
import app.sticker.pack.util.StickerUtils;

public class StickerPreviewAdapter extends RecyclerView.Adapter {
  /**
   * Any actual movement hides the preview, since its position was computed for the list as it
   * stood at tap time.
   */
  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
      super.onScrolled(view, dx, dy);
      if (dx != 0 || dy != 0) {
        hidePreview();
      }

    }
  };
  public Context context;
  public RecyclerView recyclerView;
  public @NonNull
  final StickerPack pack;
  /**
   * Set by the click listener to the tapped item view and made visible again when the preview
   * hides.
   */
  public View anchorView;
  public float anchorX;
  public float anchorY;
  public final SimpleDraweeView previewImage;
  public int size;
  public int padding;

  public StickerPreviewAdapter(Context context, @NonNull StickerPack pack, SimpleDraweeView previewImage) {
    this.context = context;
    this.pack = pack;
    this.previewImage = previewImage;

    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    // Four cells per screen width; at 1080 px, spacing is 270, padding 27 and size 243, and the
    // padding sits inside each square view.
    int spacing = width / 4;
    padding = spacing / 10;
    size = spacing - padding;
  }

  public void hidePreview() {
    // Does nothing unless the preview is showing; otherwise it needs anchorView and recyclerView
    // to be set.
    if (previewImage != null && previewImage.getVisibility() == View.VISIBLE) {
      anchorView.setVisibility(View.VISIBLE);
      previewImage.setVisibility(View.INVISIBLE);
      recyclerView.setAlpha(1.0F);
    }

  }

  @Override
  public int getItemCount() {
    return pack.stickers.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    ImageViewHolder holderView = (ImageViewHolder) holder;
    // Resets the recycled view to the error drawable before loading this position's sticker.
    holderView.imageView.setImageResource(R.drawable.sticker_error);
    holderView.imageView.setImageURI(StickerUtils.buildStickerUri(pack.identifier, pack.stickers.get(position).imageFileName));

    holderView.imageView.setOnClickListener(new StickerPreviewClickListener(this, position, holderView));

  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
    ImageViewHolder holder = new ImageViewHolder(view);

    ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
    params.height = params.width = size;
    holder.imageView.setLayoutParams(params);
    holder.imageView.setPadding(padding, padding, padding, padding);

    return holder;
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(scrollListener);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    recyclerView.removeOnScrollListener(scrollListener);
    this.recyclerView = null;
  }
}
