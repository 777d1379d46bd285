// Stand-in for the ControlP5 GUI library: a bar that a click opens into a list of items. The bar
// lies above the list's position, so the list opens at that position; the mouse wheel scrolls
// through the items that don't fit in its height.
package controlP5;

import java.util.ArrayList;

import processing.core.PApplet;

public class DropdownList extends Controller<DropdownList> {
  ArrayList<String> names = new ArrayList<String>();
  ArrayList<Integer> values = new ArrayList<Integer>();
  int backgroundColor, itemHeight = 20, barHeight = 20, listHeight = 100;
  Label valueLabel = new Label("");
  boolean open;
  //Selected item, and the first item shown
  int selected = -1, scroll;

  DropdownList(ControlP5 cp5, String name) {
    super(cp5, name);
  }

  public DropdownList setBackgroundColor(int c) {
    backgroundColor = c;
    return this;
  }

  public DropdownList setItemHeight(int itemHeight) {
    this.itemHeight = itemHeight;
    return this;
  }

  public DropdownList setBarHeight(int barHeight) {
    this.barHeight = barHeight;
    return this;
  }

  public DropdownList setHeight(int listHeight) {
    this.listHeight = listHeight;
    return this;
  }

  public DropdownList setColorLabel(int c) {
    caption.color = c;
    valueLabel.color = c;
    return this;
  }

  public Label valueLabel() {
    return valueLabel;
  }

  public DropdownList addItem(String name, int value) {
    names.add(name);
    values.add(value);
    return this;
  }

  public DropdownList setIndex(int i) {
    selected = i;
    value = values.get(i);
    caption.set(names.get(i));
    open = false;
    broadcast();
    return this;
  }

  //Number of items the open list shows at once
  int shown() {
    return Math.min(names.size(), listHeight / itemHeight);
  }

  boolean inside(int mx, int my) {
    float bottom = open ? y + shown() * itemHeight : y;
    return mx >= x && mx < x + w && my >= y - barHeight && my < bottom;
  }

  void press(int mx, int my) {
    if (my < y) {
      open = !open;
    } else {
      setIndex(scroll + (int) ((my - y) / itemHeight));
    }
  }

  void wheel(int count) {
    if (open) {
      scroll = PApplet.constrain(scroll + count, 0, names.size() - shown());
    }
  }

  void draw(PApplet p) {
    p.noStroke();
    p.fill(open ? colorActive : colorBackground);
    p.rect(x, y - barHeight, w, barHeight);
    caption.draw(p, caption.text, x, y - barHeight, PApplet.LEFT);
    if (!open) {
      return;
    }
    p.fill(backgroundColor);
    p.rect(x, y, w, shown() * itemHeight);
    for (int i = 0; i < shown(); i++) {
      int item = scroll + i;
      float itemY = y + i * itemHeight;
      boolean over = p.mouseX >= x && p.mouseX < x + w && p.mouseY >= itemY && p.mouseY < itemY + itemHeight;
      p.fill(item == selected ? colorActive : over ? colorForeground : colorBackground);
      //One pixel of the list's background is left between items
      p.rect(x, itemY, w, itemHeight - 1);
      valueLabel.draw(p, names.get(item), x, itemY, PApplet.LEFT);
    }
  }
}
