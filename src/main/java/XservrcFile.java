/*
 * Reads and rewrites the xservrc file under the Java home's nwgfx directory, which names the X
 * server module to load. Reading maps module names found in the file to XSetup constants, and
 * writing turns a constant into a single load command that replaces the file's contents.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

class XservrcFile implements XSetupPath
{
  public static int readXservrcFile()
    throws IOException, FileNotFoundException
  {
    // Stays -1 when no uncommented line names a known server; otherwise the last matching line
    // decides.
    int ret = -1;
    int pos;
    InputStreamReader Fr = new FileReader( XSetup.javaHome + "nwgfx/xservrc");
    BufferedReader In = new BufferedReader( Fr);

   String Line;
   while (true)
     {
      // A read error ends the scan the same way as end of stream.
      try{Line = In.readLine();}catch(IOException e){Line=null;}
      // end of stream
      if (Line==null)
        break;

      // if there is a comment on the line then go to the next
      pos = Line.indexOf("#");
      // Any '#' on a line causes the whole line to be skipped.
      if( pos != -1)
        continue;

      // Names are matched anywhere in the line without regard to case, tried in this order, and
      // only the first hit on a line counts.
      if ( (pos = Line.toLowerCase().indexOf("xfvga16")) != -1)
        ret = XSetup.XFVGA16;
      else
      if ( (pos = Line.toLowerCase().indexOf("xfsvga")) != -1)
        ret = XSetup.XFSVGA;
      else
      if ( (pos = Line.toLowerCase().indexOf("xvesa")) != -1)
        ret = XSetup.XFVESA;
      else
      if ((pos = Line.toLowerCase().indexOf("xaccel")) != -1)
        ret = XSetup.ACCELX;
     }
   In.close();
   Fr.close();

   return ret;
  }

  public static void writeXservrc( int Which) throws IOException
  {
    String Line;
    if ( Which == XSetup.XFVGA16)
      Line = "load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf";
    else if ( Which == XSetup.XFSVGA)
      Line = "load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf";
    else if ( Which == XSetup.XFVESA)
      Line = "load xvesa";
    else
      Line = "load xaccel";
    writeXservrcFile( Line);
  }

  /**
   * The mouse protocol and device options are appended only for the two servers started with
   * xf86conf; the other servers ignore them.
   */
  public static void writeXservrc( int Which, String M_protocol, String M_device)
       throws IOException
  {
    String Line;
    if ( Which == XSetup.XFVGA16)
      Line = "load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf" +
                         " -mp " + M_protocol + " -md " + M_device;
    else if ( Which == XSetup.XFSVGA)
      Line = "load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf" +
                         " -mp " + M_protocol + " -md " + M_device;
    else if ( Which == XSetup.XFVESA)
      Line = "load xvesa";
    else
      Line = "load xaccel";

    writeXservrcFile( Line);
  }

  /**
   * Truncates the file and writes each character as its low byte, with no trailing newline. On a
   * write error the stream is closed before the exception is rethrown.
   */
  public static void writeXservrcFile( String line) throws IOException
  {
    FileOutputStream fs = null;
    String XservrcPath = XSetup.javaHome + "nwgfx/xservrc";
    fs = new FileOutputStream( XservrcPath);
    try {
     for( int i=0;i<line.length();i++) {
        fs.write( line.charAt(i));
     }
    } catch ( IOException e) {
      fs.close();
      throw e;
    }
    fs.flush();
    fs.close();
  }

}
