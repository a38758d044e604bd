package d.a.a;

import android.graphics.Rect;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class e_2 {

  public final j_2 a = new j_2();
  public final HashSet<String> b = new HashSet<>();
  public Map<String, d.a.a.p.c_2> e;
  public Map<String, List<d.a.a.p.j.e_2>> c;
  public b.e.i_2<d.a.a.p.d_2> f;
  public Map<String, g_2> d;
  /**
   * Map of layer ids to layers
   */
  public b.e.e_2<d.a.a.p.j.e_2> g;
  public Rect i;
  public float j;
  public float k;
  public float l;
  public List<d.a.a.p.j.e_2> h;

  public d.a.a.p.j.e_2 a(long id) {
    return g.b(id, null);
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
    for (d.a.a.p.j.e_2 layer : h) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}
