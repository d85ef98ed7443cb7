/*
 * Checks how a monitor choice sets the enabled refresh rates, how a rate narrows the resolutions,
 * what the EDID probe shows, and how ReadVdaFile parses and filters a .vda file. The board is
 * chosen once, before the tests, so that the monitor tab applies.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Choosing a monitor and refresh rate, the monitor probe.
 */
public class MonitorTest
{
    static XSetup xsetup;
    static MonitorPanel monitor;

    @BeforeClass
    public static void start() throws Exception
    {
	xsetup = XSetupTest.start();
	monitor = xsetup.monitorPanel;
	// Index 0 is an Accelerated-X board, for which the monitor tab is enabled.
	XSetupTest.edt(() -> XSetupTest.choose(xsetup.videoPanel.listbox, 0));	// an Accelerated-X board
    }

    @Test
    public void monitorSetsItsRatesAndARateLimitsTheResolutions() throws Exception
    {
	XSetupTest.edt(() -> {
	XSetupTest.choose(monitor.listbox, 0);		// Sony: established timings
	assertEquals("60 75 85", VideoBoardTest.enabled(monitor.refreshButton));
	assertEquals("60", monitor.getRefreshRate());

	// The enabled rates shift with the monitor, so they are rebuilt on each choice.
	XSetupTest.choose(monitor.listbox, 1);		// NEC: Xtimings within its ranges
	assertEquals("nec/xv15.vda", monitor.getMonitorType());
	assertEquals("56 60 72 75", VideoBoardTest.enabled(monitor.refreshButton));

	monitor.refreshButton[5].doClick();		// 72 Hz
	assertEquals("72", monitor.getRefreshRate());
	// At 72 Hz only these two resolutions stay enabled on the Video tab.
	assertEquals("640x480 800x600", VideoBoardTest.enabled(xsetup.videoPanel.resolutionButton));
	});
    }

    @Test
    public void probeShowsTheMonitorsEdid() throws Exception
    {
	XSetupTest.edt(() -> {
	XSetupTest.answer("Yes");
	XSetupTest.find(monitor, JButton.class, "Probe").doClick();
	// The text holds the three-letter maker code, the name from the monitor name descriptor and
	// the product code as four hex digits.
	assertEquals("\nManufacturer:SNY\nModel Name:CPD-17SF\nProduct ID:0290\n",
		     XSetupTest.textOf(monitor.probeDialog.getContentPane()));
	});
    }

    @Test
    public void vdaFrequenciesAndTheirTolerance()
    {
	ReadVdaFile vda = new ReadVdaFile();
	// Frequencies are read in thousandths, so 31.5 and 31.500 both give 31500.
	assertEquals(31500, vda.getInteger("    MinHorFrequency = 31.500;"));
	assertEquals(31500, vda.getInteger("    MinHorFrequency = 31.5;"));
	// 68.677 gives 69000 and 60.004 gives 60000, so frequencies are rounded to whole units before
	// scaling.
	assertEquals(69000, vda.getInteger("    HorFrequency = 68.677;"));
	assertEquals(60000, vda.getInteger("    VerFrequency = 60.004;"));
	assertEquals(640, vda.getInteger("    HorPixel = 640;"));

	// NEC: 31-65 kHz, 55-90 Hz, 5% either way
	assertTrue(vda.readVdaFile("nec/xv15.vda"));
	assertEquals(Arrays.asList("60", "70", "75"), vda.getVdaRefreshRates("1024x768"));
	// Within the NEC ranges, 1280x1024 is left with 60 Hz alone.
	assertEquals(Arrays.asList("60"), vda.getVdaRefreshRates("1280x1024"));
	assertEquals(Arrays.asList("640x480", "800x600", "1024x768", "1280x1024"),
		     vda.getVdaResolutions("60"));
	assertFalse(vda.readVdaFile("none.vda"));
    }
}
