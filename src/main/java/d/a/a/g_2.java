package d.a.a;

public class g_2 {

  public final String a;
  public final String b;

  /**
   * Only id and fileName are stored. width, height and dirName are accepted and dropped.
   */
  public g_2(int width, int height, String id, String fileName, String dirName) {
    this.a = id;
    this.b = fileName;
  }
}
