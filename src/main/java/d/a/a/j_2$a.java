package d.a.a;

import java.util.Comparator;

/**
 * Orders pairs by their float second value, largest first.
 */
public class j_2$a implements Comparator {
  @Override
  public int compare(Object o1, Object o2) {
     // Both arguments must be b.h.k.b_2 holding a Float in b, or the casts throw. A NaN compares
     // equal to everything.
     float diff1 = (Float) ((b.h.k.b_2) o1).b;
     float diff2 = (Float) ((b.h.k.b_2) o2).b;
     return (diff2 > diff1 ? 1 : (diff1 > diff2 ? -1 : 0));
  }
}
