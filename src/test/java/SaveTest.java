/*
 * Presses OK on changed settings and checks the files each server reads: xf86conf and the registry
 * for the XFree86 servers, Xaccel.ini for Accelerated-X, and xservrc in every case. Answers are
 * queued before a click and the dialog titles met are compared with the expected order. Also
 * checks the tested flag, reading and writing xservrc, and the replacing of the Modes line in
 * xf86conf.
 */
import static org.junit.Assert.*;

import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * OK saves a changed configuration.
 */
public class SaveTest
{
    static XSetup xsetup;
    static final String NWGFX = "sys:/java/nwgfx/";

    @BeforeClass
    public static void start() throws Exception
    {
	xsetup = XSetupTest.start();
    }

    @Test
    public void okSavesTheConfigurationOfEachServer() throws Exception
    {
	XSetupTest.edt(() -> {
	    JButton ok = XSetupTest.find(xsetup, JButton.class, "OK");
	    xsetup.videoPanel.resolutionButton[2].doClick();	// Super VGA 1024x768
	    // Saving without a test still shows Test Mode first, then the restart question.
	    List<String> seen = XSetupTest.answer("Save without Test", "Yes");
	    ok.doClick();
	    assertEquals(Arrays.asList("Test Mode", "Restart GUI"), seen);
	    assertTrue(XSetupTest.read(NWGFX + "xf86conf").contains("    Modes   \"1024x768\"\n    EndSubsection"));
	    assertTrue(XSetupTest.read("sys:/etc/registry").contains("Video.Resolution=1024x768"));
	    assertEquals("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf -mp PS/2 -md PS/2",
			 XSetupTest.read(NWGFX + "xservrc"));

	    XSetupTest.choose(xsetup.videoPanel.listbox, 0);	// Matrox, tested first
	    xsetup.videoPanel.colorButton[2].doClick();
	    // The Accelerated-X save meets two Test Mode dialogs, answered Test then OK, then the save
	    // confirmation and the restart question.
	    seen = XSetupTest.answer("Test", "OK", "Yes", "Yes");
	    ok.doClick();
	    assertEquals(Arrays.asList("Test Mode", "Test Mode", "Save Confirmation", "Restart GUI"), seen);
	    String ini = XSetupTest.read("sys:/etc/Xaccel.ini");
	    assertTrue(ini, ini.contains("[SCREEN]\n    Board   = \"mga2164w.xqa\";\n    Monitor = \"sony/17sf.vda\";\n"
					 + "    Depth   = \"24\";\n\n    [RESOLUTIONS]\n        1024x768@60;\n"));
	    assertTrue(ini, ini.contains("[KEYBOARD]\n    Layout = \"XKM.US\";"));
	    assertTrue(ini, ini.contains("[MOUSE]\n    Protocol        = PS/2;"));
	    // An Accelerated-X save writes a bare load xaccel, with no xf86conf or mouse arguments.
	    assertEquals("load xaccel", XSetupTest.read(NWGFX + "xservrc"));
	    assertTrue(XSetupTest.read("sys:/etc/registry").contains("Video.Card=mga2164w.xqa"));
	    // A finished save clears the updated flag.
	    assertFalse(xsetup.get_updated());
	});
    }

    @Test
    public void okSavesTheVesaServerWhoseBoardIsNotListed() throws Exception
    {
	// xservrc is written before the window is built, so the new window starts with the vesa server
	// although its board is not in the list.
	FileWriter out = new FileWriter(NWGFX + "xservrc");
	out.write("load xvesa\n");
	out.close();
	XSetupTest.edt(() -> {
	    XSetup vesa = new XSetup();		// as XSetup.main makes it
	    vesa.videoPanel.resolutionButton[1].doClick();	// 800x600
	    List<String> seen = XSetupTest.answer("Save without Test", "Yes");
	    XSetupTest.find(vesa, JButton.class, "OK").doClick();
	    assertEquals(Arrays.asList("Test Mode", "Restart GUI"), seen);
	    String registry = XSetupTest.read("sys:/etc/registry");
	    assertTrue(registry, registry.contains("Video.Card=VESA Super VGA"));
	    assertTrue(registry, registry.contains("Video.Resolution=800x600"));
	    assertEquals("load xvesa", XSetupTest.read(NWGFX + "xservrc"));
	});
    }

    @Test
    public void aChangeIsUntestedAndASaveCountsAsTested()
    {
	// An update clears tested, and set_updated(false) sets it again.
	xsetup.set_updated(true);
	assertFalse(xsetup.get_tested());
	xsetup.set_updated(false);
	assertTrue(xsetup.get_tested());
    }

    @Test
    public void xservrcNamesTheServer() throws Exception
    {
	// The index of each line is the expected server type; the commented load xaccel line before it
	// must not count.
	String[] lines = { "load xfvga16 -quiet", "load xfsvga -quiet", "load xvesa", "load xaccel" };
	for( int type = 0; type < lines.length; type++ )
	{
	    FileWriter out = new FileWriter(NWGFX + "xservrc");
	    out.write("# load xaccel\n" + lines[type] + "\n");
	    out.close();
	    assertEquals(type, XservrcFile.readXservrcFile());
	}
	// xfvga16 gets the xf86conf path and both mouse arguments, while the vesa server gets none of
	// them.
	XservrcFile.writeXservrc(XSetup.XFVGA16, "Microsoft", "COM2");
	assertEquals("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf -mp Microsoft -md COM2",
		     XSetupTest.read(NWGFX + "xservrc"));
	XservrcFile.writeXservrc(XSetup.XFVESA, "Microsoft", "COM2");
	assertEquals("load xvesa", XSetupTest.read(NWGFX + "xservrc"));
	// Puts the Super VGA line back for the tests that follow.
	XservrcFile.writeXservrc(XSetup.XFSVGA, "PS/2", "PS/2");
    }

    @Test
    public void xf86confGetsOneModesLine() throws Exception
    {
	String before = XSetupTest.read(NWGFX + "xf86conf");
	new XF86ConfFile().writeXf86confFile("640x480");
	String after = XSetupTest.read(NWGFX + "xf86conf");
	// Removing every Modes line from the old file and the one new line from the new file must give
	// equal text, so nothing but the Modes line changed.
	assertEquals(before.replaceAll("Modes +\"[0-9x]*\"\n", ""),
		     after.replace("Modes   \"640x480\"\n", ""));
	assertTrue(after.contains("Modes   \"640x480\"\n"));
	assertFalse(after.contains("1024x768"));

	// no Modes to replace: said, and the file stays
	FileWriter out = new FileWriter(NWGFX + "xf86conf");
	out.write("# helius video probe\nSection \"Screen\"\n    Driver \"vesa\"\nEndSection\n");
	out.close();
	// Without a Modes line, one dialog titled XSetup appears and the file is left without one.
	List<String> seen = XSetupTest.answer("OK");
	new XF86ConfFile().writeXf86confFile("800x600");
	assertEquals(Arrays.asList("XSetup"), seen);
	assertFalse(XSetupTest.read(NWGFX + "xf86conf").contains("Modes"));
    }
}
