package com.talravio.fitness.forms.progress;

import com.talravio.fitness.DisplayController;
import com.talravio.fitness.FitnessCommands;
import com.talravio.fitness.FitnessConstants;
import com.talravio.fitness.FitnessObjects;
import com.talravio.fitness.database.others.DefaultsRecord;
import com.talravio.fitness.util.DateUtils;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is a UI for a progress graph.
 *
 */
public abstract class GraphForm
		extends Canvas
		implements CommandListener {

	//Indicates the week to be displayed, relative to the current week (0).
	protected int week = 0;

	//Save the graph type for later use (decides the drawing order of the
	//reference line)
	private int graphType;

	///Stores the values of the readings, one per bar.
	protected final int readings[] = new int[7];

	//Width of each bar
	protected final int barWidth;
	/**
	 * Used only when the device does not double buffer: paint draws here, then copies the image to
	 * the screen.
	 */
	protected Graphics bufferedGraphics;
	protected Image bufferedImage;
	protected Image bgImage; //background image
	private int refValue,min,max;
	/**
	 * reCalculate makes the next paint rebuild the vertical scale after findMinMax changes min and
	 * max.
	 */
	private boolean reCalculate,dataFound;
	private String dateStr1,dateStr2;

	//Used to track if English or Metric system of units is being used.
	protected boolean usUnits;

	//Used internally
	protected int yStart,leftoverHeight,leftoverWidth,valuePerPixel,
			valuePerTenPixels,displacement,startValue,refX;

	//Graph type selects the title from FitnessObjects.GRAPH_TITLES
	public GraphForm(int graphType_) {
		super();
		reCalculate = true;
		usUnits = DefaultsRecord.measurement == 0;
		setTitle(FitnessObjects.GRAPH_TITLES[graphType_]);
		graphType = graphType_;
		// The left 33 pixels hold the Y labels; the rest is split into seven bars, e.g. width 240
		// gives 29.
		barWidth = (getWidth()-FitnessConstants.GRAPH_LEFT_MARGIN)/7;
		if(!isDoubleBuffered()) {
			bufferedImage = Image.createImage(getWidth(),getHeight());
			bufferedGraphics = bufferedImage.getGraphics();
		}
		try {
			// If the image cannot be loaded, bgImage stays null and paint skips it.
			bgImage = Image.createImage("/images/Background.png");
		}
		catch(Exception e) {
			//Ignore...
		}
		//Simple back and help commands
		addCommand(FitnessCommands.BACK_COMMAND);
		addCommand(FitnessCommands.HELP_COMMAND);
		setCommandListener(this);
		//Some useful variables.
		refValue = getReferenceValue();
		enumerateValues();
	}

	//Handles painting the axes, labels and the reference line. The derived
	//class paints the bars in paintGraph().
	public final void paint(Graphics g) {

		//Position the "Y" axis labels, scaling the data values as well.
		if(reCalculate) {
			yStart = getHeight()-FitnessConstants.GRAPH_BOTTOM_MARGIN;
			// Rounds the plot height down to a multiple of 10, e.g. 287 becomes 280.
			leftoverHeight = yStart - yStart % 10;
			leftoverWidth = getWidth()-FitnessConstants.GRAPH_LEFT_MARGIN;
			refX = FitnessConstants.GRAPH_LEFT_MARGIN + (barWidth/2);
			//Now find the scale for the vertical axis.
			displacement = (max-min);
			//Round the scale to whole values per ten pixels.
			valuePerPixel = (displacement*100)/(leftoverHeight);
			valuePerTenPixels = (valuePerPixel*10)/100;
			if(((valuePerPixel*10) % 100) > 50) ++valuePerTenPixels;
			// At least 1, so bar and reference-line heights never divide by zero.
			if(valuePerTenPixels==0) valuePerTenPixels = 1;
			valuePerPixel = valuePerTenPixels*10;
			startValue = min;
			reCalculate = false;
		}

		//Use our own buffer if the device does not double buffer
		Graphics g1 = g;
		if(!isDoubleBuffered()) {
			g1 = bufferedGraphics;
		}

		//Paint the entire background white.
		g1.setColor(0X00FFFFFF);
		g1.fillRect(0,0,getWidth(),getHeight());

		//Paint the background image
		if(bgImage!=null) {
			g1.drawImage(bgImage,0,-20,Graphics.TOP|Graphics.LEFT);
		}

		//Black for labels and data.
		g1.setColor(0x00000000);
		//Draw the graph frame.
		g1.drawRect(FitnessConstants.GRAPH_LEFT_MARGIN,0,getWidth()-FitnessConstants.GRAPH_LEFT_MARGIN,yStart);

		int y = yStart;
		g1.setColor(0x00000000);
		final Font f = Font.getFont(0,0,Font.SIZE_SMALL);
		g1.setFont(f);
		//Display date-range labels
		g1.drawString(dateStr1,38,y+2,Graphics.TOP|Graphics.LEFT);
		g1.drawString(dateStr2,getWidth()-f.stringWidth(dateStr2),y+2,
			Graphics.TOP|Graphics.LEFT);
		//Reset font back to defaults
		g1.setFont(Font.getDefaultFont());

		//If data was found, display the graph properly.
		if(!dataFound) {
			g1.setColor(0x00FF0000);
			g1.drawString("No Data Found",38,y-5,Graphics.BOTTOM|Graphics.LEFT);
		}
		else {
			//Numbering along "Y" for the horizontal lines every 20
			//pixels.
			g1.setColor(0x00000000);
			int val = startValue + valuePerTenPixels;
			boolean firstVal=true;
			while(y>0) {
				g1.setColor(0x00000000);
				//Label to the left of the horizontal grid line.
				g1.drawString(Integer.toString(val),31,y-2,
					Graphics.BOTTOM|Graphics.RIGHT);
				//Light gray horizontal lines every 10 pixels.
				g1.setColor(0x00DDDDDD);
				//The bottom line is not required.
				if(!firstVal) g1.drawLine(34,y,getWidth(),y);
				firstVal = false;
				g1.drawLine(31,y-10,getWidth(),y-10);
				// Grid lines are 10 pixels apart but labels 20, so each label advances by two
				// steps.
				y-=20; //for next y line if any
				val += valuePerTenPixels*2;
			}
			// Type 0 draws the reference line under the bars; every other type draws it on top.
			if(graphType==FitnessConstants.GRAPH_TYPE_WEIGHT) {
				//Drawn first so that the bars are painted on top of it.
				drawReferenceLine(g1);
				//Paint the bars for the readings.
				paintGraph(g1);
			}
			else {
				paintGraph(g1);
				drawReferenceLine(g1);
			}
		}

		//Draw the buffered image to screen at (0,0).
		if(!isDoubleBuffered()) {
			g.drawImage(bufferedImage,0,0,Graphics.TOP|Graphics.LEFT);
		}

	}

	//Helper sub-method that draws the red reference line, at the value
	//returned by getReferenceValue().
	private void drawReferenceLine(Graphics g) {
		// Uses the same scale as the bars, so the red line matches bar heights.
		final int h = yStart-((refValue-startValue)*100)/valuePerPixel;
		int x = refX;
		int lastX=0,lastY=0;
		g.setColor(0x00FF0000);
		for(int i=0;i<7;i++) {
			if(i>0) g.drawLine(lastX,lastY,x,h);
			g.fillRect(x-3,h-3,6,6);
			lastX = x;
			lastY = h;
			x += barWidth;
		}
	}

	///To be overridden by the derived classes to paint the bars for the
	///readings.
	public abstract void paintGraph(Graphics g);

	//Derived classes must implement these. NOTE that these will be called even
	//before paint() gets called.
	public abstract int getReferenceValue();
	public abstract boolean calculateReadings(long startDate,long endDate);

	///Computes the date range and the readings for the selected week.
	public void enumerateValues() {

		//Fill in data based on the date range
		final long startDate = DateUtils.getWeekStart(week);
		// The end is just under one week (604800000 ms) after startDate.
		final long endDate = startDate + 604800000L - 1001L;
		dateStr1 = DateUtils.longToDateString(startDate,false);
		dateStr2 = DateUtils.longToDateString(endDate,false);

		//Calculate the readings for the week
		dataFound = calculateReadings(startDate,endDate);
		// Without data, min and max keep their previous values and paint shows only the message.
		if(dataFound) { findMinMax(); }

	}

	//Internal helper
	private void findMinMax() {
		//Now recompute the min values
		min = Integer.MAX_VALUE;
		// Readings of 0 or less mean no data and are skipped; refValue then also narrows min.
		max = 0;
		for(int i=0;i<7;i++) {
			if(readings[i] <= 0) continue;
			if(min > readings[i]) {
				min = readings[i];
			}
			if(max < readings[i]) {
				max = readings[i];
			}
		}
		//More calculations using reference value as well
		if(refValue < min) min = refValue;
		if(refValue > max) max = refValue;
		System.out.println("Min and maximum graph values after ref comparison= "
			+ min + "," + max);

		//Pad the range by a twentieth of the max on both ends.
		int jump=0;
		if(min > 20) jump = min/20;
		else if(max > 20) jump = max/20;
		else jump = 1;
		// Both ends are padded by max/20 and min is clamped at 0: 500 and 2000 become 400 and
		// 2100.
		min -= max/20;
		if(min < 0) min = 0;
		max += max/20;
		System.out.println("Min and maximum graph values after 10% sub= "
			+ min + "," + max);

		//Ensure that these details are recomputed.
		reCalculate = true;

	}

	//KeyListener implementation
	public final void keyPressed(int keyCode) {
		if(getGameAction(keyCode) == Canvas.LEFT) {
			++week;
		}
		else if(getGameAction(keyCode) == Canvas.RIGHT) {
			--week;
		}
		// Any key, not only LEFT or RIGHT, recomputes the readings and repaints.
		enumerateValues();
		repaint();
	}

	//Implementation of command listener
	public final void commandAction(Command c, Displayable d) {
		if(c.equals(FitnessCommands.BACK_COMMAND)) {
			//Return to the previous menu
			DisplayController.showMenu(4);
		}
		else if(c.equals(FitnessCommands.HELP_COMMAND)) {
			final Alert i = new Alert("Talravio Fitness v2.7 [Trial]",
				"Move graph forward or backward by 1 week using the arrow"
				+ " keys and/or the 4 and 6 key on the numeric keypad,"
				+ " depending on your device.",null,AlertType.INFO);
			DisplayController.show(i);
		}
	}

}
