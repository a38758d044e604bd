/*
 * An image asset's id and file name, fixed at construction.
 */
package d.a.a;

public class LottieImageAsset {

  public final String id;
  public final String fileName;

  public LottieImageAsset(int width, int height, String id, String fileName, String dirName) {
    this.id = id;
    this.fileName = fileName;
  }
}
