// Stand-in for the ControlP5 GUI library: the margins of a label.
package controlP5;

public class ControllerStyle {
  public int marginTop, marginLeft;
}
