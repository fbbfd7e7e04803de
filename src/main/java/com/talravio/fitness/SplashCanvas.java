/*
 * Fills the canvas with a background color and centers an image on it; FitCalc shows it while
 * startup waits before the menu.
 */
package com.talravio.fitness;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Splash to be displayed at startup of the application.
 */
public final class SplashCanvas extends Canvas {

  private Image splashImage;
  private final int backgroundColor;

  public SplashCanvas(String imagePath, int backgroundColor) {
    try {
      splashImage = Image.createImage(imagePath);
    } catch (Exception e) {
    }
    this.backgroundColor = backgroundColor;
  }

  public void paint(Graphics g) {
    g.setColor(backgroundColor);
    g.fillRect(0, 0, getWidth(), getHeight());
    if (splashImage != null) {
      // Centering example: a 200-wide image on a 240-wide screen starts at x = 20. A wider image
      // gets a negative offset and is cropped on both sides.
      g.drawImage(splashImage, (getWidth() - splashImage.getWidth()) / 2,
          (getHeight() - splashImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
  }
}
