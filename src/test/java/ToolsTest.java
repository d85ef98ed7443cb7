/*
 * Runs the command-line mains of ReadVdaFile and XaccelIni and compares what they produce. The
 * first has its standard output captured in memory. The second writes a [MOUSE] section into an
 * Xaccel.ini that is either copied from a sample or written as text here.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * The mains of ReadVdaFile and XaccelIni.
 */
public class ToolsTest
{
    @Test
    public void readVdaFilePrintsAMonitorsModes() throws Exception
    {
	XSetupTest.start();
	PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	// The finally block restores the real standard output even if main throws.
	System.setOut(new PrintStream(out));
	try
	{
	    ReadVdaFile.main(new String[] { "sys:/java/nwgfx/ace/monitors/sony/17sf.vda" });
	}
	finally
	{
	    System.setOut(stdout);
	}
	// Each resolution is followed by its tab-indented rates, then come the frequency limits in
	// thousandths and a tab-indented list of resolutions.
	assertEquals("Resolutions and respective Refresh Rates :\n640x480\n\t60\n\t75\n\t85\n800x600\n\t60\n\t75\n\t85\n"
		     + "1024x768\n\t60\n\t75\n1280x1024\n\t60\n"
		     + "minV: 48000 maxV: 120000 minH: 31500 maxH: 70000\n"
		     + "\t640x480\n\t800x600\n\t1024x768\n\t1280x1024\n", out.toString());
    }

    @Test
    public void xaccelIniMainWritesAMouseSection() throws Exception
    {
	// The sample.volume system property names the folder of the sample files.
	Files.copy(Paths.get(System.getProperty("sample.volume"), "java/nwgfx/ace/etc/Xaccel50.ini"),
		   Paths.get("sys:/etc/Xaccel.ini"), StandardCopyOption.REPLACE_EXISTING);
	XaccelIni.main(new String[0]);
	assertTrue(XSetupTest.read("sys:/etc/Xaccel.ini").endsWith(
		       "[MOUSE]\n    Protocol        = PS/2;\n    Device          = \"USBMS\";\n"
		       + "    Emulate3Buttons = YES;\n\n"));

	// the section on the first line; no section, and a long last line with no newline
	String mouse = "\n[MOUSE]\n    Protocol        = PS/2;\n    Device          = \"USBMS\";\n"
	    + "    Emulate3Buttons = YES;\n\n";
	String keyboard = "[KEYBOARD]\n    Layout = \"XKM.US\";\n";
	String longLast = keyboard + "#" + "-".repeat(300);
	// Each pair is input then expected output: a [MOUSE] section on the first line is replaced
	// where it stands, after a blank line, and a file with none gets it appended, its leading
	// newline ending the 300-dash last line.
	String[][] files = { { "[MOUSE]\n    Protocol = Microsoft;\n\n" + keyboard, mouse + keyboard },
			     { longLast, longLast + mouse } };
	for( String[] file : files )
	{
	    Files.write(Paths.get("sys:/etc/Xaccel.ini"), file[0].getBytes());
	    XaccelIni.main(new String[0]);
	    assertEquals(file[1], XSetupTest.read("sys:/etc/Xaccel.ini"));
	}
    }
}
