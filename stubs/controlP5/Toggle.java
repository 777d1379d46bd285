// Stand-in for the ControlP5 GUI library: an on/off control that a click flips. In SWITCH mode it
// is a bar whose left half is lit while on and whose right half is lit while off.
package controlP5;

import processing.core.PApplet;

public class Toggle extends Controller<Toggle> {
  int mode;

  Toggle(ControlP5 cp5, String name) {
    super(cp5, name);
  }

  public Toggle setValue(boolean on) {
    value = on ? 1 : 0;
    broadcast();
    return this;
  }

  public Toggle setMode(int mode) {
    this.mode = mode;
    return this;
  }

  void draw(PApplet p) {
    p.noStroke();
    p.fill(colorBackground);
    p.rect(x, y, w, h);
    p.fill(colorActive);
    if (mode == ControlP5.SWITCH) {
      p.rect(value > 0 ? x : x + w / 2, y, w / 2, h);
    } else if (value > 0) {
      p.rect(x, y, w, h);
    }
    if (labelVisible) {
      caption.draw(p, caption.text, x, y + h + 2, PApplet.LEFT);
    }
  }

  void press(int mx, int my) {
    setValue(value == 0);
  }
}
