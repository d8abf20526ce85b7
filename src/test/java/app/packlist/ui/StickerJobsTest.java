/*
 * Robolectric tests that drive the list and details activities against the bundled assets and
 * check rows, icons, the loading dialog, the interstitial calls, the sticker grid and the enlarged
 * preview. Details are reached as a user would: the first list row is tapped, the main looper is
 * idled one second, and the Intent the list started is used to build the details activity.
 * Expected texts, counts and Uris rest on that asset data: the first pack has five stickers under
 * folder 1, and the second has three.
 */
package app.packlist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bird.stickerforwhatsapp.avtechlab.R;
import bird.stickerforwhatsapp.avtechlab.activities.StickerPackDetailsActivity;
import bird.stickerforwhatsapp.avtechlab.activities.StickerPackListActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.sticker.pack.model.StickerPack;

@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

  private static StickerPackListActivity startList() {
    // setup() runs the lifecycle through resume and makes the activity visible, so the
    // RecyclerView has laid out its rows before any test reads them.
    return Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
  }

  private static View row(StickerPackListActivity list, int position) {
    // getChildAt counts laid-out children only, so the position matches the adapter position only
    // while the list is unscrolled.
    return ((RecyclerView) list.findViewById(R.id.rvPackList)).getChildAt(position);
  }

  /** Taps the pack's row and waits out the loading dialog; returns the Intent that was started. */
  private static Intent openPack(StickerPackListActivity list, int position) {
    row(list, position).performClick();
    // One second of main-looper time is enough for the loading dialog to close and the details
    // activity to start, as the tapped-row test checks.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Returns and removes the oldest recorded started Intent, or null if none was started.
    return shadowOf(list).getNextStartedActivity();
  }

  private static StickerPackDetailsActivity startDetails() {
    Intent intent = openPack(startList(), 0);
    return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
  }

  private static String uriOf(SimpleDraweeView drawee) {
    // Drawees never attach here, so nothing is decoded: the controller tells which Uri it loads.
    return String.valueOf(drawee.getController());
  }

  @Test
  public void packListShowsEachPackWithUpToFiveThumbnails() {
    // Each startList call builds a fresh activity, so the second row below comes from another
    // instance.
    View first = row(startList(), 0);
    assertEquals("1 Colours", ((TextView) first.findViewById(R.id.txtPackNameAdapter)).getText().toString());
    assertEquals("Avtech Lab", ((TextView) first.findViewById(R.id.txtPackPublisherAdapter)).getText().toString());
    assertEquals("1.5 kB", ((TextView) first.findViewById(R.id.txtPackSizeAdapter)).getText().toString());
    LinearLayout thumbnails = first.findViewById(R.id.llGroupAddStickers);
    assertEquals(5, thumbnails.getChildCount());
    // Child 4 is the fifth thumbnail, the first pack's 05.png.
    assertTrue(uriOf((SimpleDraweeView) thumbnails.getChildAt(4)).contains("uri=asset:///1/05.png"));
    // The second pack holds three stickers: its row shows all three.
    View second = row(startList(), 1);
    assertEquals(3, ((LinearLayout) second.findViewById(R.id.llGroupAddStickers)).getChildCount());
  }

  @Test
  public void addedAndAnimatedIconsFollowThePack() {
    StickerPackListActivity list = startList();
    ImageView plus = row(list, 0).findViewById(R.id.imgPackAddedStatus);
    // getCreatedFromResId tells which drawable resource the icon was set from.
    assertEquals(R.drawable.ic_plus, shadowOf(plus.getDrawable()).getCreatedFromResId());
    assertTrue(plus.getBackground() != null);
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgAnimatedPackAdapter).getVisibility());
    ImageView done = row(list, 1).findViewById(R.id.imgPackAddedStatus);
    assertEquals(R.drawable.ic_done, shadowOf(done.getDrawable()).getCreatedFromResId());
    assertFalse(done.isClickable());
    assertNull(done.getBackground());
    assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imgAnimatedPackAdapter).getVisibility());
  }

  @Test
  public void tappedRowOpensItsPackAfterTheLoadingDialog() {
    StickerPackListActivity list = startList();
    row(list, 1).performClick();
    // Taken right after the tap and before the looper idles, so the latest dialog is the loading
    // one.
    Dialog loading = ShadowDialog.getLatestDialog();
    assertTrue(loading.isShowing());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(loading.isShowing());
    Intent started = shadowOf(list).getNextStartedActivity();
    assertEquals(StickerPackDetailsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("2", ((StickerPack) started.getSerializableExtra("sticker_pack")).identifier);
  }

  @Test
  public void readyInterstitialIsShownAndTheNextOneLoaded() {
    StickerPackListActivity list = startList();
    int[] shownAndLoaded = new int[2];
    // The field is replaced after onCreate, so the counters count only the calls made on opening a
    // pack, not the load from onCreate; an array is used because the anonymous class can only
    // capture an effectively final reference.
    list.interstitialAd = new MaxInterstitialAd("test", list) {
      @Override
      public boolean isReady() {
        return true;
      }

      @Override
      public void showAd() {
        shownAndLoaded[0]++;
      }

      @Override
      public void loadAd() {
        shownAndLoaded[1]++;
      }
    };
    openPack(list, 0);
    // A ready ad is shown once and one fresh load follows.
    assertEquals(1, shownAndLoaded[0]);
    assertEquals(1, shownAndLoaded[1]);
  }

  @Test
  public void packDetailsShowAllStickersInFourColumns() {
    RecyclerView grid = startDetails().findViewById(R.id.rvStickers);
    // Five children, one for each sticker of the first pack.
    assertEquals(5, grid.getChildCount());
    int width = grid.getResources().getDisplayMetrics().widthPixels;
    // Robolectric's default screen is 320 px wide, so 320 / 4 - 320 / 40 = 80 - 8 = 72 px, the
    // item width used in the placement test below.
    assertEquals(width / 4 - width / 40, grid.getChildAt(0).getWidth());
    // Children 0 and 3 share a row and children 0 and 4 share a column, so the grid wraps after
    // four stickers.
    assertEquals(grid.getChildAt(0).getY(), grid.getChildAt(3).getY(), 0);
    assertEquals(grid.getChildAt(0).getX(), grid.getChildAt(4).getX(), 0);
    assertTrue(uriOf((SimpleDraweeView) grid.getChildAt(4)).contains("uri=asset:///1/05.png"));
  }

  @Test
  public void tappedStickerIsEnlargedOverTheDimmedGrid() {
    StickerPackDetailsActivity details = startDetails();
    RecyclerView grid = details.findViewById(R.id.rvStickers);
    SimpleDraweeView preview = details.findViewById(R.id.sdStickerPreview);
    grid.getChildAt(1).performClick();
    assertEquals(View.VISIBLE, preview.getVisibility());
    // The grid is dimmed to alpha 0.2 while the preview is shown.
    assertEquals(0.2f, grid.getAlpha(), 0);
    assertTrue(uriOf(preview).contains("uri=asset:///1/02.png"));
  }

  // 220dp high: the grid is 172 px high, the 160 px preview fits its height once.
  @Test
  @Config(qualifiers = "h220dp")
  public void previewIsCentredOnTheStickerAndKeptInsideTheGrid() {
    StickerPackDetailsActivity details = startDetails();
    RecyclerView grid = details.findViewById(R.id.rvStickers);
    SimpleDraweeView preview = details.findViewById(R.id.sdStickerPreview);
    // Item 1 is 72 px wide at x 80: centred at 116, so x 36; its top would be above 0.
    grid.getChildAt(1).performClick();
    assertEquals(36, preview.getX(), 0);
    assertEquals(0, preview.getY(), 0);
    // The preview is closed first, since a sticker tap while it is open only closes it, as the
    // last test shows.
    preview.performClick();
    // Item 3 at x 240 would end at 356, past the 320 px grid: shifted back to 160.
    grid.getChildAt(3).performClick();
    assertEquals(160, preview.getX(), 0);
    preview.performClick();
    // Item 4 at x 0, y 72: left clamped to 0, and 28 + 160 past the bottom shifted back to 12.
    grid.getChildAt(4).performClick();
    assertEquals(0, preview.getX(), 0);
    assertEquals(grid.getHeight() - 160, preview.getY(), 0);
  }

  // 150dp high: the two rows of stickers are higher than the grid, so it scrolls.
  @Test
  @Config(qualifiers = "h150dp")
  public void previewClosesOnItsTapAStickerTapOrAScroll() {
    StickerPackDetailsActivity details = startDetails();
    RecyclerView grid = details.findViewById(R.id.rvStickers);
    SimpleDraweeView preview = details.findViewById(R.id.sdStickerPreview);
    grid.getChildAt(0).performClick();
    // Tapping the preview hides it as INVISIBLE and restores the grid's full alpha.
    preview.performClick();
    assertEquals(View.INVISIBLE, preview.getVisibility());
    assertEquals(1f, grid.getAlpha(), 0);
    grid.getChildAt(0).performClick();
    // With the preview open, tapping another sticker closes it instead of switching to that
    // sticker.
    grid.getChildAt(2).performClick();
    assertEquals(View.INVISIBLE, preview.getVisibility());
    grid.getChildAt(0).performClick();
    // The 10 px scroll works only because the content is taller than the grid; scrolling also
    // closes the preview and undims the grid.
    grid.scrollBy(0, 10);
    assertEquals(View.INVISIBLE, preview.getVisibility());
    assertEquals(1f, grid.getAlpha(), 0);
  }
}
