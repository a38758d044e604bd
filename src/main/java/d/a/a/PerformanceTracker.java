package d.a.a;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PerformanceTracker {

  public final Set<FrameListener> frameListeners = new androidx.collection.ArraySet<>();
  public final Map<String, com.airbnb.lottie.utils.MeanCalculator> layerRenderTimes = new HashMap<>();
  /**
   * This is false by default. LottieComposition.setPerformanceTrackingEnabled sets it.
   */
  public boolean enabled = false;

  public interface FrameListener {
    void onFrameRendered(float renderTimeMs);
  }

  /**
   * Orders pairs by their float second value, largest first.
   */
  public static class FloatComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
       // Both arguments must be Pair holding a Float in second, or the casts throw. A NaN compares
       // equal to everything.
       float diff1 = (Float) ((androidx.core.util.Pair) o1).second;
       float diff2 = (Float) ((androidx.core.util.Pair) o2).second;
       return (diff2 > diff1 ? 1 : (diff1 > diff2 ? -1 : 0));
    }
  }

}
