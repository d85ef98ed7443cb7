/*
 * Edits an Xaccel.ini configuration file in place by rewriting one section for the screen,
 * keyboard or mouse. Construction probes a driver module for a version marker. That flag picks the
 * template copied when the ini file is missing, and it picks which section names the writers
 * replace. Each writer reads the whole file into memory and calls FindSectionBounds to record the
 * target section's byte range in the shared start and end fields. It then truncates the file and
 * writes the bytes before the section, a freshly built section, and the bytes after it.
 */
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

public class XaccelIni implements XSetupPath
{
  /**
   * Byte offsets set by the last FindSectionBounds call and read by head and the writers: start is
   * the section's title line and end is the first byte kept after it. Both equal the buffer length
   * when the title is not found.
   */
  private int start, end;
  /**
   * True when the driver's version marker is above 0x5000; selects the 6.0 template and the
   * [INPUT] layout for keyboard and mouse.
   */
  private boolean xaccel60;
  private String iniPath = "sys:/etc/Xaccel.ini";

  public XaccelIni()
  {
    // Probes the driver module under the Java home's nwgfx directory.
    xaccel60 = isXaccel60nlm( XSetup.javaHome + "nwgfx/Xaccel.nlm");
  }

  public XaccelIni( String xaccelPathIn)
  {
    xaccel60 = isXaccel60nlm( xaccelPathIn);
  }

  // the ini file written, sys:/etc/Xaccel.ini unless a test of the mode asks for another
  public void setIniPath( String path)
  {
    iniPath = path;
  }

  public boolean writeDefaultIniFile()
  {
    return CreateXAccelIniFile();
  }


  public void writeScreen( String Board, String Monitor, String Resolution, String Refresh, int Depth)
  {
    FileInputStream fin=null;
    File xaccelIniFileDesc = new File( iniPath);

    FileOutputStream fout= null;
    DataOutputStream dout = null;

    // A missing ini is first seeded from the template so there is a file to splice into; if that
    // copy fails the method returns without writing the section.
    if (!xaccelIniFileDesc.exists())
    {
      if ( !CreateXAccelIniFile())
        return; // failed to create default file
    }

    try
    {
      // The whole file is held in memory, and the output stream is opened only after the input is
      // closed, because opening a FileOutputStream truncates the file.
      fin = new FileInputStream( xaccelIniFileDesc);
      int len = (int) xaccelIniFileDesc.length();

      byte inBuf[] = new byte[len];
      fin.read(inBuf, 0, len);
      fin.close();

      // Instance 1 lets the search pass over one bracketed line inside the section, such as the
      // nested [RESOLUTIONS] header this method writes, so end lands on the following section.
      FindSectionBounds( inBuf, "[SCREEN]", len, 1);

      // now write out the appropiate data
      fout  = new FileOutputStream( xaccelIniFileDesc);
      dout = new DataOutputStream( fout);
      // If [SCREEN] is absent, start and end both equal len, so the whole file is kept (less a
      // final newline) and the new section is appended at the end.
      dout.write( inBuf, 0, head( inBuf));
      dout.writeBytes("\n[SCREEN]\n");
      dout.writeBytes( "    Board   = \"" + Board + "\";\n");
      dout.writeBytes( "    Monitor = \"" + Monitor + "\";\n");
      dout.writeBytes( "    Depth   = \"" + Integer.toString( Depth) + "\";\n\n");
      dout.writeBytes( "    [RESOLUTIONS]\n");
      dout.writeBytes( "        " + Resolution + "@" + Refresh + ";\n\n");
      // Copies everything from the next section onward unchanged.
      dout.write( inBuf, end, len - end);
    }
    catch( IOException e)
    {
      XSetup.showOkDialog( "XAccelerated FrameStr", "IOException ErrorStr", iniPath, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }

    // cleanup the file;
    if ( dout != null) { try{ dout.close();} catch (IOException e){} }
    if (fin != null)  { try{ fin.close();  } catch (IOException e){} }
    if (fout != null) { try{ fout.close(); } catch (IOException e){} }
  }

  public void writeKeyboard( String Layout)
  {
    FileInputStream fin=null;
    File xaccelIniFileDesc = new File( iniPath);

    FileOutputStream fout= null;
    DataOutputStream dout = null;

    if (!xaccelIniFileDesc.exists())
    {
      if ( !CreateXAccelIniFile())
        return; // failed to create default file
    }

    try
    {
      fin = new FileInputStream( xaccelIniFileDesc);
      int len = (int) xaccelIniFileDesc.length();

      byte inBuf[] = new byte[len];
      fin.read(inBuf, 0, len);
      fin.close();

      String dev = "";
      if( xaccel60)
      {
        // In the 6.0 layout the keyboard is the first [INPUT] section, naming a device file;
        // instance 0 ends it at the next bracketed line.
        dev = convertToKeyboardXIC( Layout);
        FindSectionBounds( inBuf, "[INPUT]", len, 0);

        // now write out the appropiate data
        fout  = new FileOutputStream( xaccelIniFileDesc);
        dout = new DataOutputStream( fout);
        dout.write( inBuf, 0, head( inBuf));
        dout.writeBytes("\n[INPUT]\n");
        dout.writeBytes( "    Device = \"" + dev + "\";\n\n");
        dout.write( inBuf, end, len - end);
      }
      else
      {
        // Older files keep the layout name itself in a [KEYBOARD] section.
        FindSectionBounds( inBuf, "[KEYBOARD]", len, 0);

        // now write out the appropiate data
        fout  = new FileOutputStream( xaccelIniFileDesc);
        dout = new DataOutputStream( fout);
        dout.write( inBuf, 0, head( inBuf));
        dout.writeBytes("\n[KEYBOARD]\n");
        dout.writeBytes( "    Layout = \"" + Layout + "\";\n\n");
        dout.write( inBuf, end, len - end);
      }
    }
    catch( IOException e)
    {
      XSetup.showOkDialog( "XAccelerated FrameStr", "IOException ErrorStr", iniPath, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }

    // cleanup the file;
    if ( dout != null) { try{ dout.close();} catch (IOException e){} }
    if (fin != null)  { try{ fin.close();  } catch (IOException e){} }
    if (fout != null) { try{ fout.close(); } catch (IOException e){} }
  }

  public void writeMouse( String Protocol, String Device, boolean emulate3Button)
  {
    FileInputStream fin=null;
    File xaccelIniFileDesc = new File( iniPath);

    FileOutputStream fout= null;
    DataOutputStream dout = null;

    if (!xaccelIniFileDesc.exists())
    {
      if ( !CreateXAccelIniFile())
        return; // failed to create default file
    }

    try
    {
      fin = new FileInputStream( xaccelIniFileDesc);
      int len = (int) xaccelIniFileDesc.length();

      byte inBuf[] = new byte[len];
      fin.read(inBuf, 0, len);
      fin.close();

      String dev = "";
      if( this.xaccel60)
      {
        dev = convertToMouseXIC( Protocol);

        // The keyboard owns the first [INPUT] section. The second search starts where that one
        // ended, finds the next line containing [INPUT], and passes over one nested bracket line
        // ([CHANNEL]), so the mouse section is replaced whole.
        FindSectionBounds( inBuf, "[INPUT]", len, 0);
        FindSectionBounds( inBuf, "[INPUT]", len, 1, end);

        // now write out the appropiate data
        fout  = new FileOutputStream( xaccelIniFileDesc);
        dout = new DataOutputStream( fout);
        dout.write( inBuf, 0, head( inBuf));
        dout.writeBytes("\n[INPUT]\n");
        dout.writeBytes( "    Device    = \"" + dev + "\";\n");
        dout.writeBytes( "    [CHANNEL]\n");
        dout.writeBytes( "      Device  = \"" + Device + "\";\n");
        dout.writeBytes( "\n");
        dout.write( inBuf, end, len - end);
      }
      else
      {
        FindSectionBounds( inBuf, "[MOUSE]", len, 0);

        // now write out the appropiate data
        fout  = new FileOutputStream( xaccelIniFileDesc);
        dout = new DataOutputStream( fout);
        dout.write( inBuf, 0, head( inBuf));
        dout.writeBytes("\n[MOUSE]\n");
        // Protocol is written unquoted, and Emulate3Buttons appears only in the older layout.
        dout.writeBytes( "    Protocol        = " + Protocol + ";\n");
        dout.writeBytes( "    Device          = \"" + Device + "\";\n");
        dout.writeBytes( "    Emulate3Buttons = ");
        if( emulate3Button) dout.writeBytes( "YES;\n"); else dout.writeBytes( "NO;\n");
        dout.writeBytes( "\n");
        dout.write( inBuf, end, len - end);
      }
    }
    catch( IOException e)
    {
      XSetup.showOkDialog( "XAccelerated FrameStr", "IOException ErrorStr", iniPath, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }

    // cleanup the file;
    if ( dout != null) { try{ dout.close();} catch (IOException e){} }
    if (fin != null)  { try{ fin.close();  } catch (IOException e){} }
    if (fout != null) { try{ fout.close(); } catch (IOException e){} }
  }

  /**
   * Copies the version-matching template from nwgfx/ace/etc under the Java home to iniPath in
   * 4096-byte chunks, overwriting any existing file. It shows an error dialog and returns false if
   * the template is missing or the copy fails.
   */
  private boolean CreateXAccelIniFile()
  {
    FileOutputStream fout = null;
    FileInputStream fin  = null;

    File xaccelIniFileDesc = new File( iniPath);
    File xaccelIniDesc;
    if (xaccel60)
      xaccelIniDesc = new File( XSetup.javaHome + "nwgfx/ace/etc/Xaccel60.ini");
    else
      xaccelIniDesc = new File( XSetup.javaHome + "nwgfx/ace/etc/Xaccel50.ini");

    if (!xaccelIniDesc.exists())
    {
      XSetup.showOkDialog( "XAccelerated FrameStr", "FileNotFound ErrorStr", xaccelIniDesc.getName(), "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try
    {
      // copy default Xaccell.ini file over to the etc directory so the user
      // has a decennt one initially.
      byte[] buf = new byte[4096];
      fout  = new FileOutputStream( xaccelIniFileDesc);
      fin = new FileInputStream( xaccelIniDesc);

      int inlen;
      while( (inlen = fin.read( buf)) != -1)
      {
        fout.write( buf, 0, inlen);
      }
    }
    catch ( IOException e)
    {
      XSetup.showOkDialog( "XAccelerated FrameStr", "IOException ErrorStr", iniPath, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    finally
    {
      if (fin  != null) { try { fin.close();  } catch (IOException e){} }
      if (fout != null) { try { fout.close(); } catch (IOException e){} }
    }
    return true;
  }

  private boolean FindSectionBounds( byte[] buf, String Sectitle, int buflen, int instance)
  {
    return FindSectionBounds( buf, Sectitle, buflen, instance, 0);
  }

  /**
   * Scans line by line from begPos for the first line containing Sectitle anywhere and records it
   * as start. It then walks later lines; each line containing '[' either ends the section when
   * instance is 0 or decrements instance. Example: with instance 1 and lines [SCREEN], Board,
   * [RESOLUTIONS], 800x600, [KEYBOARD], end is set at [KEYBOARD]. If no later bracket line ends
   * the section, end stays buflen.
   */
  private boolean FindSectionBounds( byte[] buf, String Sectitle, int buflen, int instance, int begPos)
  {
    boolean sectionFound = false;

    // The one extra byte leaves room for the 0 that readline stores after the longest possible
    // line.
    byte linBuf[] = new byte[buflen + 1];

    // preset the start and end to an error value
    end = start = buflen;
    int linLen;
    String str;

    // go through buffer line by line looking for the section
    for (int i=begPos, j; i < buflen;i += linLen)
    {
      linLen = readline( buf, linBuf, i);
      // linLen counts the newline, so one less gives the line's text.
      str = new String( linBuf, 0, linLen-1);

      // see if current line contains the section title
      if ( str.indexOf( Sectitle) != -1)
      {
        // bingo! we have found the section. store its position pointer
        sectionFound = true;
        start = i;
        // The inner loop begins after the title line, so the title's own bracket is not counted
        // against instance.
        i += linLen;
        end = buflen;

        for (j=i; j<buflen; )
        {
          linLen = readline( buf, linBuf, j);
          str = new String( linBuf, 0, linLen-1);
          int x = str.indexOf( "[");

          if ( x != -1)
          {
            // next section reached.  need to know if want this section or not
            if( instance == 0)
            {
              end = j;
              break;
            }
            else
            {
              instance--;
            }
          }
          j+=linLen;
        }
        break;
      }
    }
    return sectionFound;
  }

  // the bytes before the section, less the newline that ends them
  private int head( byte[] buf)
  {
    // The writers begin their section with a newline, so dropping the one before start keeps blank
    // lines from piling up. For example, start 40 with buf[39] equal to '\n' gives 39.
    return (start > 0 && buf[start - 1] == '\n') ? start - 1 : start;
  }

  /**
   * Copies the bytes from position up to the next '\n' or the buffer end into temp and ends them
   * with 0. It returns the copied length plus one, which is the step to the next line's first
   * byte.
   */
  private int readline( byte[] inBuf, byte[] temp, int position)
  {
    int i = 0;
    for (;i+position < inBuf.length && inBuf[i+position] != '\n';i++)
      temp[i] = inBuf[i+position];
    temp[i] = 0;

    return i+1;
  }

  // returns true if xaccel version 6.0 and false otherwise
  private boolean isXaccel60nlm( String in)
  {
    // no file so assume nothing and return false
    FileInputStream f;
    try
    {
      f = new FileInputStream( in);
    } catch (FileNotFoundException e) {
      System.out.println( "fnf: " + e); // file not found
      return false;
    }

    byte[] in_buf = new byte[4096];
    int xaccel_version = 0x5000;  // assume we failed to find build version

    try
    {
      if ( f.read( in_buf) > 0)
      {
        // Looks for the eight-byte marker VeRsIoN# at offsets 130 through 0xFFF of the first block
        // read.
        for ( int i=130; i< 0x1000; i++)
        {
          if ( (in_buf[i] == 'V') && (in_buf[i+1] == 'e') && (in_buf[i+2] == 'R') &&
               (in_buf[i+3] == 's') && (in_buf[i+4] == 'I') && (in_buf[i+5] == 'o') &&
               (in_buf[i+6] == 'N') && (in_buf[i+7] == '#'))
          {
            // The four bytes after the marker are packed four bits apart. For example, raw values
            // 6, 0, 0, 0 give 0x6000, which is above 0x5000 and counts as 6.0.
            xaccel_version = (((((in_buf[i+8] << 4) | in_buf[i+9]) << 4) |
                             in_buf[i+10]) << 4) | in_buf[i+11];
            break;
          }
        }
      }
    } catch ( IOException e) { return false; }
    finally { try { f.close(); } catch ( IOException e) {} }

    // When no marker is found the version stays 0x5000 and the result is false, as it is for a
    // missing file or a read error.
    if ( xaccel_version <= 0x5000)
      return false;
    else
      return true;
  }

  /**
   * Maps a mouse protocol name to the device file written in the 6.0 [INPUT] section.
   */
  String[][] mouseToXIC =
  {
    {"PS/2",             "ps2.xic"},
    {"Microsoft",       "ms.xic"}
  };

  /**
   * Compares names without regard to case; "microsoft" gives ms.xic, and any unlisted protocol
   * falls back to the first entry, ps2.xic.
   */
  private String convertToMouseXIC( String protocol)
  {
    String ret = mouseToXIC[0][1];
    for ( int i=0; i< mouseToXIC.length; i++)
    {
      if ( mouseToXIC[i][0].toLowerCase().compareTo( protocol.toLowerCase()) == 0)
      {
        ret = mouseToXIC[i][1];
        break;
      }
    }
    return ret;
  }

  /**
   * Returns usKbd.xic for every layout.
   */
  private String convertToKeyboardXIC( String layout)
  {
    return "usKbd.xic";
  }


  // TEST CODE
  public static void main( String[] ss)
  {
      // Probes the given driver path, then rewrites the mouse section of the default ini path.
      XaccelIni t =  new XaccelIni("c:/Xaccel.nlm");
      t.writeMouse("PS/2", "USBMS", true);
  }

}
