import java.util.Vector;

/**
 * One [VISUAL] section of a board's .xqa file: its depth and the
 * resolutions it offers.
 */
public class Visual
{
    private int bitsPerPixel;
    private int numberOfColors;
    private Vector resolutions = new Vector();

    public void setBitsPerPixel(String bpp)
    {
	bitsPerPixel = Integer.parseInt(bpp);
    }

    public void setNumberOfColors(String colors)
    {
	numberOfColors = Integer.parseInt(colors);
    }

    public int getBitsPerPixel()
    {
	return bitsPerPixel;
    }

    public int getNumberOfColors()
    {
	return numberOfColors;
    }

    // keep a copy, the reader empties its vector
    public void resolutions(Vector res)
    {
	resolutions = (Vector)res.clone();
    }

    public Vector getResolutions()
    {
	return resolutions;
    }

    public void print()
    {
	System.out.println("BitsPerPixel: " + bitsPerPixel + " NumberOfColors: " + numberOfColors);
	System.out.println("Resolutions: " + resolutions);
    }
}
