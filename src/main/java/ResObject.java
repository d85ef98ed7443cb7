/** 
 *  Stores all the data of a resolution and color depth supported. 
 */
public class ResObject {
    int width;
    int height;
    int depth;
    int modeNumber;

    /**
     * depth keeps its default 0, which GetColorsString reports as 16 colors.
     */
    public ResObject() {
	width = height = modeNumber = 0;
    }
    public ResObject(int w, int h, int c, int m) {
	width = w;
	height = h;
	depth = c;
	modeNumber = m;
    }

    public int GetModeNumber() {
	return modeNumber;
    }
    public int GetWidth() {
	return width;
    }
    public String GetWidthString() {
	return String.valueOf(width);
    }
    public int GetHeight() {
	return height;
    }
    public String GetHeightString() {
	return String.valueOf(height);
    }
    public int GetDepth() {
	return depth;
    }
    public String GetDepthString() {
	return String.valueOf(depth);
    }
    /**
     * Only 24 and 8 have their own labels; any other depth, including 0 or 16, maps to the "16
     * Colors" string.
     */
    public String GetColorsString(){
	if (depth == 24) {
	    return XSetup.I18nObj.getI18nStr("True Color");
	} else if (depth == 8) {
	    return XSetup.I18nObj.getI18nStr("256 Colors");
	} else {
	    return XSetup.I18nObj.getI18nStr("16 Colors");
	}
    }
    public void SetWidth(int w) {
	width = w;
    }
    public void SetHeight(int h) {
	height = h;
    }
    public void SetDepth (int d) {
	depth = d;
    }
    public void SetModeNumber (int m) {
	modeNumber = m;
    }
    /**
     * Compares size and depth but ignores modeNumber. The ResObject parameter makes this an
     * overload of equals, chosen only when the argument's static type is ResObject.
     */
    public boolean equals (ResObject r2) {
	if (this.width != r2.width) return false;
	if (this.height != r2.height) return false;
	if (this.depth != r2.depth) return false;
	return true;
    }
}
