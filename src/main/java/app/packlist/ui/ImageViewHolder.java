/*
 * Holds one sticker thumbnail for a RecyclerView item, caching the Fresco image view looked up by
 * id once per inflated view.
 */
package app.packlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

	public final SimpleDraweeView imageView;

	public ImageViewHolder(View view) {
		super(view);
		imageView = view.findViewById(R.id.sdViewItem);
	}
}
