/*
 * Holds one parsed animation: its layers, precomps, fonts, glyphs, images, bounds and frame range
 * and rate. layerMap gives lookup of layers by id, and the frame fields give the length in frames
 * and in milliseconds. Warnings go to the log and into a set, and the tracking flag is passed
 * through to the shared performanceTracker.
 */
package d.a.a;

import android.graphics.Rect;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();
  public Map<String, com.airbnb.lottie.model.Font> fonts;
  public Map<String, List<com.airbnb.lottie.model.layer.Layer>> precomps;
  public androidx.collection.SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> characters;
  public Map<String, LottieImageAsset> images;
  /**
   * Map of layer ids to layers
   */
  public androidx.collection.LongSparseArray<com.airbnb.lottie.model.layer.Layer> layerMap;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public List<com.airbnb.lottie.model.layer.Layer> layers;

  public com.airbnb.lottie.model.layer.Layer layerModelForId(long id) {
    // Gives null for an id not in layerMap; layerMap must be assigned before any lookup.
    return layerMap.get(id, null);
  }

  public void setPerformanceTrackingEnabled(boolean enabled) {
    performanceTracker.enabled = enabled;
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  /**
   * For example, endFrame=60 and startFrame=0 give 60. Dividing by frameRate=30 and multiplying by 1000 in getDuration() gives 2000.
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  /**
   * Duration in milliseconds.
   */
  public float getDuration() {
    // The cast drops fractional milliseconds before widening back to float: 50 frames at 30 fps
    // gives 1666.67, returned as 1666.
    return (long) ((getDurationFrames() / frameRate) * 1000);
  }

  public void addWarning(String warning) {
    // A repeated warning is logged on every call but kept once in the set.
    Log.w("LOTTIE", warning);
    warnings.add(warning);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LottieComposition:\n");
    // layers must be assigned before toString is called.
    for (com.airbnb.lottie.model.layer.Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}
