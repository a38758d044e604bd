package d.a.a;

import android.graphics.Rect;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class e_2 {

  public final j_2 a = new j_2();
  public final HashSet<String> b = new HashSet<>();
  public Map<String, com.airbnb.lottie.model.Font> e;
  public Map<String, List<com.airbnb.lottie.model.layer.Layer>> c;
  public androidx.collection.SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> f;
  public Map<String, g_2> d;
  /**
   * Map of layer ids to layers
   */
  public androidx.collection.LongSparseArray<com.airbnb.lottie.model.layer.Layer> g;
  public Rect i;
  public float j;
  public float k;
  public float l;
  public List<com.airbnb.lottie.model.layer.Layer> h;

  public com.airbnb.lottie.model.layer.Layer a(long id) {
    return g.get(id, null);
  }

  public void a(boolean enabled) {
    a.a = enabled;
  }

  public j_2 c() {
    return a;
  }

  /**
   * For example, k=60 and j=0 give 60. Dividing by l=30 and multiplying by 1000 in a() gives 2000.
   */
  public float b() {
    return k - j;
  }

  /**
   * Duration in milliseconds.
   */
  public float a() {
    // The long cast drops the fraction. For example, 10/3 gives 3333.
    return (long) ((b() / l) * 1000);
  }

  public void a(String warning) {
    Log.w("LOTTIE", warning);
    // Every call is logged, but the set keeps a repeated warning only once.
    b.add(warning);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LottieComposition:\n");
    // h must be assigned before toString is called.
    for (com.airbnb.lottie.model.layer.Layer layer : h) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}
