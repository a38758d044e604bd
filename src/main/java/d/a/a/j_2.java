package d.a.a;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class j_2 {

  public final Set<b_2> b = new androidx.collection.ArraySet<>();
  public final Map<String, com.airbnb.lottie.utils.MeanCalculator> c = new HashMap<>();
  /**
   * This is false by default. e_2.a(boolean) sets it.
   */
  public boolean a = false;

  public interface b_2 {
    void a(float value);
  }

}
