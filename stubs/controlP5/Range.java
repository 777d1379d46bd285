// Stand-in for the ControlP5 GUI library: a slider with a low and a high handle. getArrayValue(0)
// is the low value and getArrayValue(1) the high one.
package controlP5;

import processing.core.PApplet;

public class Range extends Controller<Range> {
  float min, max;
  int handleSize = 10;
  //Handle being dragged (0 the low one, 1 the high one, -1 none) and where it was taken
  int dragged = -1;
  float grabX;

  Range(ControlP5 cp5, String name) {
    super(cp5, name);
    arrayValue = new float[2];
  }

  public Range setHandleSize(int handleSize) {
    this.handleSize = handleSize;
    return this;
  }

  public Range setRange(float min, float max) {
    this.min = min;
    this.max = max;
    return this;
  }

  public Range setRangeValues(float low, float high) {
    arrayValue[0] = low;
    arrayValue[1] = high;
    broadcast();
    return this;
  }

  //Left edge of a handle: the low one moves from x, the high one from x + handleSize
  float handleX(int i) {
    return x + handleSize * i + (arrayValue[i] - min) * (w - 2 * handleSize) / (max - min);
  }

  void draw(PApplet p) {
    p.noStroke();
    p.fill(colorBackground);
    p.rect(x, y, w, h);
    p.fill(colorForeground);
    p.rect(handleX(0) + handleSize, y, handleX(1) - handleX(0) - handleSize, h);
    p.fill(colorActive);
    p.rect(handleX(0), y, handleSize, h);
    p.rect(handleX(1), y, handleSize, h);
    if (labelVisible) {
      float textY = y + (h - caption.size) / 2;
      caption.draw(p, String.valueOf((int) arrayValue[0]), x + handleSize + 4, textY, PApplet.LEFT);
      caption.draw(p, String.valueOf((int) arrayValue[1]), x + w - handleSize - 4, textY, PApplet.RIGHT);
    }
  }

  void press(int mx, int my) {
    dragged = -1;
    for (int i = 0; i < 2; i++) {
      if (mx >= handleX(i) && mx < handleX(i) + handleSize) {
        dragged = i;
        grabX = mx - handleX(i);
      }
    }
  }

  void drag(int mx) {
    if (dragged < 0) {
      return;
    }
    float v = min + (mx - grabX - x - handleSize * dragged) * (max - min) / (w - 2 * handleSize);
    if (dragged == 0) {
      arrayValue[0] = PApplet.constrain(v, min, arrayValue[1]);
    } else {
      arrayValue[1] = PApplet.constrain(v, arrayValue[0], max);
    }
    broadcast();
  }
}
