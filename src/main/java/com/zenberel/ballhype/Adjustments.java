/*
 * Computes resolution-dependent scale factors and offsets for the wallpaper, ball and eye, and
 * stores them in public static fields for other code to read. Each setter switches on a camera
 * dimension truncated to int. Because the setters are instance methods that write static fields,
 * the latest call from any instance wins.
 */
package com.zenberel.ballhype;

public class Adjustments {

    public static float wallpaperScaleHeight;
    public static float wallpaperScaleWidth;
    public static float adjustY;
    public static float ballScaleWidth;
    public static float ballScaleHeight;
    public static float ballScaleDensity;
    public static float eyeX;
    public static float eyeY;
    public static float eyeXPos;

    /**
     * Width 480 uses a fixed -160. Any other width gives ypos squared over cameraWidth, so ypos
     * 360 at width 720 yields 0.5 × 360 = 180.
     */
    public void setAdjustY(float ypos, float cameraWidth){
        switch ((int) cameraWidth){
            case 480:
                adjustY = -160;
                break;
            case 720:
                adjustY = (ypos / cameraWidth) * ypos;
                break;
            default:
                adjustY = (ypos / cameraWidth) * ypos;
        }
    }

    /**
     * Width 480 uses a fixed 3.2. Otherwise the scale is cameraWidth over the width left after
     * temp_width, so 720 / (720 − 240) = 1.5; equal values divide by zero and give infinity.
     */
    public void setWallpaperWidth(float temp_width, float cameraWidth){
        switch ((int) cameraWidth){
            case 480:
                wallpaperScaleWidth = 3.2f;
                break;
            case 720:

                wallpaperScaleWidth = cameraWidth / (cameraWidth - temp_width);
                break;
            default:
                wallpaperScaleWidth = cameraWidth / (cameraWidth - temp_width);
        }
    }

    /**
     * Every branch computes the same value, for example 1280 / 800 = 1.6, minus 0.3 gives 1.3.
     */
    public void setWallpaperHeight(float temp_height, float cameraHeight){
        switch ((int) cameraHeight){
            case 854:
                wallpaperScaleHeight = (cameraHeight / temp_height) - 0.3f;
                break;
            case 1280:
                wallpaperScaleHeight = (cameraHeight / temp_height) - 0.3f;
                break;
            default:
                wallpaperScaleHeight = (cameraHeight / temp_height) - 0.3f;
        }
    }

    /**
     * All branches match: ballScaleWidth is ballHeight plus 50%, ballScaleHeight is ballWidth plus
     * 40%, and density is halved, so 40, 40 and 10 give 60, 56 and 5.
     */
    public void setBallAdjustments(float cameraHeight, float ballWidth, float ballHeight, float ballDensity){
        switch ((int) cameraHeight){
            case 854:
                ballScaleWidth = ballHeight + ((ballHeight/100) * 50);
                ballScaleHeight = ballWidth + ((ballWidth/100) * 40);
                ballScaleDensity = (ballDensity/100) * 50;
                break;
            case 1280:
                ballScaleWidth = ballHeight + ((ballHeight/100) * 50);
                ballScaleHeight = ballWidth + ((ballWidth/100) * 40);
                ballScaleDensity = (ballDensity/100) * 50;
                break;
            default:
                ballScaleWidth = ballHeight + ((ballHeight/100) * 50);
                ballScaleHeight = ballWidth + ((ballWidth/100) * 40);
                ballScaleDensity = (ballDensity/100) * 50;
        }
    }

    /**
     * At width 480 the eye keeps the given position; other widths add 10 to x and 60 to y. eyeXPos
     * is always eyeX plus 10.
     */
    public void setEye(float cameraWidth, float xPos, float yPos){
        switch ((int) cameraWidth){
            case 480:
                eyeX = xPos;
                eyeY = yPos;
                eyeXPos = eyeX + 10;
                break;
            case 720:
                eyeX = xPos + 10;
                eyeY = yPos + 60;
                eyeXPos = eyeX + 10;
                break;
            default:
                eyeX = xPos + 10;
                eyeY = yPos + 60;
                eyeXPos = eyeX + 10;
        }
    }
}
