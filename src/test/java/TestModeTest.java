import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Job 10: Test shows the chosen mode, through the vesa library for the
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
	    List<String> seen = XSetupTest.answer("OK", "Test");
	    test.doClick();
	    assertEquals(Arrays.asList("Test Mode", "Test Mode"), seen);
	    assertTrue(xsetup.get_tested());

	    XSetupTest.choose(xsetup.videoPanel.listbox, 1);	// S3 ViRGE
	    xsetup.videoPanel.resolutionButton[0].doClick();
	    xsetup.monitorPanel.refreshButton[6].doClick();	// 75 Hz
	    assertFalse(xsetup.get_tested());
	    seen = XSetupTest.answer("OK", "Test");
	    test.doClick();
	    assertEquals(2, seen.size());			// and no error dialog
	    assertTrue(xsetup.get_tested());
	    String ini = XSetupTest.read("sys:/etc/Xaccel.ini");
	    assertTrue(ini, ini.contains("Board   = \"s3virge.xqa\";"));
	    assertTrue(ini, ini.contains("640x480@75;"));
	});
    }
}
