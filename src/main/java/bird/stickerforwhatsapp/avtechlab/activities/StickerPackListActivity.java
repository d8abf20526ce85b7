package bird.stickerforwhatsapp.avtechlab.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.json.JSONException;

import java.io.IOException;

import app.packlist.ui.PackListAdapter;
import app.sticker.pack.util.StickerUtils;

/**
 * The start: lists the packs of the data file; a tapped row opens its details.
 */
public class StickerPackListActivity extends Activity implements PackListAdapter.PackClickListener {
  public static final String INTERSTITIAL_AD_UNIT_ID = "pack_list_interstitial";

  public MaxInterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticker_pack_list);
    RecyclerView packList = findViewById(R.id.rvPackList);
    packList.setLayoutManager(new LinearLayoutManager(this));
    try {
      packList.setAdapter(new PackListAdapter(this, StickerUtils.loadStickerPacks(this), this));
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("Cannot read " + StickerUtils.PACKS_FILE, e);
    }
    interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, this);
    interstitialAd.loadAd();
  }

  public void onInterstitialAdShown() {
    // The shown ad is used up; the next pack opened may show a fresh one.
    interstitialAd.loadAd();
  }
}
