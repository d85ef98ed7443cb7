import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Test shows the chosen mode, through the vesa library for the
 * XFree86 servers and through "load testpat" for Accelerated-X.
 */
public class TestModeTest
{
    @Test
    public void testShowsTheModeOnBothKindsOfServer() throws Exception
    {
	XSetup xsetup = XSetupTest.start();
	XSetupTest.edt(() -> {
	    JButton test = XSetupTest.find(xsetup, JButton.class, "Test");
	    xsetup.videoPanel.resolutionButton[2].doClick();	// Super VGA 1024x768
	    // The XFree86 test shows two Test Mode dialogs: "OK" to the first, "Test" to the second.
	    List<String> seen = XSetupTest.answer("OK", "Test");
	    test.doClick();
	    assertEquals(Arrays.asList("Test Mode", "Test Mode"), seen);
	    assertTrue(xsetup.get_tested());

	    XSetupTest.choose(xsetup.videoPanel.listbox, 1);	// S3 ViRGE
	    xsetup.videoPanel.resolutionButton[0].doClick();
	    xsetup.monitorPanel.refreshButton[6].doClick();	// 75 Hz
	    // Changing the resolution or refresh rate clears the tested flag.
	    assertFalse(xsetup.get_tested());
	    seen = XSetupTest.answer("OK", "Test");
	    test.doClick();
	    assertEquals(2, seen.size());			// and no error dialog
	    assertTrue(xsetup.get_tested());
	    // the mode goes to a temporary ini, the one in use stays
	    String ini = XSetupTest.read("sys:/tmp/Xaccel.ini");
	    assertTrue(ini, ini.contains("Board   = \"s3virge.xqa\";"));
	    assertTrue(ini, ini.contains("640x480@75;"));
	    // A test never creates the ini in use.
	    assertFalse(new File("sys:/etc/Xaccel.ini").exists());

	    // OK, Test, and the warning's window closed: no test (a "No" to
	    // a save question would end a wrong run instead of hanging it)
	    xsetup.videoPanel.resolutionButton[1].doClick();
	    seen = XSetupTest.answer("Test", null, "No");
	    XSetupTest.find(xsetup, JButton.class, "OK").doClick();
	    assertEquals(Arrays.asList("Test Mode", "Test Mode"), seen);
	    // The temporary ini is unchanged, so no test ran.
	    assertEquals(ini, XSetupTest.read("sys:/tmp/Xaccel.ini"));
	});
    }
}
