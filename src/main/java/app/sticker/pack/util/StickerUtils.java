/*
 * Reads the pack list from the JSON array in the assets and turns each entry into a StickerPack,
 * whose size is the sum of the byte lengths of its sticker files. It also builds asset Uris for
 * single stickers and an indeterminate loading dialog. Any missing key, wrong type or missing
 * sticker file aborts the whole load with a JSONException or an IOException.
 */
package app.sticker.pack.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.widget.ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.sticker.pack.model.Sticker;
import app.sticker.pack.model.StickerPack;

/**
 * Sticker files live in the assets as <identifier>/<imageFileName>; the packs are listed in
 * sticker_packs.json beside them.
 */
public final class StickerUtils {
  public static final String PACKS_FILE = "sticker_packs.json";

  private StickerUtils() {
  }

  public static Uri buildStickerUri(String identifier, String imageFileName) {
    return Uri.parse("asset:///" + identifier + "/" + imageFileName);
  }

  /**
   * The dialog is returned unshown; showing and dismissing it is up to the caller.
   */
  public static Dialog createLoadingDialog(Context context) {
    Dialog dialog = new Dialog(context);
    ProgressBar progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    dialog.setContentView(progressBar);
    return dialog;
  }

  public static List<StickerPack> loadStickerPacks(Context context) throws IOException, JSONException {
    AssetManager assets = context.getAssets();
    // The file must hold a top-level array, decoded as UTF-8, or JSONException is thrown.
    JSONArray packsJson = new JSONArray(new String(readAll(assets, PACKS_FILE), "UTF-8"));
    List<StickerPack> packs = new ArrayList<>();
    for (int i = 0; i < packsJson.length(); ++i) {
      JSONObject packJson = packsJson.getJSONObject(i);
      StickerPack pack = new StickerPack();
      pack.identifier = packJson.getString("identifier");
      pack.name = packJson.getString("name");
      pack.publisher = packJson.getString("publisher");
      pack.added = packJson.getBoolean("added");
      pack.animated = packJson.getBoolean("animated");
      pack.stickers = new ArrayList<>();
      JSONArray files = packJson.getJSONArray("stickers");
      for (int j = 0; j < files.length(); ++j) {
        Sticker sticker = new Sticker(files.getString(j));
        // Each sticker file is read whole just to count its bytes, so loading costs as much as
        // reading every sticker; size starts at 0 for each new pack.
        pack.size += readAll(assets, pack.identifier + "/" + sticker.imageFileName).length;
        pack.stickers.add(sticker);
      }
      packs.add(pack);
    }
    return packs;
  }

  private static byte[] readAll(AssetManager assets, String path) throws IOException {
    try (InputStream in = assets.open(path)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // The loop stops when read returns -1 at the end of the asset; try-with-resources closes the
      // stream even when reading fails.
      for (int count; (count = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, count);
      }
      return out.toByteArray();
    }
  }
}
