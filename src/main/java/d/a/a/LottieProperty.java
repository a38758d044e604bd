/*
 * Declares constants in an interface, so every field is implicitly public, static and final. Its
 * PointF instances are mutable objects shared by every class that reads them.
 */
package d.a.a;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface LottieProperty {
  Integer a = 1;
  Integer b = 2;
  Integer c = 3;
  Integer d = 4;

  PointF e = new PointF();
  PointF f = new PointF();
  PointF g = new PointF();
  PointF h = new PointF();
  com.airbnb.lottie.value.ScaleXY i = new com.airbnb.lottie.value.ScaleXY(1f, 1f);

  Float j = 1f;
  Float k = 2f;
  Float l = 3f;
  Float m = 4f;
  Float n = 5f;
  Float o = 6f;
  Float p = 7f;
  Float q = 8f;
  Float r = 9f;
  Float s = 10f;
  Float t = 11f;
  Float u = 12f;
  Float v = 12f;
  Float w = 13f;

  ColorFilter x = new ColorFilter();
}
