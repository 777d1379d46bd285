import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;
import processing.event.MouseEvent;

//Starts the sketch as main() does, on the shipped tables, and drives it with mouse events posted to
//it. Needs a display: run under xvfb-run.
public class barkunJ_project2Test {
  barkunJ_project2 s;

  @Before
  public void start() throws InterruptedException {
    s = new barkunJ_project2();
    PApplet.runSketch(new String[] {"--full-screen", "--bgcolor=#666666", "--hide-stop", "barkunJ_project2"}, s);
    frames(3);
  }

  @After
  public void stop() {
    s.dispose();
    s.frame.dispose();
  }

  //Waits until the sketch has drawn n more frames
  void frames(int n) throws InterruptedException {
    int last = s.frameCount + n;
    long end = System.currentTimeMillis() + 20000;
    while (s.frameCount < last) {
      assertTrue("the sketch stopped drawing", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  //A mouse event, then the frames that take it in and draw with it
  void mouse(int action, float x, float y) throws InterruptedException {
    s.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, (int) x, (int) y, PApplet.LEFT, 1));
    frames(3);
  }

  void click(float x, float y) throws InterruptedException {
    mouse(MouseEvent.PRESS, x, y);
    mouse(MouseEvent.RELEASE, x, y);
  }

  //A frame may be half drawn when read, so the colour is awaited for a few frames
  void assertPixel(int colour, float x, float y) throws InterruptedException {
    for (int i = 0; i < 100 && s.get((int) x, (int) y) != colour; i++) {
      Thread.sleep(20);
    }
    assertEquals(Integer.toHexString(colour), Integer.toHexString(s.get((int) x, (int) y)));
  }

  barkunJ_project2.Candidate find(String name) {
    for (barkunJ_project2.Candidate c : s.candidates) {
      if (c.name.equals(name)) {
        return c;
      }
    }
    throw new AssertionError("no candidate " + name);
  }

  //Each riding's bars lie side by side in rank order from view1StartX, and the widest rows fill iWidth
  void assertOverview() {
    float widest = 0;
    for (int riding = 0; riding < 45; riding++) {
      float end = s.view1StartX;
      for (int rank = 0; rank < s.ridingCandidates[riding]; rank++) {
        barkunJ_project2.Candidate bar = null;
        for (barkunJ_project2.Candidate c : s.candidates) {
          if (c.riding == riding && c.rank == rank) {
            bar = c;
          }
        }
        assertEquals("riding " + riding + " rank " + rank, end, bar.x, 0.01);
        end += bar.w;
      }
      if (riding == 0) {
        assertEquals(s.view1StartX + s.iWidth, end, 0.01);
      }
      widest = Math.max(widest, end);
    }
    assertEquals(s.view1StartX + s.iWidth, widest, 0.01);
  }

  @Test
  public void startBuildsAndRanksCandidates() {
    //4 mayoral and 90 ward candidates
    assertEquals(94, s.candidates.length);
    for (barkunJ_project2.Candidate a : s.candidates) {
      for (barkunJ_project2.Candidate b : s.candidates) {
        if (a.riding == b.riding && a.votes > b.votes) {
          assertTrue(a.name + " over " + b.name, a.rank < b.rank);
        }
      }
    }
    //Ward 44's votes put Rowan Ashby ahead of Delia Ferro
    barkunJ_project2.Candidate ashby = find("Rowan Ashby");
    assertEquals(48822, ashby.votes, 0);
    assertEquals(0, ashby.rank);
    //Over 100000 is capped for the slider
    assertEquals(125000, ashby.money, 0);
    assertEquals(100000, ashby.rangeMoney, 0);
    //T. Lam gives twice, once to the name with stray spaces
    barkunJ_project2.Candidate ferro = find("Delia Ferro");
    assertEquals(8000, ferro.money, 0);
    assertEquals(2, ferro.contributors.size());
    //The poll tables give these names with stray spaces
    assertEquals(800, find("Ines Okafor").money, 0);
    assertEquals(4300, find("Hugo Frost").money, 0);
    //Nobody Listed's 3000 stands for no candidate and is dropped
    assertEquals(145800, s.totalMoney[0], 0);
    //No contributions: a placeholder width
    assertEquals(1000, find("Ada Ivey").tempW, 0);
  }

  @Test
  public void overviewPlacesBarsByRank() {
    assertOverview();
  }

  @Test
  public void hoverFillsSidebar() throws InterruptedException {
    barkunJ_project2.Candidate ferro = find("Delia Ferro");
    mouse(MouseEvent.MOVE, ferro.x + ferro.w / 2, ferro.y + ferro.h / 2);
    assertTrue(s.isHovering);
    assertEquals("Delia Ferro", s.sName);
    assertEquals("in Mayoral race", s.sWard);
    assertEquals(1, s.sRank);
    assertEquals(2, s.sContributors);
    assertEquals(8000, s.sMoney, 0);
    //Share bar: T. Lam's 4000 fills the first half, Q. Ruiz's 4000 the second
    assertPixel(s.scheme[0], s.textX - 75, 527);
    assertPixel(s.scheme[1], s.textX + 75, 527);
    mouse(MouseEvent.MOVE, 10, 790);
    assertFalse(s.isHovering);
  }

  @Test
  public void rangeSliderGreysBarsOutsideIt() throws InterruptedException {
    //The low handle is the slider's first 20 pixels
    mouse(MouseEvent.PRESS, 25, 230);
    mouse(MouseEvent.DRAG, 45, 230);
    mouse(MouseEvent.DRAG, 65, 230);
    mouse(MouseEvent.RELEASE, 65, 230);
    assertTrue(s.rangeMin > s.moneyMin);
    assertEquals((int) s.rangeMin, s.rangeMin, 0);
    barkunJ_project2.Candidate below = find("Ada Ivey"), inside = find("Rowan Ashby");
    assertTrue(below.rangeMoney < s.rangeMin && inside.rangeMoney > s.rangeMin);
    assertPixel(s.lightGrey, below.x + below.w / 2, below.y + below.h / 2);
    assertPixel(inside.colorValue, inside.x + inside.w / 2, inside.y + inside.h / 2);
  }

  @Test
  public void toggleSwitchesViews() throws InterruptedException {
    click(s.textX, 10);
    assertFalse(s.toggleValue);
    assertEquals(s.sidebarW + s.view2Padding, find("Rowan Ashby").x, 0.01);
    //The bars of both ward lists
    float x1 = s.sidebarW + s.view2Padding + s.view2Spacing + s.view2Padding / 2;
    assertPixel(s.lightGrey, x1 + 90, s.view2StartY - 48);
    assertPixel(s.lightGrey, x1 + s.view2Spacing + s.view2Padding / 2 + 90, s.view2StartY - 48);
    click(s.textX, 10);
    assertTrue(s.toggleValue);
    assertOverview();
  }

  @Test
  public void wardListsPickDetailColumns() throws InterruptedException {
    click(s.textX, 10);
    float x1 = s.sidebarW + s.view2Padding + s.view2Spacing + s.view2Padding / 2;
    //Open the first list by its bar, then take its third item
    click(x1 + 10, s.view2StartY - 40);
    click(x1 + 10, s.view2StartY - 25 + 2 * 20 + 10);
    assertEquals(3, s.d1.getValue(), 0);
    for (barkunJ_project2.Candidate c : s.candidates) {
      if (c.riding == 3) {
        assertEquals(x1, c.x, 0.01);
      } else if (c.riding == 2) {
        assertEquals(x1 + s.view2Spacing + s.view2Padding / 2, c.x, 0.01);
      }
    }
  }
}
