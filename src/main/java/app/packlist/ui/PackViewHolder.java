/*
 * Caches the views of one pack list row so the adapter can bind a pack without repeated id
 * lookups; the root view is kept as the tap target.
 */
package app.packlist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

public class PackViewHolder extends RecyclerView.ViewHolder {
  public final ImageView addedStatusIcon;
  public final ImageView animatedIcon;
  public final TextView nameText;
  public final View rootView;
  public final TextView publisherText;
  public final TextView sizeText;
  public final LinearLayout stickersLayout;

  public PackViewHolder(View view) {
    super(view);
    rootView = view;
    nameText = view.findViewById(R.id.txtPackNameAdapter);
    publisherText = view.findViewById(R.id.txtPackPublisherAdapter);
    sizeText = view.findViewById(R.id.txtPackSizeAdapter);
    // Shows either the done or the plus icon, depending on whether the pack is added.
    addedStatusIcon = view.findViewById(R.id.imgPackAddedStatus);
    // Thumbnails are cleared from and added to this layout on every bind.
    stickersLayout = view.findViewById(R.id.llGroupAddStickers);
    animatedIcon = view.findViewById(R.id.imgAnimatedPackAdapter);
  }
}
