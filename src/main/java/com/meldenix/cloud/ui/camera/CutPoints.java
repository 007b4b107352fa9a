/*
 * Holds corner geometry for four corners. Each corner has a centre point and two neighbouring
 * points, multiplied by a scale factor and stored as ints, along with the unscaled centres. The
 * border and shade views read the int fields directly.
 */
package com.meldenix.cloud.ui.camera;

public class CutPoints {

    public float scale;

    public int topLeftCenterX;
    public int topLeftCenterY;
    public int topLeftOneX;
    public int topLeftOneY;
    public int topLeftTwoX;
    public int topLeftTwoY;

    public int topRightCenterX;
    public int topRightCenterY;
    public int topRightOneX;
    public int topRightOneY;
    public int topRightTwoX;
    public int topRightTwoY;

    public int bottomLeftCenterX;
    public int bottomLeftCenterY;
    public int bottomLeftOneX;
    public int bottomLeftOneY;
    public int bottomLeftTwoX;
    public int bottomLeftTwoY;

    public int bottomRightCenterX;
    public int bottomRightCenterY;
    public int bottomRightOneX;
    public int bottomRightOneY;
    public int bottomRightTwoX;
    public int bottomRightTwoY;

    public float[] keyPoints = new float[8];

    /**
     * updatePoints needs at least 24 values, six per corner, with corners in the order topLeft,
     * topRight, bottomLeft, bottomRight. Each corner holds centre x, y, then One x, y, then Two x,
     * y. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public CutPoints(float[] updatePoints, float discale) {
        this.scale = discale;
        // The cast truncates toward zero after scaling, e.g. 100.7 with scale 2 gives 201.
        topLeftCenterX = (int) (updatePoints[0] * scale);
        topLeftCenterY = (int) (updatePoints[1] * scale);
        topLeftOneX = (int) (updatePoints[2] * scale);
        topLeftOneY = (int) (updatePoints[3] * scale);
        topLeftTwoX = (int) (updatePoints[4] * scale);
        topLeftTwoY = (int) (updatePoints[5] * scale);

        topRightCenterX = (int) (updatePoints[6] * scale);
        topRightCenterY = (int) (updatePoints[7] * scale);
        topRightOneX = (int) (updatePoints[8] * scale);
        topRightOneY = (int) (updatePoints[9] * scale);
        topRightTwoX = (int) (updatePoints[10] * scale);
        topRightTwoY = (int) (updatePoints[11] * scale);

        bottomLeftCenterX = (int) (updatePoints[12] * scale);
        bottomLeftCenterY = (int) (updatePoints[13] * scale);
        bottomLeftOneX = (int) (updatePoints[14] * scale);
        bottomLeftOneY = (int) (updatePoints[15] * scale);
        bottomLeftTwoX = (int) (updatePoints[16] * scale);
        bottomLeftTwoY = (int) (updatePoints[17] * scale);

        bottomRightCenterX = (int) (updatePoints[18] * scale);
        bottomRightCenterY = (int) (updatePoints[19] * scale);
        bottomRightOneX = (int) (updatePoints[20] * scale);
        bottomRightOneY = (int) (updatePoints[21] * scale);
        bottomRightTwoX = (int) (updatePoints[22] * scale);
        bottomRightTwoY = (int) (updatePoints[23] * scale);

        // i * 6 / 2 is 0, 6, 12 and 18 for i = 0, 2, 4 and 6. keyPoints therefore holds the four
        // centre x, y pairs, unscaled, in the same corner order.
        for (int i=0;i<8;i=i+2){
            keyPoints[i] = updatePoints[i*6/2];
            keyPoints[i+1] = updatePoints[i*6/2+1];
        }

    }

}
