import static org.junit.Assert.*;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.Test;

/**
 * Job 1: the program starts on a fresh copy of the sample SYS: volume.
 */
public class XSetupTest
{
    // a fresh copy of the sample volume in the working directory, then XSetup.main
    static XSetup start() throws Exception
    {
	Path volume = Paths.get("sys:");
	if( Files.exists(volume) )
	    try( Stream<Path> files = Files.walk(volume) )
	    {
		files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	    }
	Path sample = Paths.get(System.getProperty("sample.volume"));
	try( Stream<Path> files = Files.walk(sample) )
	{
	    for( Path p : (Iterable<Path>)files::iterator )
		Files.copy(p, volume.resolve(sample.relativize(p).toString()),
			   StandardCopyOption.REPLACE_EXISTING);
	}
	XSetup.main(new String[0]);
	return (XSetup)XSetup.frame.getContentPane();
    }

    static String read(String file) throws Exception
    {
	return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
    }

    static boolean dialogShowing()
    {
	for( Window w : Window.getWindows() )
	    if( w instanceof JDialog && w.isShowing() )
		return true;
	return false;
    }

    @Test
    public void startsFilledFromTheVolumeAndOnlyOnce() throws Exception
    {
	XSetup xsetup = start();
	assertEquals("XSetup", XSetup.frame.getTitle());
	assertEquals(4, xsetup.tabs.getTabCount());
	assertEquals("Screen Saver", xsetup.tabs.getTitleAt(3));
	assertFalse(dialogShowing());

	JList boards = xsetup.videoPanel.listbox;
	assertEquals(4, boards.getModel().getSize());
	assertEquals("Super VGA", boards.getSelectedValue());
	assertFalse(xsetup.tabs.isEnabledAt(1));
	assertTrue(xsetup.videoPanel.resolutionButton[2].isEnabled());
	assertFalse(xsetup.videoPanel.resolutionButton[3].isEnabled());
	assertEquals("800x600", xsetup.videoPanel.getResolution());
	assertEquals(2, xsetup.monitorPanel.listbox.getModel().getSize());
	assertEquals("US English", xsetup.inputPanel.listbox.getSelectedValue());
	assertEquals(3, xsetup.inputPanel.listbox.getModel().getSize());

	// a second start only says that one is running
	Process second = new ProcessBuilder("java",
		"-Djava.library.path=" + System.getProperty("java.library.path"),
		"-cp", System.getProperty("java.class.path"), "XSetup")
	    .redirectErrorStream(true).start();
	String out = new BufferedReader(new InputStreamReader(second.getInputStream())).readLine();
	assertEquals(0, second.waitFor());
	assertEquals("XSetup: Application is already running, exiting.", out);
    }
}
