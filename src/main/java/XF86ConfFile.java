/*
 * Reads and rewrites the Modes entry of the vesa device section in the xf86conf file under
 * XSetup.javaHome. Both methods load the whole file one byte per char. They locate a probe marker,
 * then "vesa" after it, then "Modes", then the next "EndSubsection", and work on the text between
 * the last two. readXf86confFile prefers a resolution stored through XSetupVideoReg, otherwise
 * takes it from the file, and appends the result to resolutions, with 640x480 as the fallback.
 * writeXf86confFile replaces that span with the chosen resolution and then records it through
 * XSetupVideoReg.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class XF86ConfFile implements XSetupPath
{

    /**
     * Grows by one entry with each readXf86confFile call that completes, and nothing in this class
     * clears it.
     */
    Vector resolutions;

    public XF86ConfFile()
    {
        resolutions = new Vector();

    }

    public Vector getResolutions()
    {
        return resolutions;
    }

    public void writeXf86confFile(String resolution)
    {
        FileOutputStream fileOutStream;
        FileInputStream filein;
        File fileObj;
        String xF86ConfContents;
        StringBuffer tmpBuffer;
        String newConfigFile;

        xF86ConfContents = null;

        newConfigFile = "";
        tmpBuffer = new StringBuffer();

        String tmpString;
        int idx_vesa;
        int idx_ModesStartString;
        int idx_EndOfModes, xFileSize;

        try
        {
            fileObj = new File(XSetup.javaHome + "nwgfx/xf86conf");
            try
            {filein = new FileInputStream(fileObj);}
            catch(FileNotFoundException e)
            {
                XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", XSetup.javaHome + "nwgfx/xf86conf", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
                return;
            }

            int ch;
            // Each byte read is widened to a char, so the text maps bytes one to one and can be
            // written back the same way.
            while((ch = filein.read()) != -1)
            {
                tmpBuffer.append((char)ch);
            }

            xF86ConfContents = tmpBuffer.toString();
            filein.close();

            tmpBuffer = null;

            xFileSize = xF86ConfContents.length();
            // indexOf returns -1 for a missing string, and a negative start searches from 0, so a
            // missing probe marker still finds the first "vesa". A missing Modes or EndSubsection
            // gives -1, and the substring calls then throw StringIndexOutOfBoundsException, which
            // is reported as a file-format error.
            idx_vesa = xF86ConfContents.indexOf("helius video probe");
            idx_vesa = xF86ConfContents.indexOf("vesa",idx_vesa);
            idx_ModesStartString = xF86ConfContents.indexOf("Modes",idx_vesa);
            idx_EndOfModes = xF86ConfContents.indexOf("EndSubsection", idx_ModesStartString);

            // Keeps everything before Modes and everything from EndSubsection on, so all text
            // between them, including any extra mode names, is dropped.
            String tmpStr1 = xF86ConfContents.substring(0,idx_ModesStartString);
            String tmpStr2 = xF86ConfContents.substring(idx_EndOfModes,xFileSize);

            // Replace the Modes statement with the single selected resolution
            tmpString = "Modes   \"" + resolution + "\"" +"\n    ";

            // For example, resolution 1024x768 yields Modes, three spaces and "1024x768", then a
            // newline and four spaces that indent the retained EndSubsection.
            newConfigFile = newConfigFile.concat(tmpStr1).concat(tmpString).concat(tmpStr2);

            xF86ConfContents = null;

        }
        catch(IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/xf86conf", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
            return;
        }
        catch(StringIndexOutOfBoundsException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "FileFormat ErrorStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
            return;
        }
        catch(NullPointerException e)
        {
            return;
        }

        // The file is rewritten only after the read and splice succeed, because every earlier
        // catch returns, so a failed read leaves the file unchanged.
        fileObj = new File(XSetup.javaHome + "nwgfx/xf86conf");

        try
        {
            fileOutStream = new FileOutputStream(fileObj);
            // write(int) keeps only the low 8 bits of each char, which matches the byte-per-char
            // read.
            for(int i=0;i<newConfigFile.length();i++)
                fileOutStream.write(newConfigFile.charAt(i));
            fileOutStream.flush();
            fileOutStream.close();

        }
        catch(IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/xf86conf", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
            return;
        }
        catch(NullPointerException e)
        {
        }

        // The registry is updated only after the write attempt, since an IOException returns
        // before this point.
        XSetupVideoReg xsVideoReg = new XSetupVideoReg(resolution);
        xsVideoReg.saveVideoRegistry();

    }

    public void readXf86confFile()
    {
        File fileObj;
        String xF86ConfFile;
        String tmpString;
        StringBuffer tmpBuffer;
        String nRes;
        String returnedString;
        String resolution;
        int idx_EndOfModes,xFileSize;
        int idx_helius, idx_vesa, idx_ModesStartString;

        xF86ConfFile = null;
        tmpString = "";
        tmpBuffer = new StringBuffer();
        resolution = "";

        XSetupVideoReg xsVideoReg = new XSetupVideoReg();

        // A stored resolution takes precedence, and the file is not read at all.
        if(xsVideoReg.wasPresent())
        {
            nRes = xsVideoReg.getResolution();
            resolutions.addElement(nRes);
            System.out.println("resolution: " + nRes);
            System.out.println("resolutions: " + resolutions);
            return;
        }

        try
        {
            fileObj = new File(XSetup.javaHome + "nwgfx/xf86conf");
            FileInputStream filein;
            try
            {filein = new FileInputStream(fileObj);}
            catch(FileNotFoundException e)
            {
                XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", XSetup.javaHome + "nwgfx/xf86conf", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
                resolution = "640x480";
                resolutions.addElement(resolution);
                return;
            }

            int ch;
            while((ch = filein.read()) != -1)
            {
                tmpBuffer.append((char)ch);
            }

            xF86ConfFile = tmpBuffer.toString();

            filein.close();

            tmpBuffer = null;

            xFileSize = xF86ConfFile.length();
            idx_helius = xF86ConfFile.indexOf("helius video probe");
            idx_vesa = xF86ConfFile.indexOf("vesa",idx_helius);
            idx_ModesStartString = xF86ConfFile.indexOf("Modes",idx_vesa);
            idx_EndOfModes = xF86ConfFile.indexOf("EndSubsection", idx_ModesStartString);

            // For Modes "800x600" "640x480" followed by a newline, tokenizing on quotes and spaces
            // gives Modes, 800x600, 640x480 and a newline token. The token after each "modes", in
            // any case, becomes the resolution, so 800x600 here.
            tmpString = xF86ConfFile.substring(idx_ModesStartString,idx_EndOfModes);

            StringTokenizer modesStr = new StringTokenizer(tmpString,"\" ",false);

            while(modesStr.hasMoreElements())
            {
                returnedString = modesStr.nextToken();
                if(returnedString.toLowerCase().compareTo("modes") == 0)
                    resolution = modesStr.nextToken();
            }
            if(resolution.length() == 0)
            {
                resolution = "640x480";
                // Return VGA resolution if nothing found in the file
            }

        }
        catch(IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/xf86conf", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
            resolution = "640x480";
        }
        catch(NullPointerException e)
        {
            // use VGA resolution of '640x480'
            resolution = "640x480";
        }
        catch(StringIndexOutOfBoundsException e)
        {
            // no Modes ... EndSubsection: VGA too
            resolution = "640x480";
        }

        // Each path that reaches this point has set resolution to a value, the fallback 640x480
        // included.
        resolutions.addElement(resolution);
    }

}
