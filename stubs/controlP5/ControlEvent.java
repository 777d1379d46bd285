// Stand-in for the ControlP5 GUI library: the change of one controller, handed to the sketch's
// controlEvent().
package controlP5;

public class ControlEvent {
  Controller<?> controller;

  ControlEvent(Controller<?> controller) {
    this.controller = controller;
  }

  public boolean isFrom(String name) {
    return controller.name.equals(name);
  }

  public Controller<?> getController() {
    return controller;
  }
}
