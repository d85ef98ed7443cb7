/*
 * Checks how the board list sets the color and resolution buttons and the server type, how
 * setInitialValues picks a board for an XFree86 server, the Details and Probe dialogs, depth
 * parsing in ReadXqaFile, and the VESA mode list. The enabled and selected helpers turn a button
 * array into its space-separated action commands, and MonitorTest and DefaultTest use them too.
 * Tests share one window, so a test that changes the server type puts it back.
 */
import static org.junit.Assert.*;

import java.io.FileWriter;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Choosing a video board, its details, the video probe.
 */
public class VideoBoardTest
{
    static XSetup xsetup;
    static VideoPanel video;

    @BeforeClass
    public static void start() throws Exception
    {
	xsetup = XSetupTest.start();
	video = xsetup.videoPanel;
    }

    /**
     * Joins the action commands of the enabled buttons in array order, e.g. "4 8"; an empty string
     * means none is enabled.
     */
    static String enabled(JRadioButton[] buttons)
    {
	StringBuffer s = new StringBuffer();
	for( int i = 0; i < buttons.length; i++ )
	    if( buttons[i].isEnabled() )
		s.append(buttons[i].getActionCommand()).append(' ');
	return s.toString().trim();
    }

    /**
     * Like enabled, but for selected buttons; taking AbstractButton lets both check boxes and
     * radio buttons be passed.
     */
    static String selected(javax.swing.AbstractButton[] buttons)
    {
	StringBuffer s = new StringBuffer();
	for( int i = 0; i < buttons.length; i++ )
	    if( buttons[i].isSelected() )
		s.append(buttons[i].getActionCommand()).append(' ');
	return s.toString().trim();
    }

    @Test
    public void choosingABoardSetsItsColorsAndResolutions() throws Exception
    {
	XSetupTest.edt(() -> {
	XSetupTest.choose(video.listbox, 1);		// S3 ViRGE: 4 and 8 bpp
	assertEquals("4 8", enabled(video.colorButton));
	// its 8 bpp modes the monitor has at 60 Hz
	assertEquals("640x480 800x600 1024x768", enabled(video.resolutionButton));
	// Tab 1 is enabled for this Accelerated-X board and disabled below for Super VGA.
	assertTrue(xsetup.tabs.isEnabledAt(1));
	assertEquals(XSetup.ACCELX, xsetup.getServerType());

	XSetupTest.choose(video.listbox, 0);		// Matrox: 8 and 24 bpp
	assertEquals("8 24", enabled(video.colorButton));
	assertEquals("640x480 800x600 1024x768 1280x1024", enabled(video.resolutionButton));

	// For this board only the BIOS modes up to 1024 pixels wide are offered.
	XSetupTest.choose(video.listbox, 2);		// svga.xqa: only the BIOS's modes up to 1024
	assertEquals("640x480 800x600 1024x768", enabled(video.resolutionButton));

	XSetupTest.choose(video.listbox, 3);		// Super VGA
	assertEquals("8", enabled(video.colorButton));
	assertEquals("640x480 800x600 1024x768", enabled(video.resolutionButton));
	assertFalse(xsetup.tabs.isEnabledAt(1));
	assertEquals(XSetup.XFSVGA, xsetup.getServerType());
	});
    }

    @Test
    public void theXFree86ServerOfXservrcPicksItsBoard() throws Exception
    {
	XSetupTest.edt(() -> {
	// The server type picks the board: vesa offers 8 and 24 bpp, xfvga16 only 4 bpp at 640x480.
	xsetup.setInitialValues(XSetup.XFVESA);
	assertEquals("8 24", enabled(video.colorButton));
	assertEquals("640x480 800x600 1024x768 1280x1024", enabled(video.resolutionButton));

	xsetup.setInitialValues(XSetup.XFVGA16);
	assertEquals("4", enabled(video.colorButton));
	assertEquals("640x480", enabled(video.resolutionButton));
	assertEquals("4", video.getDepth());
	// Restores Super VGA for the tests that follow.
	xsetup.setInitialValues(XSetup.XFSVGA);
	});
    }

    @Test
    public void detailsShowTheBoardFile() throws Exception
    {
	XSetupTest.edt(() -> {
	XSetupTest.choose(video.listbox, 0);
	XSetupTest.find(video, JButton.class, "Details").doClick();
	String text = XSetupTest.textOf(video.detailDialog.getContentPane());
	assertTrue(text, text.contains("Vendor: Matrox "));
	assertTrue(text, text.contains("Board: Millennium II "));
	assertTrue(text, text.contains("Graphics Chip: MGA2164W"));
	assertTrue(text, text.contains("Video Memory: 4096K"));

	XSetupTest.choose(video.listbox, 3);
	XSetupTest.find(video, JButton.class, "Details").doClick();
	text = XSetupTest.textOf(video.detailDialog.getContentPane());
	// A board of an XFree86 server shows its vendor line alone.
	assertEquals("Vendor: XFree86 Super VGA, VESA driver\n", text);
	});
    }

    @Test
    public void probeShowsTheVesaBios() throws Exception
    {
	XSetupTest.edt(() -> {
	// The Yes is queued first for the question Probe asks before it reads the BIOS.
	XSetupTest.answer("Yes");
	XSetupTest.find(video, JButton.class, "Probe").doClick();
	String text = XSetupTest.textOf(video.probeDialog.getContentPane());
	assertTrue(text, text.contains("Vesa Version:2.00"));
	assertTrue(text, text.contains("Total Memory:4194304"));
	assertTrue(text, text.contains("\n55 aa 40 e9 4c 01 00 00"));
	});
    }

    @Test
    public void xqaDepthsNeedBothBitsAndColors() throws Exception
    {
	// The three visuals are 16 bpp with 65536 colors, 24 bpp with 65536 colors, and 4 bpp with 16
	// colors.
	FileWriter out = new FileWriter("sys:/java/nwgfx/ace/boards/test.xqa");
	out.write("[VISUAL]\n BitsPerPixel = 16;\n NumberOfColors = 65536;\n [RESOLUTIONS]\n \"640x480\";\n"
		  + "[VISUAL]\n BitsPerPixel = 24;\n NumberOfColors = 65536;\n [RESOLUTIONS]\n \"800x600\";\n"
		  + "[VISUAL]\n BitsPerPixel = 4;\n NumberOfColors = 16;\n [RESOLUTIONS]\n \"640x480\";\n");
	out.close();
	ReadXqaFile xqa = new ReadXqaFile();
	assertTrue(xqa.readXqaFile("test.xqa"));
	// Only 4 and 16 are depths, in ascending order although 16 comes first in the file; 24 bpp
	// with 65536 colors is left out.
	assertEquals(Arrays.asList("4", "16"), xqa.getDepths());
	// 640x480 appears once, though the 16 and 4 bpp visuals both list it.
	assertEquals(Arrays.asList("640x480"), xqa.getResolutions());
	// The 24 bpp visual is still read, so its resolutions are found by asking for that depth.
	assertEquals(Arrays.asList("800x600"), xqa.getResolutions("24"));
	assertFalse(xqa.readXqaFile("none.xqa"));
    }

    @Test
    public void vesaListsTheBiosModesOfADepthNarrowestFirst()
    {
	// Each mode is written as width x height / depth and compared in list order.
	Vector list = xsetup.vesaInfo.GetResolutionList(24, 1024);
	String s = "";
	for( int i = 0; i < list.size(); i++ )
	{
	    ResObject r = (ResObject)list.elementAt(i);
	    s += r.GetWidth() + "x" + r.GetHeight() + "/" + r.GetDepth() + " ";
	}
	// the 16 colour VGA mode comes first
	assertEquals("640x480/4 640x480/24 800x600/24 1024x768/24 ", s);
	// The current depth is 8 even though 24 bpp modes were asked for.
	assertEquals(8, xsetup.vesaInfo.GetCurrentDepth());
    }
}
