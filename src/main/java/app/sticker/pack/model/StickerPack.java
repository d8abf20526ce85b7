package app.sticker.pack.model;

import java.io.Serializable;
import java.util.List;

/**
 * A sticker pack as read from the data file; it travels to the details screen as the intent
 * extra "sticker_pack".
 */
public class StickerPack implements Serializable {
  public String identifier;
  public String name;
  public String publisher;
  // Bytes of the pack's sticker files.
  public long size;
  public List<Sticker> stickers;
  public boolean added;
  public boolean animated;
}
