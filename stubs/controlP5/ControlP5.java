// Stand-in for the ControlP5 GUI library, which no registry reachable here serves: only what the
// sketch calls. It draws its controllers after the sketch's draw(), takes the sketch's mouse events
// and tells the sketch of each change.
package controlP5;

import java.lang.reflect.Method;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class ControlP5 {
  public static final int SWITCH = 1;

  PApplet app;
  ArrayList<Controller<?>> controllers = new ArrayList<Controller<?>>();
  //Controller that took the last mouse press, it gets the drags
  Controller<?> pressed;

  public ControlP5(PApplet app) {
    this.app = app;
    app.registerMethod("draw", this);
    app.registerMethod("mouseEvent", this);
  }

  public Range addRange(String name) {
    return add(new Range(this, name));
  }

  public Toggle addToggle(String name) {
    return add(new Toggle(this, name));
  }

  public DropdownList addDropdownList(String name) {
    return add(new DropdownList(this, name));
  }

  <C extends Controller<?>> C add(C controller) {
    controllers.add(controller);
    return controller;
  }

  public void draw() {
    app.pushStyle();
    for (Controller<?> c : controllers) {
      if (c.visible) {
        c.draw(app);
      }
    }
    app.popStyle();
  }

  public void mouseEvent(MouseEvent event) {
    int mx = event.getX(), my = event.getY();
    if (event.getAction() == MouseEvent.PRESS) {
      //The last added controller lies on top
      pressed = null;
      for (int i = controllers.size() - 1; i >= 0 && pressed == null; i--) {
        if (controllers.get(i).visible && controllers.get(i).inside(mx, my)) {
          pressed = controllers.get(i);
          pressed.press(mx, my);
        }
      }
    } else if (event.getAction() == MouseEvent.DRAG && pressed != null) {
      pressed.drag(mx);
    } else if (event.getAction() == MouseEvent.RELEASE) {
      pressed = null;
    } else if (event.getAction() == MouseEvent.WHEEL) {
      for (Controller<?> c : controllers) {
        if (c.visible && c.inside(mx, my)) {
          c.wheel(event.getCount());
        }
      }
    }
  }

  //Calls the sketch's method named like the controller, then its controlEvent()
  void broadcast(Controller<?> c) {
    try {
      for (Method m : app.getClass().getMethods()) {
        Class<?>[] types = m.getParameterTypes();
        if (m.getName().equals(c.name) && types.length == 1) {
          m.invoke(app, types[0] == boolean.class ? (Object) (c.value > 0) : (Object) c.value);
        }
      }
      app.getClass().getMethod("controlEvent", ControlEvent.class).invoke(app, new ControlEvent(c));
    } catch (NoSuchMethodException e) {
      //The sketch takes no events
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
