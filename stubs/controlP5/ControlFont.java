// Stand-in for the ControlP5 GUI library: the font that a label is drawn with.
package controlP5;

import processing.core.PFont;

public class ControlFont {
  PFont font;

  public ControlFont(PFont font) {
    this.font = font;
  }
}
