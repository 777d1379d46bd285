// Stand-in for the ControlP5 GUI library: a controller's text, with its font, size and colour.
package controlP5;

import processing.core.PApplet;

public class Label {
  String text;
  ControlFont font;
  int size = 10, color = 0xFFFFFFFF;
  boolean upperCase = true;
  ControllerStyle style = new ControllerStyle();

  Label(String text) {
    this.text = text;
  }

  public Label set(String text) {
    this.text = text;
    return this;
  }

  public ControllerStyle style() {
    return style;
  }

  public Label setFont(ControlFont font) {
    this.font = font;
    return this;
  }

  public Label setSize(int size) {
    this.size = size;
    return this;
  }

  public Label toUpperCase(boolean upperCase) {
    this.upperCase = upperCase;
    return this;
  }

  //Draws s from the top left corner (x, y), or ending at x when align is RIGHT
  void draw(PApplet p, String s, float x, float y, int align) {
    if (font != null) {
      p.textFont(font.font, size);
    } else {
      p.textSize(size);
    }
    p.fill(color);
    p.textAlign(align, PApplet.TOP);
    p.text(upperCase ? s.toUpperCase() : s, x + style.marginLeft, y + style.marginTop);
  }
}
