/*
 * Copies a sample volume into a fresh "sys:" directory under the working directory, runs
 * XSetup.main and inspects the resulting frame's widgets through the XSetup content pane. The test
 * then launches a second JVM on the same class path and checks that it exits at once with a
 * one-line message. The helpers find components depth-first by type and button text, run code on
 * the Swing event thread, press dialog buttons from a polling thread, and turn System.exit into an
 * exception.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program starts on a fresh copy of the sample SYS: volume.
 */
public class XSetupTest
{
    // a fresh copy of the sample volume in the working directory, then XSetup.main
    static XSetup start() throws Exception
    {
	// A relative path, so the volume is a directory named "sys:" under the working directory.
	Path volume = Paths.get("sys:");
	if( Files.exists(volume) )
	    try( Stream<Path> files = Files.walk(volume) )
	    {
		// Reverse order lists children before their parents, because File.delete cannot remove a
		// directory that still has entries.
		files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	    }
	// The sample.volume system property must be set; without it Paths.get receives null and
	// throws.
	Path sample = Paths.get(System.getProperty("sample.volume"));
	try( Stream<Path> files = Files.walk(sample) )
	{
	    // Files.walk yields each directory before its contents, so copying a directory creates it
	    // empty before its files are copied in; the root maps to the volume itself.
	    for( Path p : (Iterable<Path>)files::iterator )
		Files.copy(p, volume.resolve(sample.relativize(p).toString()),
			   StandardCopyOption.REPLACE_EXISTING);
	}
	XSetup.main(new String[0]);
	// The frame's content pane is the XSetup instance under test.
	return (XSetup)XSetup.frame.getContentPane();
    }

    interface Body
    {
	void run() throws Exception;
    }

    // runs the steps on the event thread, as the user's clicks are
    static void edt(Body body) throws Exception
    {
	// One-element arrays let the lambda hand results back, since captured locals must be
	// effectively final.
	Exception[] failure = new Exception[1];
	Error[] error = new Error[1];
	// Catching inside the runnable keeps the original throwable, rather than the
	// InvocationTargetException that invokeAndWait would wrap it in.
	SwingUtilities.invokeAndWait(() -> {
	    try { body.run(); }
	    catch( Exception e ) { failure[0] = e; }
	    catch( Error e ) { error[0] = e; }
	});
	if( failure[0] != null )
	    throw failure[0];
	if( error[0] != null )
	    throw error[0];
    }

    static String read(String file) throws Exception
    {
	return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
    }

    // the first component of that type and text (null text: any)
    static <T extends Component> T find(Container c, Class<T> type, String text)
    {
	for( Component child : c.getComponents() )
	{
	    // With a non-null text, only an AbstractButton can match, so labels and text fields are
	    // never found by text.
	    if( type.isInstance(child) && (text == null
		|| (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))) )
		return type.cast(child);
	    if( child instanceof Container )
	    {
		T found = find((Container)child, type, text);
		if( found != null )
		    return found;
	    }
	}
	return null;
    }

    static String textOf(Container c)
    {
	// Throws NullPointerException if the container holds no JTextArea.
	return find(c, JTextArea.class, null).getText();
    }

    // a choice in a list, as a mouse click makes it
    static void choose(JList list, int index)
    {
	// The final change back to false makes the selection model send one event marked as not
	// adjusting, as a released mouse does.
	list.setValueIsAdjusting(true);
	list.setSelectedIndex(index);
	list.setValueIsAdjusting(false);
    }

    static void pause(int millis)
    {
	try { Thread.sleep(millis); } catch( InterruptedException e ) { }
    }

    // presses these buttons of the dialogs that show next, one each
    // (null closes the dialog's window); gives the titles of those dialogs
    static List<String> answer(final String... buttons)
    {
	// A Vector because the background thread adds titles while the caller may already be reading
	// the list.
	final List<String> titles = new Vector<String>();
	new Thread(() -> {
	    for( String button : buttons )
	    {
		JDialog dialog = null;
		AbstractButton b = null;
		// At most 200 polls 50 ms apart, about 10 seconds per dialog; a null button matches any
		// button, so any showing dialog with a button counts.
		for( int i = 0; i < 200 && b == null; i++ )
		{
		    for( Window w : Window.getWindows() )
			if( w.isShowing() && w instanceof JDialog
			    && (b = find((JDialog)w, AbstractButton.class, button)) != null )
			{
			    dialog = (JDialog)w;
			    break;
			}
		    if( b == null )
			pause(50);
		}
		// On timeout the thread ends and the remaining buttons are never pressed.
		if( b == null )
		    return;
		titles.add(dialog.getTitle());
		JDialog shown = dialog;
		// The click or close runs on the event thread; null sends WINDOW_CLOSING, as the window's
		// close box does.
		SwingUtilities.invokeLater(button == null
		    ? () -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)) : b::doClick);
		// Waiting for the dialog to go away keeps the next search from finding the same dialog
		// again.
		while( dialog.isShowing() )
		    pause(20);
	    }
	}).start();
	return titles;
    }

    // System.exit throws instead
    static void trapExit()
    {
	System.setSecurityManager(new SecurityManager()
	    {
		// An empty check allows every other permission, so only exiting is refused.
		public void checkPermission(Permission p) { }
		public void checkExit(int status) { throw new SecurityException("exit " + status); }
	    });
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
	// These counts and selections depend on the contents of the sample volume.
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
		"-Djava.io.tmpdir=" + System.getProperty("java.io.tmpdir"),
		"-cp", System.getProperty("java.class.path"), "XSetup")
	    .redirectErrorStream(true).start();
	// Error output is merged into standard output, and only its first line is compared.
	String out = new BufferedReader(new InputStreamReader(second.getInputStream())).readLine();
	assertEquals(0, second.waitFor());
	assertEquals("XSetup: Application is already running, exiting.", out);
    }
}
