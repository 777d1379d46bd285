/*
 * Builds a bar chart of the 2010 Toronto election from four tab-separated tables: mayoral and ward
 * poll results become Candidate objects, and contribution rows add money and distinct contributor
 * names to them. setup() does all data work in a fixed order: ranking, summing, scaling by riding
 * totals and placing bars. draw() then only renders. It shows either stacked per-riding rows
 * (overview) or three ranked columns (mayor plus two chosen wards). A range slider greys out bars
 * outside the chosen money band. Hovered candidates write shared s* fields that the left sidebar
 * prints.
 */
import controlP5.ControlEvent;
import controlP5.ControlFont;
import controlP5.ControlP5;
import controlP5.DropdownList;
import controlP5.Range;

import processing.core.PApplet;
import processing.core.PFont;
import processing.data.StringList;
import processing.data.Table;

public class barkunJ_project2 extends PApplet {

ControlP5 cp5;
Range range;
DropdownList d1, d2;

//Tracks if visualization on first view or second view
boolean toggleValue = true;

//Tracks range of money to filter by
float moneyMin = MAX_INT;
/**
 * Upper bound of the slider and cap for rangeMoney; moneyMin starts at MAX_INT so the first
 * candidate total lowers it.
 */
float moneyMax = 100000;
/**
 * Current slider handle values, written by controlEvent and compared with each candidate's
 * rangeMoney when choosing a bar colour.
 */
float rangeMin;
float rangeMax;

//Candidate funding tables
Table cMData, pMData, cWData, pWData;
//Number of rows in each table
int cMRowCount, pMRowCount, cWRowCount, pWRowCount;

//Used in candidate array creation
String cName;
int cWard;
float cVotes;

//Number of candidates per riding
int[] ridingCandidates = new int[45];
//Total amount given in rank per riding
float[] totalMoney = new float[45];
//Total width for scaling width
float[] totalWidth = new float[45];
//Takes the largest total amount for mayor and wards
float mScale = MIN_INT;
/**
 * wScale starts at MIN_INT so any ward total replaces it, while mScale is simply overwritten with
 * the mayoral total.
 */
float wScale = MIN_INT;
//Largest scaled candidate width
float largestWidth = MIN_INT;

/**
 * Mayoral candidates fill indices 0 to pMRowCount-1 and ward candidates follow, so candidates[0]
 * exists whenever the mayoral poll has a row; draw() uses its h for layout.
 */
Candidate[] candidates;

//Interactive drawing size and scaling things
float iWidth, iHeight, scaleSeparator = 50;

//View colours
int[] scheme1 = {0xFF79BD8F, 0xFF00A388};
int[] scheme = scheme1; //Choose a color scheme
//Text colours
int black = 0xFF151515, darkGrey = 0xFF282828, grey = 0xFFCBCBCB, lightGrey =  0xFFEDEDED, medGrey = 0xFF838383, white = 0xFFFFFFFF;

//Hovering detection
boolean isHovering;
/**
 * textX centres all sidebar text and widgets at 165.
 */
float sidebarW = 330, textX = sidebarW / 2;
/**
 * Written by the hovered candidate's display1() or display2() and read later in the same draw()
 * call to fill the sidebar.
 */
int sRank = 0;
String sName = "", sWard = "";
int sContributors = 0;
float sMoney = 0;

//Paremeters for first visualization
float view1Spacing = 4, view1StartY = 60, view1StartX = sidebarW + view1StartY;
//Paremeters for second visualization
float view2Spacing, view2Padding = 60, view2StartX = sidebarW + view2Padding - 20, view2StartY = 100;

//Fonts
PFont font28, font24, font16, font14, font9;
ControlFont fontList;

public void setup() {
  size(1200, 800);
  background(255);
  smooth();

  //Initialize interactive drawing width and height
  iWidth = width - 420;
  // Drawing area for the overview: 780 by 490 pixels at the 1200 by 800 size.
  iHeight = height - 310;

  isHovering = false;

  // Column width for the details view: (1200 - 330) / 3 - 30 = 260, of which 200 is the bar span
  // after subtracting view2Padding.
  view2Spacing = ((width - sidebarW) / 3) - view2Padding / 2;
  font28 = loadFont("FrancoisOne-Regular-28.vlw");
  font24 = loadFont("FrancoisOne-Regular-24.vlw");
  font16 = loadFont("Lato-Regular-16.vlw");
  font14 = loadFont("Lato-Regular-14.vlw");
  font9 = loadFont("Lato-Bold-9.vlw");
  fontList = new ControlFont(font16);

  cMData = loadTable("contribution-1.tsv", "header"); //Get Mayor contribution data
  pMData = loadTable("poll-1.tsv", "header"); //Get Mayor poll rank data
  cMRowCount = cMData.getRowCount(); //Number of rows
  pMRowCount = pMData.getRowCount(); //Number of rows

  cWData = loadTable("contribution-2.tsv", "header"); //Get Ward contribution data
  pWData = loadTable("poll-2.tsv", "header"); //Get Ward poll rank data
  cWRowCount = cWData.getRowCount(); //Number of rows
  pWRowCount = pWData.getRowCount(); //Number of rows
  candidates = new Candidate[pMRowCount + pWRowCount];

  //Make Mayor candidates
  for (int i = 0; i < pMRowCount; i++) {
    // A mayoral candidate's votes are the sum of the ward1 to ward44 columns, and riding 0 marks
    // the mayoral race.
    cVotes = 0;
    cName = pMData.getString(i, "candidate");
    cName = trim(cName);
    cWard = 0;
    for (int ward = 1; ward <= 44; ward += 1) {
      cVotes += pMData.getFloat(i, "ward" + ward);
    }

    candidates[i] = new Candidate(cName, cWard, cVotes);
    // Riding 0 counts mayoral candidates and 1 to 44 count ward candidates; a ward outside 0 to 44
    // would overflow the 45-slot arrays.
    ridingCandidates[cWard] += 1;
  }

  //Make Ward candidates
  for (int i = 0; i < pWRowCount; i++) {
    cName = pWData.getString(i, "candidate");
    cName = trim(cName);
    cWard = pWData.getInt(i, "ward");
    cVotes = pWData.getFloat(i, "votes");

    candidates[pMRowCount + i] = new Candidate(cName, cWard, cVotes);
    ridingCandidates[cWard] += 1;
  }

  //Rank candidates within each riding by votes
  for (int i = 0; i < 45; i += 1) {
    // For each riding, copy the vote totals into an array sized by ridingCandidates, so the
    // counting loops above must run first.
    int votesIndex = 0;
    float votes[] = new float[ridingCandidates[i]];
    for (int j = 0; j < candidates.length; j += 1) {
      if (candidates[j].riding == i) {
        votes[votesIndex] = candidates[j].votes;
        votesIndex += 1;
      }
    }
    // sort() is ascending, so reversing gives descending order and position 0 holds the most
    // votes, making rank 0 the leader.
    float[] sortedVotes = reverse(sort(votes));
    for (int j = 0; j < sortedVotes.length; j += 1) {
      for (int k = 0; k < candidates.length; k += 1) {
        // Each sorted position is assigned to the first candidate in the riding whose vote total
        // equals it.
        if (candidates[k].riding == i && candidates[k].votes == sortedVotes[j]) {
          candidates[k].rank = j;
          break;
        }
      }
    }
  }

  //Deal with Mayor contributions
  for (int i = 0; i < cMRowCount; i++) {
    //Create name strings to compare and reduce use of multiple functions
    String candName = trim(cMData.getString(i, "candidate"));
    String contributor = trim(cMData.getString(i, "contributorName"));
    float amount = cMData.getFloat(i, "amount");
    int ward = cMData.getInt(i, "ward");

    // A contribution row counts only for a candidate whose trimmed name and riding both match the
    // row.
    for (int j = 0; j < candidates.length; j += 1) {
      if (candName.equals(candidates[j].name) && ward == candidates[j].riding) {
        candidates[j].money += amount;
        //Check if contirbutor already counted
        if (!candidates[j].contributors.hasValue(contributor)) { //If different append name to list of unique contributors
          candidates[j].contributors.append(contributor);
        }
      }
    }
  }

  //Deal with Ward contributions
  for (int i = 0; i < cWRowCount; i++) {
    //Create name strings to compare and reduce use of multiple functions
    String candName = trim(cWData.getString(i, "candidate"));
    String contributor = trim(cWData.getString(i, "contributorName"));
    float amount = cWData.getFloat(i, "amount");
    int ward = cWData.getInt(i, "ward");

    for (int j = 0; j < candidates.length; j += 1) {
      if (candName.equals(candidates[j].name) && ward == candidates[j].riding) {
        candidates[j].money += amount;
        //Check if contirbutor already counted
        if (!candidates[j].contributors.hasValue(contributor)) { //If different append to list of unique contributors
          candidates[j].contributors.append(contributor);
        }
      }
    }
  }

  for (int i = 0; i < candidates.length; i++) {
    //Set widths at whole scale to avoid functions in draw()
    candidates[i].fixWidth();

    //Determine scaling by Mayor vs. Ward
    totalMoney[candidates[i].riding] += candidates[i].money; //Adds contributed amount per ridings
    if (candidates[i].money < moneyMin) {
      moneyMin = candidates[i].money;
    }
    // totalWidth sums tempW rather than money, so a candidate without contributions still adds
    // 1000 to its riding's row length.
    totalWidth[candidates[i].riding] += candidates[i].tempW;
  }
  //Take the largest riding total per mayor vs. ward
  mScale = totalWidth[0];
  for (int i = 1; i < totalWidth.length; i += 1) {
    if (totalWidth[i] > wScale) {
      wScale = totalWidth[i];
    }
  }
  println(mScale);
  println(wScale);

  // The slider starts at its full span, so every bar begins coloured.
  rangeMin = moneyMin;
  rangeMax = moneyMax;

  //Scale contributed amount to view and get largest width
  for (int i = 0; i < candidates.length; i++) {
    // order() divides by mScale or wScale and contributorAmounts() relies on the finished
    // contributors list, so both must run after the loops above.
    candidates[i].order();
    candidates[i].contributorAmounts();
    if (candidates[i].w > largestWidth) {
      largestWidth = candidates[i].w;
    }
  }

  //Placing Candidates horizontally connecting to rank number
  for (int i = 0; i < candidates.length; i++) {
    // A bar starts at view1StartX plus the widths of same-riding candidates with lower ranks, so
    // bars line up left to right from the leader.
    float barX = view1StartX;
    int rank = candidates[i].rank;
    int riding = candidates[i].riding;
    for (int r = 0; r < rank; r++) {
      for (int j = 0; j < candidates.length; j++) {
        if (candidates[j].riding == riding && candidates[j].rank == r) {
          barX += candidates[j].w;
        }
      }
    }
    candidates[i].x = barX;
  }

  //Range slider interaction
  cp5 = new ControlP5(this);
  // Broadcasting is off while the range is configured, so controlEvent is not fired by these setup
  // values.
  range = cp5.addRange("rangeController")
    .setBroadcast(false) 
    .setPosition(textX - 150, 220)
    .setSize(300, 20)
    .setHandleSize(20)
    .setLabelVisible(true) 
    .setCaptionLabel("")
    .setRange(moneyMin, moneyMax)
    .setRangeValues(moneyMin, moneyMax)
    .setColorCaptionLabel(white)
    .setBroadcast(true) 
    .setColorActive(scheme[1])
    .setColorForeground(scheme[0])
    .setColorBackground(black)
    ;

  //Toggle Events
  cp5.addToggle("toggle")
    .setPosition(textX - sidebarW / 2, 0)
    .setSize(PApplet.parseInt(sidebarW), 20)
    .setValue(true)
    .setMode(ControlP5.SWITCH)
    .setColorBackground(black)
    .setColorActive(medGrey)
    .setLabelVisible(false)
    ;  

  //Choose which ward to compare visualization
  d1 = cp5.addDropdownList("compare1")
    .setPosition(sidebarW + view2Padding + (view2Spacing + view2Padding / 2), view2StartY - 25)
    ;
  d2 = cp5.addDropdownList("compare2")
    .setPosition(sidebarW + view2Padding + (view2Spacing + view2Padding / 2) * 2, view2StartY - 25)
    ;
  // Both lists get items Ward 1 to Ward 44 whose values equal the ward number, which draw()
  // compares with riding.
  customize(d1);
  customize(d2);
  // Index 0 and 1 select Ward 1 and Ward 2, so the details view has two wards to show at start.
  d1.setIndex(0);
  d2.setIndex(1);
}

public void draw() {
  background(255);
  // Cleared each frame and set again only if some candidate's display method detects the mouse.
  isHovering = false;

  for (int i = 0; i < candidates.length; i++) {
    if (toggleValue) {
      candidates[i].display1();
      d1.setVisible(false);
      d2.setVisible(false);
    } else {
      // Mayoral candidates always fill column 0, and the first dropdown wins if both select the
      // same ward; candidates of other wards are not drawn in this view.
      if (candidates[i].riding == 0) {
        candidates[i].display2(0);
      } else if (candidates[i].riding == d1.getValue()) {
        candidates[i].display2(1);
      } else if (candidates[i].riding == d2.getValue()) {
        candidates[i].display2(2);
      }
      d1.setVisible(true);
      d2.setVisible(true);
    }
    if (candidates[i].thisHovering) {
      isHovering = true;
    }
  }

  //LEFT SIDEBAR
  fill(darkGrey);
  // The sidebar is painted after the bars, covering anything drawn left of sidebarW.
  rect(0, 0, sidebarW, height);

  //Divider
  stroke(black);
  strokeWeight(2);
  line(textX - 40, 300, textX + 40, 300);

  //If hovering
  if (isHovering) {
    fill(white);
    noStroke();
    textAlign(CENTER);
    textFont(font24, 24);
    // rank is 0-based, so 1 is added for display.
    text("Ranked #" + (sRank + 1), textX, 380);
    textFont(font14, 14);
    text(sWard, textX, 400);
    textFont(font16, 16);
    text(sName, textX, 440);
    text(nfc(sContributors) + " contributors", textX, 480);
    text("$" + nfc(sMoney, 2) + " in contributions", textX, 500);
    textFont(font9, 9);
    text("Percentage of total contributions per contributor", textX, 550);

    //Display contributorBar
    for (int i = 0; i < candidates.length; i++) {
      if (candidates[i].thisHovering) {
        candidates[i].contributorBar();
      }
    }
  } else { //If not
    noStroke();
    fill(white);
    textAlign(CENTER);
    textFont(font24, 24);
    text("Hover", textX, 380);
    textFont(font14, 14);
    text("on visualization for details", textX, 400);
  }

  if(toggleValue) {
    textAlign(LEFT);
    fill(darkGrey);
    noStroke();
    textFont(font16, 16);
    text("$ Contributed to Mayoral Candidates", view1StartX, view1StartY - 30);
    // The ward heading sits below the mayoral row, using the same scaleSeparator offset that
    // order() adds to ward rows.
    text("$ Contributed to Ward Candidates", view1StartX, view1StartY + candidates[0].h +  scaleSeparator - 20);
    
    textAlign(RIGHT);
    
    //Ward numbers and bar positioning
    for (int i = 0; i < 45; i += 1) {
      textFont(font9, 9);
      if(i != 0){
        // The baseline y + h - 1 matches the bottom of the row that order() places for ward i;
        // riding 0 gets no number.
        text(i, view1StartX - 5, view1StartY + candidates[0].h - 1 +  i * (candidates[0].h + view1Spacing) + scaleSeparator);
      }
    }
    
    //Line scale
    fill(darkGrey);
    textAlign(LEFT);
    text("$0", view1StartX, view1StartY - 8);
    text("$0", view1StartX, view1StartY + candidates[0].h +  scaleSeparator - 3);
    textAlign(RIGHT);
    // The right-end labels show mScale and wScale, the riding totals that map to iWidth.
    text("$" + nfc(mScale, 2), view1StartX + iWidth, view1StartY - 8);
    text("$" + nfc(wScale, 2), view1StartX + iWidth, view1StartY + candidates[0].h +  scaleSeparator - 3);
    
    stroke(lightGrey);
    strokeWeight(1);
    line(view1StartX, view1StartY - 5, view1StartX + iWidth, view1StartY - 5);
    line(view1StartX, view1StartY + candidates[0].h +  scaleSeparator, view1StartX + iWidth, view1StartY + candidates[0].h +  scaleSeparator);
    
    textAlign(CENTER);
    fill(white);
    noStroke();
    textFont(font14, 14);
    text("Overview", textX, 45);
  } else {
    //RIGHT SIDEBAR
    textAlign(LEFT);
    fill(darkGrey);
    noStroke();
    textFont(font16, 16);
    
    text("Mayoral", sidebarW + view2Padding, view2StartY - 25);
    stroke(grey);
    strokeWeight(1);
    // Vertical divider between column 0 and column 1, and the short lines below mark the span of
    // each column's bars.
    line(sidebarW + view2Spacing + view2Padding / 2, 50, sidebarW + view2Spacing + view2Padding / 2, height - 50);
    stroke(lightGrey);
    line(sidebarW + view2Padding, view2StartY - 5, sidebarW + view2Spacing, view2StartY - 5);
    line(sidebarW + view2Spacing + view2Padding * 1.5F, view2StartY - 5, sidebarW + view2Spacing * 2 + view2Padding / 2, view2StartY - 5);
    line(sidebarW + view2Spacing * 2 + view2Padding * 2, view2StartY - 5, sidebarW + view2Spacing * 3 + view2Padding, view2StartY - 5);
    
    //Line scale
    noStroke();
    fill(darkGrey);
    textFont(font9, 9);
    text("$0", sidebarW + view2Padding, view2StartY - 8);
    text("$0", sidebarW + view2Spacing + view2Padding * 1.5F, view2StartY - 8);
    text("$0", sidebarW + view2Spacing * 2 + view2Padding * 2, view2StartY - 8);
    textAlign(RIGHT);
    // Column 0 is scaled by mScale and columns 1 and 2 by wScale, matching display2().
    text("$ " + nfc(mScale, 2), sidebarW + view2Spacing, view2StartY - 8);
    text("$ " + nfc(wScale, 2), sidebarW + view2Spacing * 2 + view2Padding / 2, view2StartY - 8);
    text("$ " + nfc(wScale, 2), sidebarW + view2Spacing * 3 + view2Padding, view2StartY - 8);
    
    textAlign(CENTER);
    fill(white);
    noStroke();
    textFont(font14, 14);
    text("Details", textX, 45);
  }

  //TEXT IN SIDEBAR
  textAlign(CENTER);
  fill(white);
  noStroke();
  textFont(font28, 28);
  text("2010 Toronto Elections", textX, 120);
  textFont(font14, 14);
  text("Poll ranks & campaign contributions", textX, 145);
  text("Drag slider to filter contributed amount", textX, 210);
}

/**
 * ControlP5 routes controller events here; the range handle values are truncated to whole dollars,
 * so 1500.7 becomes 1500.
 */
public void controlEvent(ControlEvent event) {
  if (event.isFrom("rangeController")) {
    rangeMin = PApplet.parseInt(event.getController().getArrayValue(0));
    rangeMax = PApplet.parseInt(event.getController().getArrayValue(1));
  }
}

/**
 * Called by ControlP5 by name when the switch changes. Returning to the overview must redo layout
 * because display2() overwrote x, y and w.
 */
public void toggle(boolean  on) {
  if (on) {
    toggleValue = true;
    //Resort things again (call order) call
    for (int i = 0; i < candidates.length; i++) {
      // order() restores the overview width and row y, and the placement loop below rebuilds x
      // from those widths.
      candidates[i].order();
    }
    
    //Placing Candidates horizontally connecting to rank number
    for (int i = 0; i < candidates.length; i++) {
      float barX = view1StartX;
      int rank = candidates[i].rank;
      int riding = candidates[i].riding;
      for (int r = 0; r < rank; r++) {
        for (int j = 0; j < candidates.length; j++) {
          if (candidates[j].riding == riding && candidates[j].rank == r) {
            barX += candidates[j].w;
          }
        }
      }
      candidates[i].x = barX;
    }
  } else {
    toggleValue = false;
  }
}

//Format and style dropdown lists
public void customize(DropdownList list) {
  // Applies a shared style and the 44 ward items to both comparison lists.
  list.setBackgroundColor(grey);
  list.setItemHeight(20);
  list.setBarHeight(25);
  list.setHeight(200);
  list.captionLabel().set("Choose a ward");
  list.captionLabel().style().marginTop = 5;
  list.captionLabel().style().marginLeft = 3;
  list.valueLabel().style().marginTop = 3;

  for (int i = 1; i < 45; i += 1) {
    // The item value is the ward number, which d1.getValue() and d2.getValue() return for
    // comparison with riding.
    list.addItem("Ward " + i, i);
  }

  list.setColorBackground(lightGrey);
  list.setColorActive(scheme[1]);
  list.setColorForeground(scheme[1]);
  list.setColorLabel(darkGrey);
  list.captionLabel().setFont(fontList).setSize(16).toUpperCase(false);
  list.valueLabel().setFont(fontList).setSize(16).toUpperCase(false);
}

/**
 * One candidate in one riding, holding both its data and its current bar geometry.
 */
class Candidate {
  //Bar position and size
  float x, y, tempW, w, h;
  String name;
  int riding;
  float votes;
  int rank;
  int colorValue;
  //Total contributed amount and amount capped to the slider range
  float money, rangeMoney;
  //Unique contributor names and their summed amounts
  StringList contributors;
  float[] contributedAmounts;
  //Contributor bar position and size
  float contributorX, contributorY, contributorW, contributorH;
  boolean thisHovering;

  Candidate(String name, int riding, float votes) {
    this.name = name;
    this.riding = riding;
    this.votes = votes;
    money = 0;
    contributors = new StringList();
    contributorW = 300;
    // Places the contributor bar centred under the sidebar text, 300 pixels wide.
    contributorX = textX - contributorW / 2;
    contributorY = 520;
    contributorH = 15;
  }

  //Candidates without contributions still get a minimal width
  public void fixWidth() {
    // Zero-contribution candidates get a 1000 placeholder width. rangeMoney caps totals above
    // moneyMax at moneyMax, so they stay inside the slider's span.
    if (money > 0) {
      tempW = money;
    } else {
      tempW = 1000;
    }
    if (money > moneyMax) {
      rangeMoney = moneyMax;
    } else {
      rangeMoney = money;
    }
  }

  //Sum contributed amounts per unique contributor
  public void contributorAmounts() {
    // Amounts are indexed like the contributors list, so segment i in contributorBar belongs to
    // name i. Rows are matched on candidate name alone, in the mayoral table for riding 0 and the
    // ward table otherwise.
    contributedAmounts = new float[contributors.size()];
    if (riding == 0) {
      for (int i = 0; i < cMRowCount; i++) {
        String contributor = trim(cMData.getString(i, "contributorName"));
        String candName = trim(cMData.getString(i, "candidate"));
        float amount = cMData.getFloat(i, "amount");
        if (candName.equals(name)) {
          for (int j = 0; j < contributors.size(); j++) {
            if (contributors.get(j).equals(contributor)) {
              contributedAmounts[j] += amount;
            }
          }
        }
      }
      return;
    }
    for (int i = 0; i < cWRowCount; i++) {
      String contributor = trim(cWData.getString(i, "contributorName"));
      String candName = trim(cWData.getString(i, "candidate"));
      float amount = cWData.getFloat(i, "amount");
      if (candName.equals(name)) {
        for (int j = 0; j < contributors.size(); j++) {
          if (contributors.get(j).equals(contributor)) {
            contributedAmounts[j] += amount;
          }
        }
      }
    }
  }

  //Set colour, scaled width and row position for the overview
  public void order() {
    // Alternating colours by rank parity keeps neighbouring bars in a row distinguishable.
    if (rank % 2 == 0) {
      colorValue = scheme[0];
    } else {
      colorValue = scheme[1];
    }
    if (riding == 0) {
      w = tempW * iWidth / mScale;
    } else {
      w = tempW * iWidth / wScale;
    }
    // Every bar shares one height: 490 / 45 ≈ 10.9 pixels.
    h = iHeight / ridingCandidates.length;
    if (riding == 0) {
      y = (h + view1Spacing) * riding + view1StartY;
    } else {
      // Ward rows are pushed down by scaleSeparator to leave room for the ward heading and scale
      // line.
      y = (h + view1Spacing) * riding + view1StartY + scaleSeparator;
    }
  }

  //Draw bar in first visualization
  public void display1() {
    // contributorBar() advances contributorX while drawing, so it is reset here before each
    // frame's use.
    contributorX = textX - contributorW / 2;
    if (mouseX > x && mouseX < x + w && mouseY > y && mouseY < y + h) {
      thisHovering = true;
      if (riding == 0) {
        sWard = "in Mayoral race";
      } else {
        sWard = "in Ward " + riding;
      }
      sRank = rank;
      sName = name;
      sContributors = contributors.size();
      sMoney = money;
      fill(darkGrey);
    } else {
      thisHovering = false;
      // Bars whose capped total lies outside the slider band are drawn light grey instead of their
      // rank colour.
      if (rangeMoney >= rangeMin && rangeMoney <= rangeMax) {
        fill(colorValue);
      } else {
        fill(lightGrey);
      }
    }
    noStroke();
    rect(x, y, w, h);
  }

  //Draw bar in one of the three columns of the second visualization
  public void display2(int column) {
    // Column x is 390, 680 or 970 for columns 0, 1 and 2, and this overwrites the overview
    // geometry.
    x = sidebarW + view2Padding + (view2Spacing + view2Padding / 2) * column;
    // Bars stack by rank with a 3-pixel gap, so the leader sits at view2StartY.
    y = (h + 3) * rank + view2StartY;
    if (riding == 0) {
      w = tempW * (view2Spacing - view2Padding) / mScale;
    } else {
      w = tempW * (view2Spacing - view2Padding) / wScale;
    }
    contributorX = textX - contributorW / 2;
    // The hover area spans the full 200-pixel column, not just the bar, and is backed by a light
    // grey strip.
    if (mouseX > x && mouseX < x + (view2Spacing - view2Padding) && mouseY > y && mouseY < y + h) {
      thisHovering = true;
      if (riding == 0) {
        sWard = "in Mayoral race";
      } else {
        sWard = "in Ward " + riding;
      }
      sRank = rank;
      sName = name;
      sContributors = contributors.size();
      sMoney = money;
      fill(lightGrey);
      rect(x, y, view2Spacing - view2Padding, h);
      fill(darkGrey);
    } else {
      thisHovering = false;
      if (rangeMoney >= rangeMin && rangeMoney <= rangeMax) {
        fill(colorValue);
      } else {
        fill(lightGrey);
      }
    }
    noStroke();
    rect(x, y, w, h);
    textAlign(RIGHT);
    fill(darkGrey);
    noStroke();
    textSize(8);
    // Rank number is drawn right-aligned just left of the bar.
    text(rank + 1, x - 5, y + (h - 1));
  }

  //Draw share of each contributor in the sidebar
  public void contributorBar() {
    fill(black);
    rect(contributorX, contributorY, contributorW, contributorH);
    // A candidate without contributors has an empty array, so no segments are drawn and money is
    // not used as a divisor.
    for (int i = 0; i < contributedAmounts.length; i++) {
      if (i % 2 == 0) {
        fill(scheme[0]);
      } else {
        fill(scheme[1]);
      }
      // Each segment's width is its share of money: with 1000 total and contributors of 600 and
      // 400, segments are 180 and 120 pixels.
      float segmentW = contributedAmounts[i] * contributorW / money;
      rect(contributorX, contributorY, segmentW, contributorH);
      contributorX += segmentW;
    }
  }
}

public static void main(String[] args) {
  // The last argument names the sketch class that PApplet.main launches; any command-line
  // arguments are appended after it.
  String[] appletArgs = {"--full-screen", "--bgcolor=#666666", "--hide-stop", "barkunJ_project2"};
  if (args != null) {
    PApplet.main(concat(appletArgs, args));
  } else {
    PApplet.main(appletArgs);
  }
}
}
