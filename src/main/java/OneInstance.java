import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Tells whether another XSetup is running: the first one holds a lock
 * on a file in the temporary folder until it exits.
 */
public class OneInstance
{
    public boolean IsInstanceRunning(String name)
    {
	try
	{
	    File lockFile = new File(System.getProperty("java.io.tmpdir"), name + ".lock");
	    RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
	    lock = file.getChannel().tryLock();
	    if( lock == null )
	    {
		file.close();
		return true;
	    }
	}
	catch( OverlappingFileLockException e )
	{
	    return true;
	}
	catch( IOException e )
	{
	}
	return false;
    }

    // kept so that the lock lasts until the program exits
    private static FileLock lock;
}
