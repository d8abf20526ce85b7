/*
 * Binds a list of sticker packs to rows: each row shows the pack's identifier and name, publisher,
 * formatted size, up to five sticker thumbnails, an added or add icon and an animated badge.
 * Tapping a row hands the pack to a click listener that shows the shared loading dialog and later
 * opens the details screen. Thumbnail size and margins are derived once from the screen width in
 * the constructor and reused for every bind.
 */
package app.packlist.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.sticker.pack.model.StickerPack;
import app.sticker.pack.util.StickerUtils;

public class PackListAdapter extends RecyclerView.Adapter {
  public int columnCount;
  public Context context;
  public List<StickerPack> packs;
  public Dialog loadingDialog;

  public int imageSize;
  public int padding;

  public PackListAdapter(Context context, @NonNull List<StickerPack> packs, @NonNull PackClickListener clickListener) {
    this.context = context;
    this.packs = packs;

    // Splits the screen width into six cells; at 1080 px, spacing is 180, padding 18 and imageSize
    // 162, so each thumbnail plus its margins on both sides takes 198 px.
    int spacing = Resources.getSystem().getDisplayMetrics().widthPixels / 6;
    padding = spacing / 10;
    imageSize = spacing - padding;

    // One dialog is created per adapter and shared by every row's click listener and by the
    // runnable that dismisses it.
    loadingDialog = StickerUtils.createLoadingDialog(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    PackViewHolder packHolder = (PackViewHolder) holder;
    StickerPack pack = packs.get(position);
    packHolder.nameText.setText(pack.identifier + " " + pack.name);
    packHolder.publisherText.setText(pack.publisher);
    packHolder.sizeText.setText(Formatter.formatShortFileSize(context, pack.size));
    // A new listener on each bind ties the row to the pack now at this position.
    packHolder.rootView.setOnClickListener(new PackItemClickListener(this, pack));
    // Recycled rows keep earlier thumbnails, so they are cleared before adding up to five new ones.
    packHolder.stickersLayout.removeAllViews();

    // Shows the first five stickers, or all of them when the pack has fewer.
    for (int i = 0; i < Math.min(5, pack.stickers.size()); ++i) {
      SimpleDraweeView stickerView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.item_image, packHolder.stickersLayout, false);
      stickerView.setImageURI(StickerUtils.buildStickerUri(pack.identifier, pack.stickers.get(i).imageFileName));
      // Inflating with the LinearLayout as parent, without attaching, gives LinearLayout params,
      // which this cast relies on.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickerView.getLayoutParams();
      layoutParams.setMargins(padding, padding, padding, padding);
      layoutParams.height = layoutParams.width = imageSize;
      stickerView.setLayoutParams(layoutParams);
      packHolder.stickersLayout.addView(stickerView);
    }

    ImageView addedStatusIcon = packHolder.addedStatusIcon;
    // Added packs show a done icon with no background and are made non-clickable; others show a
    // plus icon with the theme's selectable item background for touch feedback.
    if (pack.added) {
      addedStatusIcon.setImageResource(R.drawable.ic_done);
      addedStatusIcon.setClickable(false);
      addedStatusIcon.setBackground(null);
    } else {
      addedStatusIcon.setImageResource(R.drawable.ic_plus);
      TypedValue typedValue = new TypedValue();
      addedStatusIcon.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
      addedStatusIcon.setBackgroundResource(typedValue.resourceId);
    }

    packHolder.animatedIcon.setVisibility(pack.animated ? View.VISIBLE : View.GONE);
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_pack_list, parent, false);

    return new PackViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return packs.size();
  }

  public interface PackClickListener {
  }
}
