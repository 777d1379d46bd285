// Stand-in for the ControlP5 GUI library: what its controllers share. The setters return the
// controller itself, so that the sketch can chain them.
package controlP5;

import processing.core.PApplet;

/**
 * Keeps the name, geometry, value and colours that the controllers share; ControlP5 hit-tests with
 * inside() and then routes press, drag and wheel to the subclass overrides, whose defaults here do
 * nothing.
 */
public abstract class Controller<T extends Controller<T>> {
  ControlP5 cp5;
  String name;
  float x, y, value;
  int w = 100, h = 20;
  float[] arrayValue = new float[0];
  boolean broadcast = true, visible = true, labelVisible = true;
  int colorBackground, colorForeground, colorActive;
  Label caption;

  Controller(ControlP5 cp5, String name) {
    this.cp5 = cp5;
    this.name = name;
    caption = new Label(name);
  }

  @SuppressWarnings("unchecked")
  T self() {
    return (T) this;
  }

  public T setBroadcast(boolean broadcast) {
    this.broadcast = broadcast;
    return self();
  }

  public T setPosition(float x, float y) {
    this.x = x;
    this.y = y;
    return self();
  }

  public T setSize(int w, int h) {
    this.w = w;
    this.h = h;
    return self();
  }

  public T setVisible(boolean visible) {
    this.visible = visible;
    return self();
  }

  public T setLabelVisible(boolean labelVisible) {
    this.labelVisible = labelVisible;
    return self();
  }

  public T setCaptionLabel(String text) {
    caption.set(text);
    return self();
  }

  public T setColorCaptionLabel(int c) {
    caption.color = c;
    return self();
  }

  public T setColorBackground(int c) {
    colorBackground = c;
    return self();
  }

  public T setColorForeground(int c) {
    colorForeground = c;
    return self();
  }

  public T setColorActive(int c) {
    colorActive = c;
    return self();
  }

  public Label captionLabel() {
    return caption;
  }

  public float getValue() {
    return value;
  }

  public float getArrayValue(int i) {
    return arrayValue[i];
  }

  void broadcast() {
    if (broadcast) {
      cp5.broadcast(this);
    }
  }

  boolean inside(int mx, int my) {
    return mx >= x && mx < x + w && my >= y && my < y + h;
  }

  abstract void draw(PApplet p);

  void press(int mx, int my) {
  }

  void drag(int mx) {
  }

  void wheel(int count) {
  }
}
