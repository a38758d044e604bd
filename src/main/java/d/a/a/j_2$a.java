package d.a.a;

import java.util.Comparator;

/**
 * Orders pairs by their float second value, largest first.
 */
public class j_2$a implements Comparator {
  @Override
  public int compare(Object o1, Object o2) {
     // Both arguments must be Pair holding a Float in second, or the casts throw. A NaN compares
     // equal to everything.
     float diff1 = (Float) ((androidx.core.util.Pair) o1).second;
     float diff2 = (Float) ((androidx.core.util.Pair) o2).second;
     return (diff2 > diff1 ? 1 : (diff1 > diff2 ? -1 : 0));
  }
}
