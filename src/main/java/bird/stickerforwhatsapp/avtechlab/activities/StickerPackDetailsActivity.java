package bird.stickerforwhatsapp.avtechlab.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import app.packlist.ui.StickerPreviewAdapter;
import app.sticker.pack.model.StickerPack;

/**
 * Shows the stickers of the pack handed in as "sticker_pack" in a grid of four columns; a tapped
 * sticker is enlarged over the grid.
 */
public class StickerPackDetailsActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticker_pack_details);
    StickerPack pack = (StickerPack) getIntent().getSerializableExtra("sticker_pack");
    RecyclerView stickerGrid = findViewById(R.id.rvStickers);
    stickerGrid.setLayoutManager(new GridLayoutManager(this, 4));
    stickerGrid.setAdapter(new StickerPreviewAdapter(this, pack, findViewById(R.id.sdStickerPreview)));
  }
}
