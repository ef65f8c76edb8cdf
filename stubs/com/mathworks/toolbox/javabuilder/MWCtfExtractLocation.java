/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder the archive's files are copied into before they run.
 */
public class MWCtfExtractLocation
{
    /** A folder under the temp dir, named by the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public File getFolder(String componentId)
    {
        return fPath != null ? new File(fPath)
                             : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
