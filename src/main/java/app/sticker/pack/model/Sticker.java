package app.sticker.pack.model;

import java.io.Serializable;

/**
 * One sticker of a pack; its file lies in the assets under the pack's identifier.
 */
public class Sticker implements Serializable {
  public String imageFileName;

  public Sticker(String imageFileName) {
    this.imageFileName = imageFileName;
  }
}
