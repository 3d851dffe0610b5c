/*
 * Converts colors between packed ARGB integers and an appearance description made of hue, chroma,
 * j, brightness and astar/bstar. fromInt runs the forward chain: it linearizes sRGB, maps to XYZ
 * and then to cone responses, scales by rgbD, compresses, and derives hue, j and chroma. toInt
 * walks the same chain backwards using only hue, chroma and j. fromInt and fromJch always use
 * ViewingConditions.DEFAULT, while toInt takes its conditions as a parameter, so a round trip
 * mirrors the forward steps only when DEFAULT is passed.
 */
package cam16;

import android.graphics.Color;

import app.util.Util;

import colors.ColorMath;

public final class Cam16 {
   public final float hue;
   public final float chroma;
   public final float j;
   public final float brightness;
   public final float astar;
   public final float bstar;

   public Cam16(float hue, float chroma, float j, float brightness, float astar, float bstar) {
      this.hue = hue;
      this.chroma = chroma;
      this.j = j;
      this.brightness = brightness;
      this.astar = astar;
      this.bstar = bstar;
   }

   public static Cam16 fromInt(int argb) {
      ViewingConditions conditions = ViewingConditions.DEFAULT;
      float redL = Util.linearized(Color.red(argb));
      float greenL = Util.linearized(Color.green(argb));
      float blueL = Util.linearized(Color.blue(argb));

      // linear sRGB -> XYZ
      float[][] toXyz = Util.SRGB_TO_XYZ;
      float[] xRow = toXyz[0];
      float x = xRow[0] * redL + xRow[1] * greenL + xRow[2] * blueL;
      float[] yRow = toXyz[1];
      float y = yRow[0] * redL + yRow[1] * greenL + yRow[2] * blueL;
      float[] zRow = toXyz[2];
      float z = redL * zRow[0] + greenL * zRow[1] + blueL * zRow[2];

      // XYZ -> cone responses
      float[][] toCone = Util.XYZ_TO_CAM16RGB;
      float[] rRow = toCone[0];
      float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
      float[] gRow = toCone[1];
      float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
      float[] bRow = toCone[2];
      float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];

      float[] rgbD = conditions.rgbD;
      float rD = rgbD[0] * rT;
      float gD = rgbD[1] * gT;
      float bD = rgbD[2] * bT;

      float fl = conditions.fl;
      // Compression works on the magnitude and the sign is restored below, so a negative response
      // gives a negative rA, gA or bA instead of the NaN that Math.pow returns for a negative base
      // with a fractional exponent.
      float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
      float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
      float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
      float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
      float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
      float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

      double bADouble = bA;
      float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
      float b = (float) (rA + gA - bADouble * 2.0) / 9.0F;
      float gA20 = gA * 20.0F;
      float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
      float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;

      // Keeps hue in [0, 360) by wrapping negative atan2 results, so -90 degrees becomes 270.
      float hue = (float) Math.atan2(b, a) * 180.0F / (float) Math.PI;
      if (hue < 0.0F) {
         hue += 360.0F;
      } else if (hue >= 360.0F) {
         hue -= 360.0F;
      }
      float hueRadians = (float) Math.PI * hue / 180.0F;

      float ac = p2 * conditions.nbb;
      float aw = conditions.aw;
      float z2 = conditions.z;
      float surroundFactor = conditions.surroundFactor;
      // When ac equals aw the ratio is 1, so j is 100 whatever the exponent is, and an ac of 0
      // gives a j of 0.
      float j = (float) Math.pow(ac / aw, z2 * surroundFactor) * 100.0F;

      float huePrime = hue < 20.14 ? 360.0F + hue : hue;
      float t = (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8)
            * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
      float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
      // chroma grows with sqrt(j/100), so a j of 0 gives chroma 0 for any finite alpha; toInt
      // divides this factor back out.
      float chroma = (float) Math.sqrt(j / 100.0) * alpha;
      float m = conditions.flRoot * chroma;

      // 43.85965 is about 1/0.0228, so for small m the log term makes mstar close to m, while
      // large m is compressed.
      float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
      double hueRadiansDouble = hueRadians;
      float astar = (float) Math.cos(hueRadiansDouble) * mstar;
      float bstar = mstar * (float) Math.sin(hueRadiansDouble);
      // Brightness is 1.7·j/(0.007·j+1), so j 100 gives 170/1.7 = 100.
      return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   /**
    * Builds a Cam16 with no RGB step, deriving brightness, astar and bstar by the same formulas as
    * the end of fromInt; a chroma of 0 gives an mstar of 0, so astar = bstar = 0.
    */
   public static Cam16 fromJch(float j, float chroma, float hue) {
      ViewingConditions conditions = ViewingConditions.DEFAULT;
      float m = conditions.flRoot * chroma;
      float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
      double hueRadians = (float) Math.PI * hue / 180.0F;
      float astar = mstar * (float) Math.cos(hueRadians);
      float bstar = mstar * (float) Math.sin(hueRadians);
      return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   public final int toInt(ViewingConditions conditions) {
      float alpha;
      // A zero chroma or j forces alpha to 0, which avoids dividing by sqrt(0); t, gamma, a and b
      // then become 0 and all three channels equal p2·460/1403, giving a gray.
      if (chroma != 0.0 && j != 0.0) {
         alpha = chroma / (float) Math.sqrt(j / 100.0);
      } else {
         alpha = 0.0F;
      }

      // 1.1111111111111112 is 1/0.9, so this undoes the t^0.9 in fromInt after dividing out the
      // same background factor.
      float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73),
            1.1111111111111112);
      double hueRadians = hue * (float) Math.PI / 180.0F;
      float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
      // Inverts j = (ac/aw)^(z·surroundFactor)·100: raising j/100 to 1/(surroundFactor·z) recovers
      // ac/aw.
      float jRoot = (float) Math.pow(j / 100.0, 1.0 / conditions.surroundFactor / conditions.z);
      float ac = conditions.aw * jRoot;
      float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
      float p2 = ac / conditions.nbb;
      float hSin = (float) Math.sin(hueRadians);
      float hCos = (float) Math.cos(hueRadians);
      float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
      float a = hCos * gamma;
      float b = gamma * hSin;

      float p2Scaled = p2 * 460.0F;
      float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
      float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
      float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

      float flScale = 100.0F / conditions.fl;
      // Inverts the compression, since 2.380952380952381 is 1/0.42; a magnitude above 400 makes
      // the ratio negative, max clamps it to 0, and that channel becomes 0.
      float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
      float rC = Math.signum(rA) * flScale * (float) Math.pow(rCBase, 2.380952380952381);
      float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
      float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
      float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
      float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);

      float[] rgbD = conditions.rgbD;
      float rF = rC / rgbD[0];
      float gF = gC / rgbD[1];
      float bF = bC / rgbD[2];

      // cone responses -> XYZ
      float[][] toXyz = Util.CAM16RGB_TO_XYZ;
      float[] xRow = toXyz[0];
      float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
      float[] yRow = toXyz[1];
      float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
      float[] zRow = toXyz[2];
      float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];
      return ColorMath.argbFromXyz(x, y, z);
   }
}
